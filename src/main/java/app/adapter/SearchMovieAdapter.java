/*
 * Binds movie search results with a poster, title, genres, release description and either an add
 * button or an added label. The choice comes from comparing movieId with each liked movie's
 * movieId on every bind. Taps on the add button are registered as child clicks.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.LoveMovieModel;
import com.belvinex.shejiao.model.MovieModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

public class SearchMovieAdapter extends BaseQuickAdapter<MovieModel, BaseViewHolder> {

    /**
     * Read on each bind; an empty list leaves every row in the add state.
     */
    public List<LoveMovieModel> loveMovies;

    public SearchMovieAdapter(@Nullable List<MovieModel> data,
                              List<LoveMovieModel> loveMovies) {
        super(R.layout.item_search_movie, data);
        this.loveMovies = loveMovies;
        addChildClickViewIds(R.id.add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, MovieModel movieData) {
        try {
            TextView tvTitle = viewHolder.getView(R.id.tv1);
            TextView tvGenres = viewHolder.getView(R.id.tv2);
            TextView tvPubdatesDescr = viewHolder.getView(R.id.tv3);
            RoundedImageView imageView = viewHolder.getView(R.id.img);
            Button btnAdd = viewHolder.getView(R.id.add);
            TextView tvDelete = viewHolder.getView(R.id.added);

            // Posters use loadImageWithError rather than the WebP loader that the book adapter
            // uses for covers.
            ImageLoaderHelper.loadImageWithError(getContext(), imageView, movieData.image,
                    R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
            tvTitle.setText(movieData.title);
            tvGenres.setText(movieData.genres);
            tvPubdatesDescr.setText(movieData.pubdatesDescr);

            // The row starts in the add state; the loop switches it to added on the first match
            // and stops, so duplicate entries in loveMovies change nothing.
            btnAdd.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            for (LoveMovieModel item : loveMovies) {
                if (movieData.movieId == item.movie.movieId) {
                    btnAdd.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
