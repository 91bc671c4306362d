/*
 * Binds stored conversation rows into the channel_item_conversation layout and turns badge drags
 * into read-marking. For each row, convert loads the avatar and sets the nickname, the preview
 * text from getMessagePreview, a formatted send time and a sticky background. It then gives the
 * holder's badge the unread count and a drag listener that calls handleItemClick.
 * getMessagePreview picks text by msg_type and replaces it for recalled messages using the
 * logged-in user and the contact table. handleItemClick writes read state through the DAOs and
 * posts a MarkerEvent on the default EventBus, and getNoticeText builds notice lines from a sender
 * nickname and the notice type.
 */
package app.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.ConversationTable;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.NoticeMessageTable;

import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.contacts.ConversationDao;
import app.contacts.IMContactDao;
import app.contacts.NoticeMessageDao;
import app.contacts.IMessageDao;

import app.event.MarkerEvent;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;

import app.badge.BadgeView;
import app.badge.BadgeHandle;

import app.util2.ImageLoaderHelper;
import app.util2.TimeFormatter;

public class ConversationAdapter extends BaseQuickAdapter<ConversationTable, ConversationAdapter.ConversationViewHolder> {

    @Override
    public void convert(@NonNull ConversationViewHolder helper, ConversationTable item) {
        // Any exception stops binding midway and is only printed, so the row's later views keep
        // whatever a previous binding left in them.
        try {
            TextView tvContent = helper.getView(R.id.content);
            ImageView ivAvatar = helper.getView(R.id.avatar);
            TextView title = helper.getView(R.id.title);
            TextView tvDate = helper.getView(R.id.time);

            tvDate.setVisibility(View.VISIBLE);
            // The unread count is narrowed to int before it is given to the badge.
            int badge = (int) item.unread_count;

            ImageLoaderHelper.loadWebpImageWithError(getContext(),ivAvatar, item.avatarUrl,R.mipmap.default_avatar,R.mipmap.default_avatar);
            title.setText(item.nickname);
            tvContent.setText(getMessagePreview(item));

            // Clearing with resource 0 matters because holders are recycled: a row bound after a
            // sticky one would otherwise stay gray.
            if (item.is_sticky) {
                helper.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
            } else {
                helper.itemView.setBackgroundResource(0);
            }
            // send_time is read as milliseconds since the epoch by the Date constructor.
            Date date = new Date(item.send_time);
            tvDate.setText(TimeFormatter.formatTimeAuto(date, false));

            helper.swipeHelper.setBadgeNumber(badge);
            // The listener is replaced on every bind, so the lambda always holds the item this
            // holder now shows rather than one from an earlier position.
            helper.swipeHelper.setOnDragStateChangedListener((dragState, badgeView, targetView) -> {
                handleItemClick(helper, item, dragState, badgeView, targetView);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getMessagePreview(ConversationTable conversation) {
        String messageContent = null;
        try {
            // A msg_type with no case, such as 6, leaves the preview null. Type 3 with content
            // "hi" shows "[hi]", and with empty content it shows a fixed bracketed label.
            switch (conversation.msg_type) {
                case 0: {
                    messageContent = conversation.content;
                    break;
                }
                case 1: {
                    messageContent = "[图片]";
                    break;
                }
                case 2: {
                    messageContent = "[语音]";
                    break;
                }
                case 3: {
                    messageContent = TextUtils.isEmpty(conversation.content) ? "[贴图]" : "[" + conversation.content + "]";
                    break;
                }
                case 4: {
                    messageContent = "[位置]";
                    break;
                }
                case 5:
                case 7: {
                    messageContent = conversation.content;
                    break;
                }
            }

            // The recall text applies only when a user is logged in with a nonzero uid; otherwise
            // the type-based preview stays, even for a recalled message.
            if (conversation.isRecall) {

                if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().uid != 0) {
                    boolean isMeSend = conversation.send_uid == LoginManager.getInstance().getLoginUser().uid;
                    if (isMeSend) {
                        messageContent = getContext().getString(R.string.recall_message_02);
                    } else {
                        // For another sender, the nickname comes from the local contact table and
                        // is formatted into recall_message_03; an unknown sender gets the generic
                        // recall_message_01.
                        IMContactTable imContact = IMContactDao.getContact(conversation.send_uid);
                        if (imContact != null) {
                            messageContent = getContext().getString(R.string.recall_message_03, imContact.nickname);
                        } else {
                            messageContent = getContext().getString(R.string.recall_message_01);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageContent;
    }


    public ConversationAdapter(@Nullable List<ConversationTable> datas) {
        super(R.layout.channel_item_conversation, datas);
    }

    public class ConversationViewHolder extends BaseViewHolder {

        public RelativeLayout badgeLayout;

        public BadgeHandle swipeHelper;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            badgeLayout = getView(R.id.badge_lay);
            swipeHelper = new BadgeView(getContext()).bindTarget(badgeLayout);
            swipeHelper.setShowShadow(false);
        }
    }

    /**
     * Position 0 is handled as the notice entry, and any drag state there marks all notices read.
     * Other rows change only when their id is positive and dragState equals 5. unread_count is
     * zeroed on the in-memory item before it is saved, so a rebind shows no badge.
     */
    public static void handleItemClick(ConversationViewHolder holder,
                                       ConversationTable item,
                                       int dragState,
                                       BadgeHandle badgeView,
                                       View targetView) {
        try {
            if (holder.getAdapterPosition() == 0) {
                NoticeMessageDao.markAllRead();
                EventBus.getDefault().post(new MarkerEvent());
            } else {
                if (item.id > 0 && dragState == 5) {
                    item.unread_count = 0;
                    ConversationDao.updateConversation(item);
                    IMessageDao.markAllRead(item.id);
                    EventBus.getDefault().post(new MarkerEvent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 0, 3, 4 and 5 append the notice content after the nickname, 1 and 2 append fixed
     * phrases, and any other type returns null. With no stored contact the nickname is empty, so
     * the text begins with a space.
     */
    public final String getNoticeText(NoticeMessageTable noticeMessageTable) {
        String content = null;
        try {
            IMContactTable imContact = IMContactDao.getContact(noticeMessageTable.fromUid);

            switch (noticeMessageTable.msgType) {
                case 0:
                case 3:
                case 4:
                case 5: {
                    content = (imContact != null ? imContact.nickname : "") + " " + noticeMessageTable.content;
                    break;
                }
                case 1: {
                    content = (imContact != null ? imContact.nickname : "") + " 评论了你的动态";
                    break;
                }
                case 2: {
                    content = (imContact != null ? imContact.nickname : "") + " 回复了你的评论";
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }
}
