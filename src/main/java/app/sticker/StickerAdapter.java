/*
 * Binds each sticker to a grid cell showing its title and image. On every bind it sizes the image
 * to a square derived from screen width. The image loads only when ImageEngineManager holds an
 * engine; otherwise only the title is set.
 */
package app.sticker;

import androidx.annotation.Nullable;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import engine.ImageEngineManager;

public class StickerAdapter extends BaseQuickAdapter<StickersModel, BaseViewHolder> {

    public StickerAdapter(@Nullable List<StickersModel> data) {
        super(R.layout.item_sticker, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StickersModel stickersModel) {
        ImageView stickerImg = baseViewHolder.getView(R.id.sticker_img);
        TextView textView = baseViewHolder.getView(R.id.title);
        textView.setText(stickersModel.title);
        // Side is 70% of a quarter of ScreenUtils.getScreenWidth(), matching the four-column grid; for example
        // 1080 / 4 * 0.7 gives 189.
        int width = (int) ((ScreenUtils.getScreenWidth() / 4D) * (0.7D));
        // The cast requires the image's parent in item_sticker to be a LinearLayout; any other
        // parent type would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stickerImg.getLayoutParams();
        params.width = width;
        params.height = width;
        // The engine is looked up again on each bind, so an engine registered later takes effect
        // on later binds.
        if (ImageEngineManager.getInstance().getEngine() != null) {
            // The default sticker background resource fills both fallback slots.
            ImageEngineManager.getInstance().getEngine().loadImage4(getContext(), stickerImg, stickersModel.stickerUri,
                    R.drawable.toolbar_default_sticker_bg, R.drawable.toolbar_default_sticker_bg);
        }
    }
}
