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
import com.belvinex.shejiao.model.LoveMusicModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 编辑资料页的音乐列表：第 0 项是空白的“添加”格子（music 为 null）
 */
public class EditUsersInfoMusicAdapter extends BaseQuickAdapter<LoveMusicModel, BaseViewHolder> {

    public EditUsersInfoMusicAdapter(@Nullable List<LoveMusicModel> data) {
        super(R.layout.item_edit_users_music, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LoveMusicModel item) {
        try {
            RoundedImageView img = holder.getView(R.id.img);
            ImageView add = holder.getView(R.id.add);
            TextView title = holder.getView(R.id.title);
            if (item.music == null) {
                add.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.corners_default_img_bg);
                title.setText("");
            } else {
                add.setVisibility(View.GONE);
                ImageLoaderHelper.loadWebpImageWithError(getContext(), img, item.music.image,
                        R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
                title.setText(item.music.songName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
