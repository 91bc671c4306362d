/*
 * Shows one image per chat message row. For each message it chooses between the local file path
 * and the remote fileUrl, based on who sent the message and whether the local file still exists.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.IMessageTable;

import java.util.List;

import account.LoginManager;
import app.util2.ImageLoaderHelper;

public class ChatImageAdapter extends BaseQuickAdapter<IMessageTable, BaseViewHolder> {

    public ChatImageAdapter(@Nullable List<IMessageTable> data) {
        super(R.layout.item_chat_setting_img, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMessageTable item) {
        try {
            ImageView image = helper.getView(R.id.image);
            // isSelf is false when no user is logged in, so only the logged-in user's own messages
            // can use a local file.
            boolean isSelf = LoginManager.getInstance().getLoginUser() != null && item.sender_uid == LoginManager.getInstance().getLoginUser().uid;
            boolean isExistLocal = false;
            // A local file is used only if it still exists on disk, so an own message whose file
            // was deleted falls back to fileUrl.
            if (isSelf && com.blankj.utilcode.util.FileUtils.isFileExists(item.localPath)) {
                isExistLocal = true;
            }
            // default_img_bg is given for both fallback images of the loader.
            ImageLoaderHelper.loadImageWithError(getContext(),
                    image,
                    isExistLocal ? item.localPath : item.fileUrl,
                    R.drawable.default_img_bg,
                    R.drawable.default_img_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
