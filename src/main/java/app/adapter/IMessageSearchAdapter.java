/*
 * Binds message search results to rows showing the sender's avatar, nickname and message text.
 * Sender details come from two SparseArray caches keyed by sender_uid. On a miss, loadAvatar fills
 * them from the contact table. When the logged-in user sent the message, it overrides them with
 * that user's own avatar and nickname. convert calls loadAvatar before reading nicknameCache,
 * because that call is what puts the nickname there.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import account.LoginManager;
import app.contacts.IMContactDao;
import app.util2.ImageLoaderHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IMessageSearchAdapter extends BaseQuickAdapter<IMessageTable, BaseViewHolder> {

    /**
     * 用户头像缓存
     */
    public SparseArray<String> avatarCache = new SparseArray<>();

    /**
     * 用户昵称缓存
     */
    public SparseArray<String> nicknameCache = new SparseArray<>();

    public IMessageSearchAdapter(@Nullable List<IMessageTable> data) {
        super(R.layout.item_full_chat_imessage_search, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IMessageTable item) {
        try {
            CircleImageView avatar = holder.getView(R.id.avatar);
            TextView nickname = holder.getView(R.id.nickname);
            TextView imessage = holder.getView(R.id.imessage);
            loadAvatar(item, avatar);
            // A sender who has no contact row and is not the logged-in user has no cache entry, so
            // this lookup yields null.
            nickname.setText(nicknameCache.get(item.sender_uid));
            imessage.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置发送者头像
     *
     * @param item     消息数据
     * @param imageView 头像
     */
    public final void loadAvatar(IMessageTable item, CircleImageView imageView) {
        try {
            String avatarUrl = avatarCache.get(item.sender_uid);
            // isSelf is false when nobody is logged in, so the self branch below does not run
            // then.
            boolean isSelf = LoginManager.getInstance().getLoginUser() != null ? item.sender_uid == LoginManager.getInstance().getLoginUser().uid : false;
            // Only an empty cached URL triggers the table lookup, so a contact whose avatarUrl is
            // itself empty is queried again on every bind.
            if (TextUtils.isEmpty(avatarUrl)) {
                IMContactTable contact = IMContactDao.getContact(item.sender_uid);
                if (contact != null) {
                    avatarUrl = contact.avatarUrl;
                    avatarCache.put(item.sender_uid, avatarUrl);
                    nicknameCache.put(item.sender_uid, contact.nickname);
                }
            }
            // 自己用自己头像
            if (isSelf && LoginManager.getInstance().getLoginUser() != null) {
                avatarUrl = LoginManager.getInstance().getLoginUser().avatarUrl;
                avatarCache.put(item.sender_uid, avatarUrl);
                nicknameCache.put(item.sender_uid, LoginManager.getInstance().getLoginUser().nickname);
            }
            ImageLoaderHelper.loadWebpImageWithError(getContext(), imageView, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
