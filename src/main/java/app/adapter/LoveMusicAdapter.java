/*
 * Binds each liked song to an item_my_music row with the cover, the song name and a line that
 * lists every singer through the singers_format string. tv2 is cleared first, so a recycled row
 * drops the singers of its previous item when this one has none or its JSON fails to parse. Any
 * exception is printed and leaves the row partly bound.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.LoveMusicModel;

import java.util.List;

import app.util2.ImageLoaderHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoveMusicAdapter extends BaseQuickAdapter<LoveMusicModel, BaseViewHolder> {

    public LoveMusicAdapter(@Nullable List<LoveMusicModel> data) {
        super(R.layout.item_my_music, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LoveMusicModel item) {
        try {
            RoundedImageView img = holder.getView(R.id.img);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);

            //加载图片
            ImageLoaderHelper.loadWebpImageWithError(getContext(),
                    img, item.music.image, R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);

            //标题
            tv1.setText(item.music.songName);
            tv2.setText("");

            //歌手
            if (!TextUtils.isEmpty(item.music.singers)) {
                // singers holds text that Gson.fromJson turns into a String[]. The names are joined with
                // " / ", so ["A","B"] shows "A / B".
                String[] singers = new com.google.gson.Gson().fromJson(item.music.singers, String[].class);
                // When singers is empty or yields no names, tv2 stays empty.
                if (singers != null && singers.length > 0) {
                    StringBuilder values = new StringBuilder();
                    // A separator is appended after every name but the last. A JSON null element
                    // is appended as the text "null".
                    for (int i = 0; i < singers.length; i++) {
                        values.append(singers[i]);
                        if (i + 1 < singers.length) {
                            values.append(" / ");
                        }
                    }
                    // The joined names fill singers_format through String.format, so the resource
                    // needs a single string placeholder.
                    tv2.setText(String.format(getContext().getString(R.string.singers_format), values.toString()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
