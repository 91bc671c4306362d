/*
 * Binds each LoveBooksModel to a book cell in a horizontal home-screen list. It loads the cover
 * from item.books.image and sets the title. It sizes every cell from the screen width so that
 * about five and a half cells fit across. Padding depends on the adapter position, so the first
 * cell gets a wider left edge. Any exception while binding is printed, and the row stays partly
 * bound.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.LoveBooksModel;

import java.util.List;

import app.util2.ImageLoaderHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 首页图书
 */
public class HomeBooksAdapter extends BaseQuickAdapter<LoveBooksModel, BaseViewHolder> {

    /**
     * Every row uses the single item_home_books layout, and data may be null, as the annotation
     * allows.
     */
    public HomeBooksAdapter(@Nullable List<LoveBooksModel> data) {
        super(R.layout.item_home_books, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LoveBooksModel item) {
        try {
            RoundedImageView img = holder.getView(R.id.img);
            TextView tv_title = holder.getView(com.alipay.sdk.R.id.title);
            LinearLayout root_lay = holder.getView(R.id.root_lay);

            //加载图片
            ImageLoaderHelper.loadWebpImageWithError(getContext(),
                    img, item.books.image, R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);

            //标题
            tv_title.setText(item.books.title);

            //调整布局宽度
            int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            // ps is the 4dp gap on each side of a cell, and sc is the 15dp leading edge of the
            // first cell.
            int ps = com.blankj.utilcode.util.SizeUtils.dp2px(4);
            int sc = com.blankj.utilcode.util.SizeUtils.dp2px(15);
            // With ScreenUtils.getScreenWidth() 1080, ps 12 and sc 45: (1080 - (45 - 12 + 132)) / 5.5 = 166, and the
            // cover height below is 166 * 1.4 = 232.
            int w = (int) ((width - (sc - ps + 11 * ps)) / 5.5);

            //调整间距
            root_lay.setPadding(ps, 0, ps, 0);
            // Padding is reset on every bind before this check because holders are recycled.
            // Without the reset, a view that once sat at position 0 would keep the sc edge on a
            // later row.
            if (holder.getAdapterPosition() == 0) {
                root_lay.setPadding(sc, 0, ps, 0);
            }

            // Title and cover share the width w, and the cover's height is 1.4 times w, which
            // keeps a fixed portrait ratio.
            tv_title.setWidth(w);
            // The cast assumes the cover's parent is a LinearLayout. If it is not, the
            // ClassCastException is caught below and no size is applied.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = (int) (w * 1.4);
            img.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
