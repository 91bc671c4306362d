/*
 * Binds gift record rows, loading each gift image and sizing it from the screen width so that four
 * and a half cells plus their padding fill the width. The first row gets a wider left padding than
 * the rest, and each image gets an inner padding in proportion to its size.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.GiftRecordModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ImageLoaderHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GiftRecordAdapter extends BaseQuickAdapter<GiftRecordModel, BaseViewHolder> {

    public GiftRecordAdapter(@Nullable List<GiftRecordModel> data) {
        super(R.layout.item_home_gift, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftRecordModel item) {
        try {
            ImageView image = holder.getView(R.id.gift_img);
            LinearLayout rootLayout = holder.getView(R.id.root_lay);
            ImageLoaderHelper.loadWebpImage(getContext(), image, item.giftImg);

            int screenWidth = ScreenUtils.getScreenWidth();
            int padding = SizeUtils.dp2px(8);
            int lftPadding = SizeUtils.dp2px(15);
            // At 1080 px and density 3, padding is 24 and lftPadding 45. Then 24 × 9.0 + 21 = 237,
            // and (1080 − 237) / 4.5 gives 187 after truncation, so each image is 187 px square.
            int giftWidth = (int) ((screenWidth - (int) (padding * 9.0 + (lftPadding - padding))) / 4.5);
            // Reset on every bind because rows are recycled; without it a view first bound at
            // position 0 would keep the wider left padding at other positions.
            rootLayout.setPadding(padding, 0, padding, 0);
            if (holder.getAdapterPosition() == 0) {
                rootLayout.setPadding(lftPadding, 0, padding, 0);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
            layoutParams.width = giftWidth;
            layoutParams.height = giftWidth;
            image.setLayoutParams(layoutParams);
            // One sixth of the width goes on each side, for example 187 / 6 = 31 px.
            int imagePadding = giftWidth / 6;
            image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
