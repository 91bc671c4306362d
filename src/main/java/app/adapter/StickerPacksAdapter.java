/*
 * Lists the user's sticker packs from StickerPacksTable rows, showing the icon, name and
 * description of each. Default packs hide the remove button, and taps on that button are reported
 * as child clicks.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.StickerPacksTable;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * desc : 我的表情包
 */
public class StickerPacksAdapter extends BaseQuickAdapter<StickerPacksTable, BaseViewHolder> {
    public StickerPacksAdapter(@Nullable List<StickerPacksTable> data) {
        super(R.layout.item_my_sticker, data);
        addChildClickViewIds(R.id.remove_sticker);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StickerPacksTable item) {
        try {
            ImageView stickerImg = helper.getView(R.id.sticker_img);
            // The title id comes from the com.alipay.sdk R class, so item_my_sticker must contain
            // a view with that id.
            TextView titleTv = helper.getView(com.alipay.sdk.R.id.title);
            TextView artist = helper.getView(R.id.artist);
            Button removeSticker = helper.getView(R.id.remove_sticker);

            // The same sticker background is used while the icon loads and when loading fails.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), stickerImg, item.iconUrl, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            titleTv.setText(item.name);
            artist.setText(item.description);
            // Default packs cannot be removed from this list because their remove button is
            // hidden. Both branches set visibility so that reused rows are reset.
            if (item.isDefault){
                removeSticker.setVisibility(View.GONE);
            }else {
                removeSticker.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
