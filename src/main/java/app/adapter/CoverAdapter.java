/*
 * Shows a list of cover images. Each row loads its CoverModel url into a rounded image view, and
 * the rounded default background is given to the loader as both fallback images.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.CoverModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 封面适配器
 */
public class CoverAdapter extends BaseQuickAdapter<CoverModel, BaseViewHolder> {

    public CoverAdapter(@Nullable List<CoverModel> data) {
        super(R.layout.item_cover, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CoverModel item) {
        try {
            RoundedImageView img = helper.getView(R.id.img);
            // The url is passed as it is; an empty or null value is left to the loader and its
            // fallback images.
            ImageLoaderHelper.loadImageWithError(getContext(), img, item.url, R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
