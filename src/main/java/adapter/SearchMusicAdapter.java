package adapter;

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
import com.belvinex.shejiao.model.LoveMusicModel;
import com.belvinex.shejiao.model.MusicModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * Search result row for a song. The add button is hidden when the song is already in loveMusics.
 */
public class SearchMusicAdapter extends BaseQuickAdapter<MusicModel, BaseViewHolder> {

    public List<LoveMusicModel> loveMusics;

    public SearchMusicAdapter(@Nullable List<MusicModel> data, List<LoveMusicModel> loveMusics) {
        super(R.layout.item_search_music, data);
        this.loveMusics = loveMusics;
        addChildClickViewIds(R.id.add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, MusicModel musicData) {
        try {
            TextView tvTitle = viewHolder.getView(R.id.tv1);
            TextView tvSingers = viewHolder.getView(R.id.tv2);
            RoundedImageView imageView = viewHolder.getView(R.id.img);
            Button btnAdd = viewHolder.getView(R.id.add);
            TextView tvAdded = viewHolder.getView(R.id.added);

            ImageLoaderHelper.loadImageWithError(getContext(), imageView, musicData.image,
                    R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
            tvTitle.setText(musicData.songName);
            // singers is a JSON array of names, shown joined with " / ".
            String singers = "";
            if (!TextUtils.isEmpty(musicData.singers)) {
                String[] names = new Gson().fromJson(musicData.singers, String[].class);
                if (names != null) {
                    singers = TextUtils.join(" / ", names);
                }
            }
            tvSingers.setText(String.format(getContext().getString(R.string.singers_format), singers));

            btnAdd.setVisibility(View.VISIBLE);
            tvAdded.setVisibility(View.GONE);
            for (LoveMusicModel item : loveMusics) {
                if (musicData.musicId == item.music.musicId) {
                    btnAdd.setVisibility(View.GONE);
                    tvAdded.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
