package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.NoticeMessageTable;

import java.util.Date;
import java.util.List;

import account.LoginManager;
import app.badge.BadgeHandle;
import app.badge.BadgeView;
import org.greenrobot.eventbus.EventBus;
import app.contacts.ConversationDao;
import app.contacts.IMContactDao;
import app.contacts.IMessageDao;
import app.contacts.NoticeMessageDao;
import app.event.MarkerEvent;
import app.util2.ImageLoaderHelper;
import app.util2.TimeFormatter;

/**
 * 会话适配器
 */
public class ConversationAdapter extends BaseQuickAdapter<ConversationTable, ConversationAdapter.ConversationViewHolder> {

    public ConversationAdapter(@Nullable List<ConversationTable> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    public void convert(@NonNull ConversationViewHolder helper, ConversationTable item) {
        try {
            TextView content = helper.getView(R.id.content);
            ImageView avatar = helper.getView(R.id.avatar);
            TextView title = helper.getView(R.id.title);
            TextView time = helper.getView(R.id.time);
            int num = 0;
            // Position 0 is always the interaction-notification entry. Its item data is ignored,
            // and the count, text and avatar come from the notice tables.
            if (helper.getAdapterPosition() == 0) {
                time.setVisibility(View.GONE);
                // 通知
                num = (int) NoticeMessageDao.countUnreadMessages();
                NoticeMessageTable noticeMessageTable = NoticeMessageDao.getLatestMessage();
                if (noticeMessageTable != null) {
                    content.setText(getNoticeText(noticeMessageTable));
                } else {
                    content.setText(R.string.no_notice);
                }
                // The bundled mipmap is both placeholder and error image, so the entry still shows
                // an icon when the remote one cannot load.
                ImageLoaderHelper.loadImageWithError(getContext(), avatar, "https://media.example/app/icon/interactive_msg_notify_icon.jpg", R.mipmap.interactive_msg_notify_icon, R.mipmap.interactive_msg_notify_icon);
                title.setText(R.string.interactive_notification);
            } else {
                time.setVisibility(View.VISIBLE);
                num = (int) item.unread_count;
                ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                title.setText(item.nickname);
                content.setText(getLastMessageText(item));
                if (item.is_sticky) {
                    // Sticky rows get a grey background. The else branch clears it because
                    // recycled views keep the previous row's background.
                    helper.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
                } else {
                    helper.itemView.setBackgroundResource(0);
                }
                Date tmpDate = new Date(item.send_time);
                time.setText(TimeFormatter.formatTimeAuto(tmpDate, false));
            }
            // The badge belongs to the reused holder, so its number is reset on every bind.
            helper.badgeView.setBadgeNumber(num);
            // The listener is replaced on each bind so it refers to the current item. The position
            // is read when the drag fires, not at bind time.
            helper.badgeView.setOnDragStateChangedListener((clickingType, badgeView, targetView) -> {
                try {
                    // Dragging the notification badge marks all notices read for any drag state.
                    if(helper.getAdapterPosition() == 0){
                        NoticeMessageDao.markAllRead();
                        EventBus.getDefault().post(new MarkerEvent());
                    }else{
                        // 拖拽状态 5 时清除未读
                        if (item.id > 0 && clickingType == 5) {
                            // Zeroing the in-memory item before saving keeps the stored row and
                            // the next bind consistent.
                            item.unread_count = 0;
                            ConversationDao.updateConversation(item);
                            // 标记已读
                            IMessageDao.markAllRead(item.id);
                            // Posted only after the conversation and its messages are both marked
                            // read.
                            EventBus.getDefault().post(new MarkerEvent());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps msg_type to a preview: 0, 5 and 7 show content, 1, 2 and 4 show fixed tags, and 3 shows
     * the content in brackets or a default tag. Unlisted types give null unless the message was
     * recalled.
     */
    public final String getLastMessageText(ConversationTable item) {
        String msg = null;
        try {
            switch (item.msg_type) {
                case 0:
                    msg = item.content;
                    break;
                case 1:
                    msg = "[图片]";
                    break;
                case 2:
                    msg = "[语音]";
                    break;
                case 3:
                    msg = TextUtils.isEmpty(item.content) ? "[贴图]" : "[" + item.content + "]";
                    break;
                case 4:
                    msg = "[位置]";
                    break;
                case 5:
                    msg = item.content;
                    break;
                case 7:
                    msg = item.content;
                    break;
            }
            // 已撤销的单独处理
            if (item.isRecall && LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                // Recall text replaces any type-based preview, but only when a login user with a
                // nonzero uid exists. Otherwise the original preview stays.
                boolean isSelf = item.send_uid == LoginManager.getInstance().getLoginUser().uid;
                if (isSelf) {
                    msg = getContext().getString(R.string.recall_message_02);
                } else {
                    // For another user's recall, their nickname is used if the contact is stored
                    // locally; otherwise a generic line is shown.
                    IMContactTable contact = IMContactDao.getContact(item.send_uid);
                    if (contact != null) {
                        msg = getContext().getString(R.string.recall_message_03, contact.nickname);
                    } else {
                        msg = getContext().getString(R.string.recall_message_01);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Prefixes the sender's nickname, which is empty when unknown and leaves a leading space.
     * Types 1 and 2 use fixed phrases, 0 and 3 to 5 use the notice content, and other types give
     * null.
     */
    public final String getNoticeText(NoticeMessageTable noticeMessageTable) {
        String txt = null;
        try {
            IMContactTable contact = IMContactDao.getContact(noticeMessageTable.fromUid);
            switch (noticeMessageTable.msgType) {
                case 0:
                case 3:
                case 4:
                case 5:
                    txt = (contact != null ? contact.nickname : "") + " " + noticeMessageTable.content;
                    break;
                case 1:
                    txt = (contact != null ? contact.nickname : "") + " " + "评论了你的动态";
                    break;
                case 2:
                    txt = (contact != null ? contact.nickname : "") + " " + "回复了你的评论";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return txt;
    }

    /**
     * Creates the badge once per holder and binds it to badge_lay, so recycled rows reuse it
     * instead of creating one per bind.
     */
    public class ConversationViewHolder extends BaseViewHolder {
        public BadgeHandle badgeView;
        public RelativeLayout badgeLayout;

        public ConversationViewHolder(View view) {
            super(view);
            badgeLayout = getView(R.id.badge_lay);
            badgeView = new BadgeView(ConversationAdapter.this.getContext()).bindTarget(badgeLayout);
            badgeView.setShowShadow(false);
        }
    }
}
