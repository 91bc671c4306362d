package account;

import android.media.RingtoneManager;

import com.blankj.utilcode.util.VibrateUtils;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.model.UsersNotifySettingModel;

import java.util.Iterator;
import java.util.List;

import app.im.MessageDispatcher;

/**
 * 消息通知器
 * 该类用于处理接收到的消息通知，包括播放通知声音和震动反馈。
 * 采用单例模式，确保在应用中只有一个实例。
 * 此类主要功能包括：
 * - 接收消息列表并根据用户设置决定是否发送通知。
 * - 检查消息是否由他人发送且不属于当前会话，以及是否应该忽略某些消息。
 * - 根据用户的通知设置播放声音或震动反馈。
 */
public class MessageNotifier {

    /**
     * This starts at 0, so the first qualifying batch always plays.
     */
    private long lastPlayTime; // 上次播放通知的时间
    private static MessageNotifier instance; // 单例实例

    /**
     * 获取单例实例
     * 如果实例尚未创建，则创建一个新的实例。
     *
     * @return 返回 MessageNotifier 的单例实例。
     */
    public static synchronized MessageNotifier getInstance() {
        if (instance == null) {
            instance = new MessageNotifier();
        }
        return instance;
    }

    /**
     * 通知消息列表
     * 根据用户的通知设置，播放通知声音和震动反馈。
     *
     * @param the_messages 消息列表，包含需要通知的消息对象。
     */
    public void notifyMessages(List<IMessageTable> the_messages) {
        try {
            boolean is_unread = false; // 标记是否有需要通知的消息
            // Messages from sender 10000 are skipped; the rest of the batch is still checked.
            // A null list throws into the catch.
            for (IMessageTable messageTable : the_messages) {
                // 如果发送者 uid 为 10000，则不通知
                if (messageTable.sender_uid == 10000) continue;
                // 如果消息不是自己发送的且不属于当前会话，则播放通知
                if (!messageTable.isSend && !messageTable.conversation.getTarget().session_id.equals(MessageDispatcher.getInstance().currentSessionId)) {
                    is_unread = true; // 标记有需要通知的消息
                    break;
                }
            }
            // 如果有需要通知的消息且距离上次播放已超过指定时间，则进行通知
            if (is_unread && System.currentTimeMillis() - lastPlayTime > (1.5) * 1000d) {
                // The time is stamped before playing, so calls within 1.5 * 1000 = 1,500 ms of
                // this one stay silent even if playback fails.
                lastPlayTime = System.currentTimeMillis();
                // A null setting enables both sound and vibration.
                final UsersNotifySettingModel notifySetupModel = NotifySettingsManager.getInstance().getSettings(); // 获取用户的通知设置
                // 检查用户是否开启了通知声音
                if (notifySetupModel == null || notifySetupModel.isNotifySound) {
                    // 播放默认通知声音
                    RingtoneManager.getRingtone(LocationCache.getInstance().getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
                }
                // 检查用户是否开启了震动反馈
                if (notifySetupModel == null || notifySetupModel.isNotifyShock) {
                    // 设置震动模式
                    long[] pattern = {0, 250, 250, 250}; // 等待 震动 停止 震动

                    // 启动震动
                    VibrateUtils.vibrate(pattern, -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
