/*
 * Binds each blacklist entry to a row of item_blacklist, showing its avatar, nickname and time.
 * convert runs once per bound row, reading the avatarUrl, nickname and mtime fields of the item,
 * and the list given to the constructor is the adapter's data.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.BlacklistModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistModel, BaseViewHolder> {

    public BlacklistAdapter(@Nullable List<BlacklistModel> data) {
        super(R.layout.item_blacklist, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlacklistModel item) {
        try {
            RoundedImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView time = helper.getView(R.id.time);
            // The default avatar is passed for both fallback images of the loader.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            // mtime is epoch milliseconds; millis2String formats it with its default pattern, and
            // the result fills blacklist_time_format.
            time.setText(getContext().getString(R.string.blacklist_time_format, com.blankj.utilcode.util.TimeUtils.millis2String(item.mtime)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
