/*
 * Binds gift store items to item_gift_store cells. Each cell gets the gift picture through Glide,
 * the gift's name, a price formatted with coin_num_format and an optional tag. The image is sized
 * as a square from the screen width. The tag view is shown only when the item has tag text.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.GiftStoreModel;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GiftStoreAdapter extends BaseQuickAdapter<GiftStoreModel, BaseViewHolder> {

    public GiftStoreAdapter(@Nullable List<GiftStoreModel> data) {
        super(R.layout.item_gift_store, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftStoreModel item) {
        try {
            ImageView img = holder.getView(R.id.img);
            TextView title = holder.getView(com.alipay.sdk.R.id.title);
            TextView price = holder.getView(R.id.price);
            TagView tag = holder.getView(R.id.tag);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) img.getLayoutParams();
            // Half of a quarter of the ScreenUtils.getScreenWidth() value, so 1080 / 4.0 × 0.5 = 135. Height uses the
            // same value.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 4.0 * 0.5);
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 4.0 * 0.5);

            Glide.with(getContext())
                    .load(item.img)
                    .into(img);
            title.setText(item.name);
            // The item's price is the single format argument of coin_num_format.
            price.setText(getContext().getString(R.string.coin_num_format, item.price));
            // TextUtils.isEmpty treats both null and an empty string as no tag. The else branch
            // hides the view so that a recycled cell does not keep a tag from an earlier item.
            if (!TextUtils.isEmpty(item.tag)) {
                tag.setText(item.tag);
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
