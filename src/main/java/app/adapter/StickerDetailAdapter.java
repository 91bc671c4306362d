/*
 * Binds sticker images into cells sized from the screen width: each row is a quarter of the width
 * tall, and the sticker is a square at 70% of that height.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.StickersTable;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 贴纸商店返回Item
 *
 */
public class StickerDetailAdapter extends BaseQuickAdapter<StickersTable, BaseViewHolder> {

    public StickerDetailAdapter(@Nullable List<StickersTable> data) {
        super(R.layout.item_sticker_store_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, StickersTable item) {
        try {
            LinearLayout root = viewHolder.getView(R.id.root_lay);
            ImageView iconImg = viewHolder.getView(R.id.sticker_img);
            // 宽高
            int size = (int) (ScreenUtils.getScreenWidth() / 4.0);
            // Only the height is set here; the row width comes from the layout and its parent.
            root.getLayoutParams().height = size;

            int stickerSize = (int) (size * 0.7);
            ViewGroup.LayoutParams params = iconImg.getLayoutParams();
            params.height = stickerSize;
            params.width = stickerSize;

            // The sticker uri loads with default_sticker_bg as both placeholder and error image.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), iconImg, item.uri, R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
