package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.DynamicPictureModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 动态详情的图片，整宽显示，高度按图片的宽高比
 */
public class PictureAdapter2 extends BaseQuickAdapter<DynamicPictureModel, BaseViewHolder> {

    public PictureAdapter2(@Nullable List<DynamicPictureModel> data) {
        super(R.layout.item_dynamic_detail_picture, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicPictureModel item) {
        try {
            ImageView img = helper.getView(R.id.img);
            // Without a known size the layout's wrap_content height is kept.
            if (item.width > 0 && item.height > 0) {
                int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
                ViewGroup.LayoutParams lp = img.getLayoutParams();
                lp.height = (int) (width / (double) item.width * item.height);
                img.setLayoutParams(lp);
            }
            ImageLoaderHelper.loadWebpImageWithError(getContext(), img, item.path,
                    R.drawable.default_img_load_bg, R.drawable.default_img_load_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
