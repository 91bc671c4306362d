package adapter;

import android.view.View;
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
 * 贴纸商店首页的热门贴纸包：封面、名称、作者，动态贴纸带标记
 */
public class HotStickerPacksAdapter extends BaseQuickAdapter<StickerPacksTable, BaseViewHolder> {

    public HotStickerPacksAdapter(@Nullable List<StickerPacksTable> data) {
        super(R.layout.item_sticker_store_01, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StickerPacksTable item) {
        try {
            ImageView cover = holder.getView(R.id.cover);
            TextView title = holder.getView(R.id.title);
            TextView artist = holder.getView(R.id.artist);
            View animTag = holder.getView(R.id.anim_tag);
            ImageLoaderHelper.loadWebpImageWithError(getContext(), cover, item.coverUrl,
                    R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            title.setText(item.name);
            artist.setText(item.artist);
            animTag.setVisibility(item.isAnim ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
