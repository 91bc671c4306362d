/*
 * Binds sticker packs into store rows with an icon, name, description, price label and add button.
 * The price and the button text both depend on one test: isMember combined with LocationCache
 * reporting that review is not approved. The button's text and enabled state then follow
 * downloadStatus. updateAddButton takes the button and the pack directly, so it can be called
 * outside convert for a single row.
 */
package app.adapter;

import android.graphics.Color;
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

import account.LocationCache;
import app.util2.ImageLoaderHelper;

/**
 * 贴纸商店返回Item
 *
 */
public class StickerStoreAdapter extends BaseQuickAdapter<StickerPacksTable, BaseViewHolder> {

    public StickerStoreAdapter(@Nullable List<StickerPacksTable> data) {
        super(R.layout.item_sticker_store_02, data);
        // Taps on add_sticker reach the adapter's child click listener.
        addChildClickViewIds(R.id.add_sticker);
    }

    /**
     * 渲染数据的时候，会默认调用该函数
     *
     * @param viewHolder ViewHolder内部类，用于缓存
     * @param item       贴纸包数据
     */
    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, StickerPacksTable item) {
        try {
            ImageView iconImg = viewHolder.getView(R.id.sticker_img);
            Button addSticker = viewHolder.getView(R.id.add_sticker);
            TextView titleTv = viewHolder.getView(R.id.title);
            TextView artistTv = viewHolder.getView(R.id.artist);
            TextView priceTv = viewHolder.getView(R.id.price);

            ImageLoaderHelper.loadWebpImageWithError(getContext(), iconImg, item.iconUrl,
                    R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            titleTv.setText(item.name);
            artistTv.setText(item.description);

            // 价格
            if (item.isMember && !LocationCache.getInstance().isReviewApproved()) {
                // Member packs read as member free in green only while review is not approved; all
                // other cases show free in grey.
                priceTv.setTextColor(Color.parseColor("#34A853"));
                priceTv.setText(R.string.member_free);
            } else {
                priceTv.setTextColor(Color.parseColor("#888888"));
                priceTv.setText(R.string.free);
            }

            // 下载状态  0：没有下载   1：已下载   2：下载中
            updateAddButton(addSticker, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新添加按钮
     */
    public void updateAddButton(Button addSticker, StickerPacksTable item) {
        // 下载状态  0：没有下载   1：已下载   2：下载中
        if (item.downloadStatus == 0) {
            // Status 0 leaves the button enabled; it reads member for member packs before review
            // approval and add otherwise.
            addSticker.setEnabled(true);
            if (item.isMember && !LocationCache.getInstance().isReviewApproved()) {
                addSticker.setText(getContext().getString(R.string.member));
            } else {
                addSticker.setText(getContext().getString(R.string.add));
            }
        } else if (item.downloadStatus == 1) {
            // Statuses 1 and 2 disable the button so it cannot be tapped again; any other status
            // changes nothing and keeps the previous text and enabled state.
            addSticker.setText(getContext().getString(R.string.added));
            addSticker.setEnabled(false);
        } else if (item.downloadStatus == 2) {
            addSticker.setText(getContext().getString(R.string.downloading));
            addSticker.setEnabled(false);
        }
    }
}
