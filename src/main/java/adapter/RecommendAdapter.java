package adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.UsersRecommendModel;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * 推荐用户列表
 */
public class RecommendAdapter extends BaseQuickAdapter<UsersRecommendModel, BaseViewHolder> {

    public RecommendAdapter(@Nullable List<UsersRecommendModel> data) {
        super(R.layout.item_users_recommend, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UsersRecommendModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView signature = helper.getView(R.id.signature);
            TagView genderTagView = helper.getView(R.id.gender_age_tagview);
            TagView astroTagView = helper.getView(R.id.astro_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);

            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            if (TextUtils.isEmpty(item.signature)) {
                signature.setVisibility(View.GONE);
            } else {
                signature.setText(item.signature);
                signature.setVisibility(View.VISIBLE);
            }
            astroTagView.setText(com.blankj.utilcode.util.TimeUtils.getZodiac(item.birthday));
            if (item.isMember) {
                vipTagView.setVisibility(View.VISIBLE);
                nickname.setTextColor(getContext().getResources().getColor(R.color.vip_nickname_color, null));
            } else {
                vipTagView.setVisibility(View.GONE);
                nickname.setTextColor(Color.BLACK);
            }
            genderTagView.setText(String.valueOf(DateUtil.getAge(new Date(item.birthday))));
            if (item.sex == 1) {
                genderTagView.setIconResource(R.mipmap.ic_male);
                genderTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male, null));
            } else if (item.sex == 0) {
                genderTagView.setIconResource(R.mipmap.ic_female);
                genderTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female, null));
            }
            // The recommend model carries no pictures and no online time.
            helper.getView(R.id.picture_lay).setVisibility(View.GONE);
            helper.getView(R.id.online_time).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
