/*
 * Binds profile visitors into rows showing avatar, nickname, signature, VIP tag, zodiac sign and
 * an age tag colored by sex. Zodiac and age both come from birthday as epoch milliseconds. No
 * child click views are registered.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.VisitorsModel;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * desc : 访客适配器
 */
public class VisitorsAdapter extends BaseQuickAdapter<VisitorsModel, BaseViewHolder> {
    public VisitorsAdapter(@Nullable List<VisitorsModel> data) {
        super(R.layout.item_visitors, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VisitorsModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView signature = helper.getView(R.id.signature);

            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            TagView astroTagView = helper.getView(R.id.astro_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);

            // 星座
            astroTagView.setText(com.blankj.utilcode.util.TimeUtils.getZodiac(item.birthday));

            // vip标签
            if (item.isMember) {
                // Both branches set visibility so that reused rows are reset.
                vipTagView.setVisibility(View.VISIBLE);
            } else {
                vipTagView.setVisibility(View.GONE);
            }
            // 年龄
            genderAgeTagView.setText(String.valueOf(DateUtil.getAge(new Date(item.birthday))));

            // 性别
            if (item.sex == 1) {
                // sex 1 is male and 0 is female. Other values keep the icon and color the reused
                // view last had.
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.sex == 0) {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }

            // An empty or null URL skips loading, so the avatar shows the default drawable.
            String imageUrl = item.avatarUrl;
            // 头像
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, imageUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            } else {
                // Loading the resource directly replaces any avatar a reused row was still
                // showing.
                ImageLoaderHelper.loadResImage(getContext(), avatar, R.mipmap.default_avatar);
            }
            nickname.setText(item.nickname);

            // An empty or null signature hides the view rather than showing a blank line.
            if (!TextUtils.isEmpty(item.signature)) {
                signature.setText(item.signature);
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
