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
import com.belvinex.shejiao.model.LoveBooksModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 编辑资料页的书籍列表：第 0 项是空白的“添加”格子（books 为 null）
 */
public class EditUsersInfoBookAdapter extends BaseQuickAdapter<LoveBooksModel, BaseViewHolder> {

    public EditUsersInfoBookAdapter(@Nullable List<LoveBooksModel> data) {
        super(R.layout.item_edit_users_books, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LoveBooksModel item) {
        try {
            RoundedImageView img = holder.getView(R.id.img);
            ImageView add = holder.getView(R.id.add);
            TextView title = holder.getView(R.id.title);
            if (item.books == null) {
                add.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.corners_default_img_bg);
                title.setText("");
            } else {
                add.setVisibility(View.GONE);
                ImageLoaderHelper.loadWebpImageWithError(getContext(), img, item.books.image,
                        R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
                title.setText(item.books.title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
