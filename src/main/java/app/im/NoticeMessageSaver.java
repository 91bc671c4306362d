/*
 * Persists a batch of received notice messages into the local notice table, skipping ids that are
 * already stored or repeated within the batch. It then hands every sender's profile to
 * MessageDispatcher and posts a MarkerEvent so observers can refresh.
 */
package app.im;

import com.belvinex.shejiao.db.table.NoticeMessageTable;
import com.belvinex.shejiao.im.bean.IMUserData;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.im.bean.NoticeMsgModel;

import java.util.ArrayList;
import java.util.List;

import app.contacts.NoticeMessageDao;

import app.event.MarkerEvent;

import org.greenrobot.eventbus.EventBus;

public class NoticeMessageSaver {

    public static NoticeMessageSaver instance;

    public static NoticeMessageSaver getInstance() {
        if (instance == null) {
            instance = new NoticeMessageSaver();
        }
        return instance;
    }


    /**
     * A null or empty list does nothing. An item whose noticeMessage is null throws, and the catch
     * then drops the whole batch before anything is saved. The MarkerEvent is posted even when
     * every item was a duplicate.
     */
    public void saveNoticeMessages(List<MsgData> msgDataList) {
        try {
            if (msgDataList != null && msgDataList.size() > 0) {
                List<NoticeMessageTable> messageTables = new ArrayList<>();
                List<IMUserData> userDataList = new ArrayList<>();
                List<String> markedMsgIds = new ArrayList<>();
                for (MsgData msgData : msgDataList) {
                    // Sender profiles are gathered for every item, duplicates included.
                    userDataList.add(msgData.userData);
                    NoticeMsgModel noticeMessage = msgData.noticeMessage;
                    // markedMsgIds catches duplicates inside this batch, which existsMessage
                    // cannot see because nothing is saved until the loop ends; for example, ids A,
                    // A, B yield two rows.
                    if (!NoticeMessageDao.existsMessage(noticeMessage.msgId) && !markedMsgIds.contains(noticeMessage.msgId)) {
                        markedMsgIds.add(noticeMessage.msgId);
                        NoticeMessageTable messageTable = new NoticeMessageTable();
                        messageTable.msgId = noticeMessage.msgId;
                        messageTable.fromUid = noticeMessage.fromUid;
                        messageTable.toUid = noticeMessage.toUid;
                        messageTable.msgType = noticeMessage.msgType;
                        // createTime is the local receive time, while sendTime is kept from the
                        // notice.
                        messageTable.createTime = System.currentTimeMillis();
                        messageTable.sendTime = noticeMessage.sendTime;
                        messageTable.content = noticeMessage.content;
                        messageTable.dynamicId = noticeMessage.dynamicId;
                        messageTable.dynamicCommentId = noticeMessage.dynamicCommentId;
                        messageTable.image = noticeMessage.image;
                        messageTable.isRead = false;
                        messageTables.add(messageTable);
                    }
                }
                NoticeMessageDao.saveMessages(messageTables);
                MessageDispatcher.getInstance().saveUsers(userDataList);

                EventBus.getDefault().post(new MarkerEvent());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
