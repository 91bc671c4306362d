/*
 * Shows contact rows in a search result list: each FollowTable record becomes an
 * item_full_search_contact row with its circular avatar, nickname and signature.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.FollowTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ImageLoaderHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FullSearchContactAdapter extends BaseQuickAdapter<FollowTable, BaseViewHolder> {

    public FullSearchContactAdapter(@Nullable List<FollowTable> data) {
        super(R.layout.item_full_search_contact, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowTable item) {
        try {
            CircleImageView avatar = holder.getView(R.id.avatar);
            TextView nickname = holder.getView(R.id.nickname);
            TextView signature = holder.getView(R.id.signature);
            // The default avatar is given for both drawable arguments, so a record with no usable
            // avatarUrl still shows a picture.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            // Nickname and signature are copied straight from the table fields. Any exception
            // while binding is logged and skipped, so the other rows still bind.
            signature.setText(item.signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
