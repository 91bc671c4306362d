/*
 * Binds book search results with a cover, title, author line and publisher, plus either an add
 * button or an added label. A book counts as added when its booksId equals the booksId of any
 * entry's books in loveBooks, checked again on each bind. Taps on the add button reach the
 * adapter's child click listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.BooksModel;
import com.belvinex.shejiao.model.LoveBooksModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

public class SearchBooksAdapter extends BaseQuickAdapter<BooksModel, BaseViewHolder> {

    /**
     * Read on every bind, so a change to this list shows once the rows are rebound.
     */
    public List<LoveBooksModel> loveBooks;

    public SearchBooksAdapter(@Nullable List<BooksModel> data,List<LoveBooksModel> loveBooks) {
        super(R.layout.item_search_books, data);
        this.loveBooks = loveBooks;
        addChildClickViewIds(R.id.add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, BooksModel booksModel) {
        try {
            TextView tvTitle = viewHolder.getView(R.id.tv1);
            TextView tvGenres = viewHolder.getView(R.id.tv2);
            TextView tvPubdatesDescr = viewHolder.getView(R.id.tv3);
            RoundedImageView imageView = viewHolder.getView(R.id.img);
            Button btnAdd = viewHolder.getView(R.id.add);
            TextView tvDelete = viewHolder.getView(R.id.added);

            ImageLoaderHelper.loadWebpImageWithError(getContext(), imageView, booksModel.image,
                    R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
            tvTitle.setText(booksModel.title);
            // Publisher is the fallback for this line and is overwritten below when the author
            // JSON parses to at least one name.
            tvGenres.setText(booksModel.publisher);
            // Author text that is not a JSON string array makes Gson throw, and the outer catch
            // then skips the add state and publisher updates below.
            if (!TextUtils.isEmpty(booksModel.author)) {
                // author is stored as a JSON array of names
                String[] arrArray = new Gson().fromJson(booksModel.author,
                        String[].class);
                if (arrArray != null && arrArray.length > 0) {
                    // Names are joined with a slash and none after the last, so ["A","B","C"]
                    // becomes A/B/C and a single name stays as it is.
                    StringBuilder sbGenres = new StringBuilder();
                    for (int i = 0; i < arrArray.length; i++) {
                        sbGenres.append(arrArray[i]);
                        if (i + 1 < arrArray.length) {
                            sbGenres.append("/");
                        }
                    }
                    tvGenres.setText(sbGenres.toString());
                }
            }
            // The row is reset to the add state before the search, so a recycled row that showed
            // added starts clean.
            btnAdd.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            if (loveBooks != null && loveBooks.size() > 0) {
                for (LoveBooksModel item : loveBooks) {
                    if (booksModel.booksId == item.books.booksId) {
                        btnAdd.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            tvPubdatesDescr.setText(booksModel.publisher);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
