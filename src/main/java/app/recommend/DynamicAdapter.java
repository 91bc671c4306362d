/*
 * Shows feed posts in a multi-type list. Type 0 uses the channel_item_dynamic_01 layout and is
 * filled by renderText and then renderImage; types 101 and 102 share a placeholder layout, and
 * convert leaves them unbound. The base adapter forwards taps on the registered child ids to
 * whatever child-click listener callers attach. Image taps open
 * DynamicPhotoViewPagerPreviewActivity with the post and the tapped index. renderRecommend fills a
 * nested list of recommended users and is not called by convert.
 */
package app.recommend;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.library.picturecombine.PictureCombineView;
import com.belvinex.shejiao.activity.DynamicPhotoViewPagerPreviewActivity;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.DynamicPictureModel;
import com.belvinex.shejiao.ui.widget.LikeButton;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import app.util.ItemSpec;

import app.adapter.DynamicRecommendUsersAdapter;

import app.dynamic.ui.RecommendFollowHandler;

import app.util2.PictureCombineLoader;
import app.util2.ImageLoaderHelper;
import app.util2.DateUtil;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicModel, BaseViewHolder> {

    public DynamicAdapter(List<DynamicModel> data) {
        super(data);

        addItemType(0, R.layout.channel_item_dynamic_01);
        addItemType(102, R.layout.item_no_type_lay);
        addItemType(101, R.layout.item_no_type_lay);

        // These views report clicks through the adapter's child-click listener only once they are
        // registered here.
        addChildClickViewIds(R.id.more, R.id.location, R.id.praise_btn, R.id.collect_btn, R.id.avatar, R.id.nickname, R.id.comment_btn);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicModel item) {
        try {
            // Other view types are shown as their layout is, with no data bound.
            if (0 == helper.getItemViewType()) {
                renderText(helper, item);
                renderImage(helper, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The post is read from the adapter's data at the holder's binding position when the tap
     * happens, and div is what reaches the preview as "position". The Parcelable cast throws
     * ClassCastException if DynamicModel does not implement it.
     */
    private void openPhotoPreview(BaseViewHolder baseViewHolder, int childIndex, int div, View view) {
        Intent intentImage = new Intent(getContext(), DynamicPhotoViewPagerPreviewActivity.class);
        intentImage.putExtra("dynamic", (Parcelable) getData().get(baseViewHolder.getBindingAdapterPosition()));
        intentImage.putExtra("position", div);
        getContext().startActivity(intentImage);
    }

    public final void renderImage(BaseViewHolder helper, DynamicModel item) {

        try {
            PictureCombineView pictureCombine = helper.getView(R.id.pictures_view);
            List<ItemSpec> pictures = new ArrayList<>();
            // Maps picture fields into ItemSpec: id to type, path to name, width to count and
            // height to index. A null list is treated as empty.
            for (DynamicPictureModel picture : item.pictures != null ? item.pictures : new ArrayList<DynamicPictureModel>()) {
                ItemSpec itemSpec = new ItemSpec();
                itemSpec.type = picture.id;
                itemSpec.name = picture.path;
                itemSpec.count = picture.width;
                itemSpec.index = picture.height;
                pictures.add(itemSpec);
            }
            // The holder's binding position is passed with the images, and a new loader is created
            // on each bind.
            pictureCombine.setImagesAt(pictures, helper.getBindingAdapterPosition(), new PictureCombineLoader());

            // Setting the listener on every bind keeps the preview tied to the holder that this
            // view currently belongs to.
            pictureCombine.setOnItemClickListener((childIndex, div, view) -> openPhotoPreview(helper, childIndex, div, view));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call builds a fresh adapter and handler for the nested RecyclerView, and one
     * RecommendFollowHandler serves both item clicks and child clicks.
     */
    public final void renderRecommend(BaseViewHolder helper, DynamicModel item) {

        try {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            DynamicRecommendUsersAdapter recyclerAdapter = new DynamicRecommendUsersAdapter(item.recommendUsers);
            recyclerView.setAdapter(recyclerAdapter);

            RecommendFollowHandler handler = new RecommendFollowHandler(getContext());
            recyclerAdapter.setOnItemClickListener(handler);
            recyclerAdapter.setOnItemChildClickListener(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void renderText(BaseViewHolder helper, DynamicModel item) {

        try {
            TextView content = helper.getView(R.id.content);
            TextView nickname = helper.getView(R.id.nickname);
            ImageView avatar = helper.getView(R.id.avatar);
            TextView tagsView = helper.getView(R.id.tags_view);
            TagView locationView = helper.getView(R.id.location);

            LikeButton praiseButton = helper.getView(R.id.praise_btn);
            LikeButton collectButton = helper.getView(R.id.collect_btn);
            LikeButton commentButton = helper.getView(R.id.comment_btn);

            TagView genderView = helper.getView(R.id.gender_age_tagview);
            TagView astroView = helper.getView(R.id.astro_tagview);

            collectButton.setLiked(item.isCollect);
            praiseButton.setLiked(item.isPraise);
            praiseButton.setRightTextNum(item.praiseNum);
            commentButton.setRightTextNum(item.commentNum);

            // Tags are always hidden and location is hidden first, so a recycled row shows a
            // location only when publicLocation is 1.
            tagsView.setVisibility(View.GONE);
            locationView.setVisibility(View.GONE);

            if (item.publicLocation == 1) {
                locationView.setVisibility(View.VISIBLE);
                locationView.setText(item.releaseAddressTitle);
            }

            // If item.users is null, the exception ends the method in the catch, and the nickname,
            // content and tag views keep their earlier contents.
            ImageLoaderHelper.loadWebpImageWithError(getContext(),avatar, item.users.avatarUrl,R.mipmap.default_avatar,R.mipmap.default_avatar);
            nickname.setText(item.users.nickname);
            // Null or empty content hides the text view instead of leaving a blank line.
            content.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.content)) {
                content.setVisibility(View.VISIBLE);
                content.setText(item.content);
            }

            // birthday is used as epoch milliseconds for both the zodiac sign and the age.
            astroView.setText(TimeUtils.getZodiac(item.users.birthday));
            genderView.setText(String.valueOf(DateUtil.getAge(new Date(item.users.birthday))));
            // sex 1 gets the male icon and color and 0 the female ones; any other value leaves
            // both as the recycled view had them.
            if (item.users.sex == 1) {
                genderView.setIconResource(R.mipmap.ic_male);
                genderView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.users.sex == 0) {
                genderView.setIconResource(R.mipmap.ic_female);
                genderView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
