package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.FansModel;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * 粉丝适配器
 */
public class FansAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {

    public FansAdapter(@Nullable List<FansModel> data) {
        super(R.layout.item_fans, data);
        // FansListFragment follows back from the button through the child-click listener.
        addChildClickViewIds(R.id.follow_btn);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FansModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView signature = helper.getView(R.id.signature);
            Button followBtn = helper.getView(R.id.follow_btn);
            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            TagView astroTagView = helper.getView(R.id.astro_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);
            astroTagView.setText(com.blankj.utilcode.util.TimeUtils.getZodiac(item.birthday));
            vipTagView.setVisibility(item.isMember ? View.VISIBLE : View.GONE);
            genderAgeTagView.setText(String.valueOf(DateUtil.getAge(new Date(item.birthday))));
            if (item.sex == 1) {
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.sex == 0) {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }
            if (!TextUtils.isEmpty(item.avatarUrl)) {
                ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            } else {
                ImageLoaderHelper.loadResImage(getContext(), avatar, R.mipmap.default_avatar);
            }
            nickname.setText(item.nickname);
            if (!TextUtils.isEmpty(item.signature)) {
                signature.setText(item.signature);
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }
            followBtn.setActivated(item.isFollow);
            followBtn.setText(getContext().getResources().getString(item.isFollow ? R.string.is_follow : R.string.follow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
