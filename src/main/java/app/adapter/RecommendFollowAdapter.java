/*
 * Binds recommended users into cards. Each card has an avatar, a nickname, an optional signature,
 * zodiac, member, age and gender tags, a follow button and a strip of up to four pictures. Taps on
 * the follow button are registered as child clicks in the constructor, so they reach the adapter's
 * child click listener. Member rows also recolor the nickname. Each optional view is set in both
 * of its states on every bind, since recycled rows would otherwise keep another user's visibility
 * or colors.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.DynamicPictureModel;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.ui.widget.TagView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

public class RecommendFollowAdapter extends BaseQuickAdapter<UsersRecommendFollowModel, BaseViewHolder> {


    public RecommendFollowAdapter(@Nullable List<UsersRecommendFollowModel> data) {
        super(R.layout.item_recommend_follow, data);
        // Registers follow_btn as a child click view, so its taps go to the adapter's child click
        // listener together with the row position.
        addChildClickViewIds(R.id.follow_btn);
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, UsersRecommendFollowModel item) {
        try {
            ImageView avatarIv = viewHolder.getView(R.id.avatar);
            TextView nicknameTv = viewHolder.getView(R.id.nickname);
            TextView signatureTv = viewHolder.getView(R.id.signature);
            Button followBtn = viewHolder.getView(R.id.follow_btn);

            LinearLayout pictureLay = viewHolder.getView(R.id.picture_lay);
            ImageView img1 = viewHolder.getView(R.id.img1);
            ImageView img2 = viewHolder.getView(R.id.img2);
            ImageView img3 = viewHolder.getView(R.id.img3);
            ImageView img4 = viewHolder.getView(R.id.img4);

            TagView genderTagView = viewHolder.getView(R.id.gender_age_tagview);
            TagView astroTagView = viewHolder.getView(R.id.astro_tagview);
            TagView plusTagView = viewHolder.getView(R.id.vip_tagview);

            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatarIv, item.avatarUrl,
                    R.mipmap.default_avatar, R.mipmap.default_avatar);
            nicknameTv.setText(item.nickname);
            // 个性签名
            signatureTv.setText(item.signature);
            // A null or empty signature hides the line, so it takes no space instead of leaving a
            // blank gap.
            if (TextUtils.isEmpty(item.signature)) {
                signatureTv.setVisibility(View.GONE);
            } else {
                signatureTv.setVisibility(View.VISIBLE);
            }

            // 星座
            String astro = TimeUtils.getZodiac(item.birthday);
            // The zodiac is worked out from birthday as epoch milliseconds, the same value that
            // the age below wraps in a Date.
            astroTagView.setText(astro);
            // plus会员
            if (item.isMember) {
                plusTagView.setVisibility(View.VISIBLE);
                // Member nicknames get the member color; the else branch sets them back to black
                // for recycled rows.
                nicknameTv.setTextColor(getContext().getResources()
                        .getColor(R.color.vip_nickname_color, null));
            } else {
                plusTagView.setVisibility(View.GONE);
                nicknameTv.setTextColor(Color.BLACK);
            }

            // 年龄
            int age = DateUtil.getAge(new Date(item.birthday));
            genderTagView.setText(String.valueOf(age));
            // A sex of 1 means male and 0 female; other values keep whatever icon and background
            // the tag already had.
            if (item.sex == 1) {
                genderTagView.setIconResource(R.mipmap.ic_male);
                genderTagView.setBackgroundColor(
                        getContext().getResources().getColor(R.color.tag_view_color_male, null));
            } else if (item.sex == 0) {
                genderTagView.setIconResource(R.mipmap.ic_female);
                genderTagView.setBackgroundColor(
                        getContext().getResources().getColor(R.color.tag_view_color_female, null));
            }

            // The activated state and the label both follow isFollow, so one flag decides both how
            // the button looks and what it says.
            followBtn.setActivated(item.isFollow);
            String follow = item.isFollow ? getContext().getResources().getString(R.string.is_follow)
                    : getContext().getResources().getString(R.string.follow);
            followBtn.setText(follow);

            List<DynamicPictureModel> pictureEntities = item.pictures;
            // A null or empty picture list hides the whole strip.
            if (pictureEntities != null && pictureEntities.size() > 0) {
                pictureLay.setVisibility(View.VISIBLE);
                // All four slots are hidden first so that a row which showed more pictures before
                // keeps no stale ones; for example, two pictures leave img1 and img2 visible and
                // img3 and img4 gone.
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                // The switch maps indexes 0 to 3 onto the four slots; a fifth or later picture
                // matches no case and is skipped.
                for (int i = 0; i < item.pictures.size(); i++) {
                    switch (i) {
                        case 0:
                            img1.setVisibility(View.VISIBLE);
                            // The default background is both the placeholder and the error image
                            // for each picture.
                            ImageLoaderHelper.loadWebpImageWithError(getContext(), img1,
                                    item.pictures.get(i).path, R.drawable.default_img_load_bg,
                                    R.drawable.default_img_load_bg);
                            break;
                        case 1:
                            img2.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.loadWebpImageWithError(getContext(), img2,
                                    item.pictures.get(i).path, R.drawable.default_img_load_bg,
                                    R.drawable.default_img_load_bg);
                            break;
                        case 2:
                            img3.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.loadWebpImageWithError(getContext(), img3,
                                    item.pictures.get(i).path, R.drawable.default_img_load_bg,
                                    R.drawable.default_img_load_bg);
                            break;
                        case 3:
                            img4.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.loadWebpImageWithError(getContext(), img4,
                                    item.pictures.get(i).path, R.drawable.default_img_load_bg,
                                    R.drawable.default_img_load_bg);
                            break;
                    }
                }
            } else {
                pictureLay.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
