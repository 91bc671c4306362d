/*
 * Binds user rows for a follow list. Each row shows the avatar, nickname, an optional signature,
 * zodiac and gender-age tags and a member badge, plus a follow button whose label and activated
 * state mirror isFollow. Only follow_btn is registered for child clicks, so taps on it reach the
 * host through the adapter's child-click listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * 关注适配器
 */
public class FollowAdapter extends BaseQuickAdapter<FollowModel, BaseViewHolder> {

    public FollowAdapter(@Nullable List<FollowModel> data) {
        super(R.layout.item_follow, data);
        // Only this button's taps are delivered through the child-click listener.
        addChildClickViewIds(R.id.follow_btn);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FollowModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView signature = helper.getView(R.id.signature);
            Button followBtn = helper.getView(R.id.follow_btn);
            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            TagView astroTagView = helper.getView(R.id.astro_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);
            // birthday is read as milliseconds by TimeUtils.getZodiac and is reused below as a
            // Date to work out the age.
            astroTagView.setText(com.blankj.utilcode.util.TimeUtils.getZodiac(item.birthday));
            // Visibility is set in both branches because rows are recycled; setting it only for
            // members would leave the badge showing on non-members.
            if (item.isMember) {
                vipTagView.setVisibility(View.VISIBLE);
            } else {
                vipTagView.setVisibility(View.GONE);
            }
            genderAgeTagView.setText(String.valueOf(DateUtil.getAge(new Date(item.birthday))));
            // sex 1 gives the male icon and color and 0 the female ones. Other values change
            // neither, so a recycled row keeps its old styling.
            if (item.sex == 1) {
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.sex == 0) {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }
            String avatarUrl = item.avatarUrl;
            // The avatar loads only for a non-empty url; otherwise the default avatar is shown.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            } else {
                ImageLoaderHelper.loadResImage(getContext(), avatar, R.mipmap.default_avatar);
            }
            nickname.setText(item.nickname);
            // A null or empty signature hides the view, so no blank line takes up space in the
            // row.
            if (!TextUtils.isEmpty(item.signature)) {
                signature.setText(item.signature);
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }
            // isFollow drives both the activated state and the label: true shows is_follow and
            // false shows follow.
            followBtn.setActivated(item.isFollow);
            followBtn.setText(getContext().getResources().getString(item.isFollow ? R.string.is_follow : R.string.follow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
