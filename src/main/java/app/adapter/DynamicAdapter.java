/*
 * Binds a list of DynamicModel items to rows whose layout is picked by a registered view type
 * number. Type 0 is a post row, type 102 a row holding a nested list of recommended users, and
 * type 101 a layout that convert never fills in. For a post, convert calls bindDynamicHeader first
 * and then loadPictures. A tap on a picture goes to openPhotoPreview, which reads the item back
 * from getData() at the holder's current position rather than using the bound item. Each step
 * catches and prints its own exceptions, so a failure leaves that row partly bound instead of
 * stopping the list.
 */
package app.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.library.picturecombine.PictureCombineView;
import com.belvinex.shejiao.activity.DynamicPhotoViewPagerPreviewActivity;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.DynamicPictureModel;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.ui.widget.LikeButton;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.dynamic.ui.RecommendFollowHandler;
import app.util.ItemSpec;
import app.util2.ImageLoaderHelper;
import app.util2.PictureCombineLoader;

/**
 * desc : 动态
 */
public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicModel, BaseViewHolder> {

    /**
     * Each type number maps to a layout, and a row is inflated from the layout registered for its
     * type. The child view ids registered below are the ones whose taps reach the child click
     * listener set by the owner of this adapter.
     */
    public DynamicAdapter(List<DynamicModel> data) {
        super(data);
        // 动态布局
        addItemType(0, R.layout.item_dynamic_01);
        // 推荐用户关注
        addItemType(102, R.layout.item_dynamic_recommend_users);

        // Type 101 has no case in convert, so its layout is shown exactly as inflated, with no
        // data bound.
        addItemType(101, R.layout.item_no_type_lay);

        //注册子布局的事件
        addChildClickViewIds(R.id.more, R.id.location, R.id.praise_btn, R.id.collect_btn, R.id.avatar, R.id.nickname,
                R.id.comment_btn);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DynamicModel item) {
        try {
            // Any type other than 0 and 102 falls to default and gets no binding.
            switch (holder.getItemViewType()) {
                case 0:
                    // 绑定动态头部
                    bindDynamicHeader(holder, item);
                    // 加载图片组件
                    loadPictures(holder, item);
                    break;
                case 102:
                    // 加载推荐用户
                    loadRecommendUsers(holder, item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片组件
     */
    public final void loadPictures(BaseViewHolder helper, DynamicModel item) {
        try {
            PictureCombineView pictureCombineView = helper.getView(R.id.pictures_view);
            List<ItemSpec> itemSpecList = new ArrayList<>();
            // A null pictures list is treated as empty.
            for (DynamicPictureModel mod : item.pictures != null ? item.pictures : new ArrayList<DynamicPictureModel>()) {
                // Picture fields are copied into ItemSpec fields with different names: type takes
                // id, name takes path, count takes width and index takes height. For example, a
                // picture with id 7 that is 640 by 480 becomes an ItemSpec with type 7, count 640
                // and index 480.
                ItemSpec sp = new ItemSpec();
                sp.type = mod.id;
                sp.name = mod.path;
                sp.count = mod.width;
                sp.index = mod.height;
                itemSpecList.add(sp);
            }
            // The spec list and the post id are handed to the view, together with a new
            // PictureCombineLoader on every bind.
            pictureCombineView.setImagesAt(itemSpecList, item.id, new PictureCombineLoader());
            //图片点击预览
            pictureCombineView.setOnItemClickListener((id, position, imageView) -> {
                // Only the tapped position is used here; the item itself is looked up again inside
                // openPhotoPreview.
                openPhotoPreview(helper, id, position, imageView);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开预览页
     */
    private void openPhotoPreview(BaseViewHolder helper, int id, int position, View imageView) {
        try {
            Intent intent = new Intent(getContext(), DynamicPhotoViewPagerPreviewActivity.class);
            // The position is read when the tap happens. If the row has been removed it is
            // RecyclerView.NO_POSITION (-1), and get then throws; the catch below prints that
            // error. The cast also needs the model to implement Parcelable.
            intent.putExtra("dynamic", (Parcelable) getData().get(helper.getBindingAdapterPosition()));
            intent.putExtra("position", position);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载推荐用户
     */
    public final void loadRecommendUsers(BaseViewHolder helper, DynamicModel item) {
        try {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // A new nested adapter and a new handler are made on every bind. The one handler
            // serves both row taps and child taps, which for this adapter is the follow button.
            BaseQuickAdapter<UsersRecommendFollowModel, BaseViewHolder> adapter = new DynamicRecommendUsersAdapter(item.recommendUsers);
            recyclerView.setAdapter(adapter);
            RecommendFollowHandler handler = new RecommendFollowHandler(getContext());
            adapter.setOnItemClickListener(handler);
            adapter.setOnItemChildClickListener(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindDynamicHeader(BaseViewHolder helper, DynamicModel item) {
        try {
            TextView texeContent = helper.getView(R.id.content);
            TextView nickname = helper.getView(R.id.nickname);
            CircleImageView circleImageView = helper.getView(R.id.avatar);
            TextView tagsView = helper.getView(R.id.tags_view);
            TagView location = helper.getView(R.id.location);
            //点赞和收藏
            LikeButton likeButton = helper.getView(R.id.praise_btn);
            LikeButton likeCollect = helper.getView(R.id.collect_btn);
            LikeButton commentBtn = helper.getView(R.id.comment_btn);

            // The collect button gets only its liked state. The praise button gets both its state
            // and a count, and the comment button gets only a count.
            likeCollect.setLiked(item.isCollect);
            likeButton.setLiked(item.isPraise);
            likeButton.setRightTextNum(item.praiseNum);
            commentBtn.setRightTextNum(item.commentNum);
            // Tags and location are hidden first because row views are reused. Without this, a
            // location shown for an earlier item would stay visible on a post that does not share
            // its location.
            tagsView.setVisibility(View.GONE);
            location.setVisibility(View.GONE);

            // The location is shown only when publicLocation is exactly 1.
            if (item.publicLocation == 1) {
                location.setVisibility(View.VISIBLE);
                location.setText(item.releaseAddressTitle);
            }
            // item.users must not be null. If it is, the exception is caught and the nickname and
            // content are left as the reused view last showed them.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), circleImageView, item.users.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.users.nickname);

            // Content is hidden first and shown again only for non-empty text, for the same reuse
            // reason as tags and location.
            texeContent.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.content)) {
                texeContent.setVisibility(View.VISIBLE);
                texeContent.setText(item.content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
