package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.LoveMovieModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 编辑资料页的电影列表：第 0 项是空白的“添加”格子（movie 为 null）
 */
public class EditUsersInfoMovieAdapter extends BaseQuickAdapter<LoveMovieModel, BaseViewHolder> {

    public EditUsersInfoMovieAdapter(@Nullable List<LoveMovieModel> data) {
        super(R.layout.item_edit_users_movie, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LoveMovieModel item) {
        try {
            RoundedImageView img = holder.getView(R.id.img);
            ImageView add = holder.getView(R.id.add);
            TextView title = holder.getView(R.id.title);
            if (item.movie == null) {
                add.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.corners_default_img_bg);
                title.setText("");
            } else {
                add.setVisibility(View.GONE);
                ImageLoaderHelper.loadWebpImageWithError(getContext(), img, item.movie.image,
                        R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
                title.setText(item.movie.title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
