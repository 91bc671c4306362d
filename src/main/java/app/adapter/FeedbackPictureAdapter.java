/*
 * Binds a list of FeedbackPictureModel items to item_feedback_message_img rows, loading each
 * item's path into a rounded image view.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.FeedbackPictureModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ImageLoaderHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedbackPictureAdapter extends BaseQuickAdapter<FeedbackPictureModel, BaseViewHolder> {

    public FeedbackPictureAdapter(@Nullable List<FeedbackPictureModel> data) {
        super(R.layout.item_feedback_message_img, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackPictureModel item) {
        try {
            RoundedImageView image = holder.getView(R.id.image);
            // Both drawable arguments name the same default background, so the row shows it
            // whether the helper uses it while loading or on error. Any exception while binding is
            // caught and logged instead of reaching the list.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), image, item.path, R.drawable.default_publish_img_bg, R.drawable.default_publish_img_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
