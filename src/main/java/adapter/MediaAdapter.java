package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 发布动态的图片列表；列表中的 null 是末尾的“添加”格子
 */
public class MediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public MediaAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_publish_img, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        try {
            RoundedImageView image = helper.getView(R.id.image);
            if (item == null) {
                ImageLoaderHelper.loadResImage(getContext(), image, R.mipmap.publish_add_img);
            } else {
                ImageLoaderHelper.loadImageWithError(getContext(), image, item.getPath(),
                        R.drawable.default_publish_img_bg, R.drawable.default_publish_img_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
