/*
 * Binds each liked book to an item_my_books row. It shows the cover and the title, a rating bar
 * and number derived from books.rating, and one detail line built from the first author, the
 * publication year and the publisher. Exceptions are printed, which can leave the row partly
 * bound.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.LoveBooksModel;

import java.util.List;

import app.util2.ImageLoaderHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoveBooksAdapter extends BaseQuickAdapter<LoveBooksModel, BaseViewHolder> {

    public LoveBooksAdapter(@Nullable List<LoveBooksModel> data) {
        super(R.layout.item_my_books, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LoveBooksModel item) {
        try {
            RoundedImageView img = holder.getView(R.id.img);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            AppCompatRatingBar ratingBar = holder.getView(R.id.ratingBar);

            //加载图片
            ImageLoaderHelper.loadWebpImageWithError(getContext(),
                    img, item.books.image, R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);

            //标题
            tv1.setText(item.books.title);

            //评分
            ratingBar.setRating((float) (item.books.rating / 2d));
            // tv3 shows the raw score, while the rating bar above gets half of it, so a score of
            // 8.6 fills 4.3.
            tv3.setText(String.valueOf(item.books.rating));

            //其它
            StringBuilder extra = new StringBuilder();

            //作者
            if (!TextUtils.isEmpty(item.books.author)) {
                // author holds a JSON array of strings, and only its first entry is shown. Text
                // that is not a JSON array makes Gson throw, and the catch then skips tv2
                // entirely.
                String[] authors = new com.google.gson.Gson().fromJson(item.books.author, String[].class);
                if (authors != null && authors.length > 0) {
                    String author = authors[0];
                    extra.append(author);
                }
            }

            //出版时间
            if (!TextUtils.isEmpty(item.books.pubdate) && item.books.pubdate.length() >= 4) {
                // Each part after the author is preceded by a separator, so a missing author
                // leaves the text starting with " / ".
                extra.append(" / ");
                // Only the first four characters of pubdate are kept, so a value like YYYY-MM
                // shows as YYYY. Values shorter than four characters are skipped entirely.
                extra.append(item.books.pubdate.substring(0, 4));
            }

            //出版社
            if (!TextUtils.isEmpty(item.books.publisher)) {
                extra.append(" / ");
                extra.append(item.books.publisher);
            }

            tv2.setText(extra.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
