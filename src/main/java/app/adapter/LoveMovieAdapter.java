/*
 * Binds movie rows, each with a rounded poster and a title, sized so that five and a half cells
 * plus their padding fill the screen width. The first row gets a wider left padding, and the
 * poster's height is set from its width.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.LoveMovieModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ImageLoaderHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoveMovieAdapter extends BaseQuickAdapter<LoveMovieModel, BaseViewHolder> {

    public LoveMovieAdapter(@Nullable List<LoveMovieModel> data) {
        super(R.layout.item_home_movie, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LoveMovieModel item) {
        try {
            RoundedImageView img = holder.getView(R.id.img);
            TextView title = holder.getView(com.alipay.sdk.R.id.title);
            LinearLayout rootLayout = holder.getView(R.id.root_lay);
            ImageLoaderHelper.loadWebpImageWithError(getContext(), img, item.movie.image, R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
            title.setText(item.movie.title);

            int screenWidth = ScreenUtils.getScreenWidth();
            int padding = SizeUtils.dp2px(4);
            int lftPadding = SizeUtils.dp2px(15);
            // At 1080 px and density 3, padding is 12 and lftPadding 45. Then 12 × 11.0 + 33 =
            // 165, and (1080 − 165) / 5.5 gives 166 after truncation.
            int movieWidth = (int) ((screenWidth - (int) (padding * 11.0 + (lftPadding - padding))) / 5.5);
            // Reset on each bind so that a recycled view that held position 0 does not keep the
            // wider left padding.
            rootLayout.setPadding(padding, 0, padding, 0);
            if (holder.getAdapterPosition() == 0) {
                rootLayout.setPadding(lftPadding, 0, padding, 0);
            }
            // The title is fixed to the poster's width, so a long title cannot make the cell
            // wider.
            title.setWidth(movieWidth);
            // 比例0。7
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            layoutParams.width = movieWidth;
            // For a 166 px width the height is 232 px.
            layoutParams.height = (int) (movieWidth * 1.4);
            img.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
