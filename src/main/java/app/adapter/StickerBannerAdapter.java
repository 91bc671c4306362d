/*
 * Supplies sticker pack covers to a banner. onCreateHolder builds a bare full-size ImageView for
 * each page, and onBindView loads the pack's coverUrl into it using the stored context. The holder
 * keeps that ImageView as its item view, so no layout is inflated.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util2.ImageLoaderHelper;

public class StickerBannerAdapter extends BannerAdapter<StickerPacksTable, StickerBannerAdapter.ImageHolder> {

    public Context context;

    public StickerBannerAdapter(Context context, List<StickerPacksTable> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(ImageHolder holder, StickerPacksTable data, int position, int size) {
        // default_img_bg is shown both while loading and when the cover fails to load.
        ImageLoaderHelper.loadWebpImageWithError(context, holder.image, data.coverUrl,
                R.drawable.default_img_bg, R.drawable.default_img_bg);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and crops any overflow, keeping the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }
}
