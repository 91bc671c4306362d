/*
 * Binds FriendModel items to item_friend rows, showing each friend's avatar in a circular image,
 * their nickname and their signature. BaseQuickAdapter calls convert for each row it shows.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.FriendModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ImageLoaderHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FriendAdapter extends BaseQuickAdapter<FriendModel, BaseViewHolder> {

    public FriendAdapter(@Nullable List<FriendModel> data) {
        super(R.layout.item_friend, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FriendModel item) {
        try {
            CircleImageView avatar = holder.getView(R.id.avatar);
            TextView nickname = holder.getView(R.id.nickname);
            TextView signature = holder.getView(R.id.signature);
            // The default avatar mipmap is passed for both image slots, so an empty or failing
            // avatarUrl falls back to it. An exception anywhere in the block is caught and logged,
            // so one bad item does not stop the list from binding.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            signature.setText(item.signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
