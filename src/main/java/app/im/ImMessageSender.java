/*
 * Builds and sends instant-messaging payloads for the logged-in user and tracks their delivery in
 * the local message table. Every outgoing MsgData starts from buildMsgData, which stamps the
 * sender profile, synced time and device info; the typed builders then attach a chat message, read
 * receipt, command or recall. Chat messages are dispatched locally through MessageDispatcher, then
 * serialized with Gson and sent over the TIMClient, and the returned packet id is stored via
 * updateMessagePacket inside a class-wide lock. Image and voice messages are uploaded to OSS
 * first; the singleton is registered as upload listener, and its callbacks send the file message
 * or mark the row as status 4 for resend.
 */
package app.im;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.im.bean.IMCommandData;
import com.belvinex.shejiao.im.bean.IMReadData;
import com.belvinex.shejiao.im.bean.IMRecallData;
import com.belvinex.shejiao.im.bean.IMUserData;
import com.belvinex.shejiao.im.bean.Imessage;
import com.belvinex.shejiao.im.bean.MsgData;
import com.belvinex.shejiao.net.OSSFileUploadRequest;
import com.belvinex.tim.TIMClient;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.google.gson.Gson;

import app.constants.OssPaths;

import app.contacts.IMContactDao;
import app.contacts.IMessageDao;

import app.event.MessageItemEvent;

import app.location.dispatch.ListenerDispatcher;
import app.location.dispatch.LocationListener2;

import account.ConfigManager;
import account.LocationCache;
import account.LoginManager;
import account.TimeSync;

import org.greenrobot.eventbus.EventBus;

public class ImMessageSender implements LocationListener2 {

    public static ImMessageSender instance;

    /**
     * Lazily creates the shared instance and registers it with ListenerDispatcher only on that
     * first creation, so the OSS upload callbacks below are delivered to it.
     */
    public static ImMessageSender getInstance() {
        if (instance == null) {
            instance = new ImMessageSender();
            ListenerDispatcher.getInstance().addListener(instance);
        }
        return instance;
    }


    /**
     * Common envelope for every outgoing payload: sender profile from getCurrentUserData, a
     * timestamp from TimeSync rather than the device clock, fixed app and channel codes, and
     * device and app versions. fromUid falls back to 0 when nobody is logged in.
     */
    public final MsgData buildMsgData() {
        MsgData msgData = new MsgData();
        msgData.userData = getCurrentUserData();
        msgData.timestamp = TimeSync.getInstance().getCurrentTimeMillis();
        msgData.appid = 1032;
        msgData.channel = 1001;
        msgData.platform = "android";
        msgData.osVersion = DeviceUtils.getSDKVersionCode();
        msgData.appVersion = com.blankj.utilcode.util.AppUtils.getAppVersionName();
        msgData.platformCode = "shejiao_v1";
        msgData.fromUid = LoginManager.getInstance().getLoginUser() != null ? LoginManager.getInstance().getLoginUser().uid : 0;

        return msgData;
    }


    public final MsgData buildReadMsg(IMReadData readData) {
        MsgData msgData = buildMsgData();
        msgData.readData = readData;
        msgData.msgType = "read";
        return msgData;
    }


    public final MsgData buildCommandMsg(IMCommandData commandData) {
        MsgData msgData = buildMsgData();
        msgData.commandData = commandData;
        msgData.msgType = "command";
        return msgData;
    }


    public final MsgData buildRecallMsg(IMRecallData recallData) {
        MsgData msgData = buildMsgData();
        msgData.recallData = recallData;
        msgData.msgType = "recall";
        return msgData;
    }


    /**
     * Unlike the other builders, it also overwrites userData.coinNum with the balance the sender
     * will have after this message, as computed by calculateCoinBalance.
     */
    public final MsgData buildChatMsg(Imessage imessage) {
        MsgData msgData = buildMsgData();
        msgData.imessage = imessage;
        msgData.msgType = "msg";
        msgData.userData.coinNum = calculateCoinBalance(imessage);
        return msgData;
    }


    /**
     * Returns the sender's coin balance minus the per-message price when the message type is 0 to
     * 4 and the login user's chatPayModel is 0; for example, wallet coinNum 50 and price 2 give
     * 48. In every other case, including an exception such as a missing wallet or config, it
     * returns the current coinNum, or 0 when there is no login user or wallet.
     */
    public final int calculateCoinBalance(Imessage imessage) {
        try {
            if (imessage != null && (imessage.msgType == 0 || imessage.msgType == 1 || imessage.msgType == 2 || imessage.msgType == 3 || imessage.msgType == 4)) {
                if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().chatPayModel == 0) {
                    return LoginManager.getInstance().getLoginUser().wallet.coinNum - ConfigManager.getInstance().getConfig().getMsgCoinPrice();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().wallet != null ? LoginManager.getInstance().getLoginUser().wallet.coinNum : 0;
    }


    /**
     * Prefers the user's own row in the contact table for profile fields, so the payload matches
     * what is stored locally, and falls back field by field to the login user; chatPayModel and
     * reviewStatus always come from the login user. With no login user the returned object holds
     * only default values.
     */
    public final IMUserData getCurrentUserData() {
        IMUserData userData = new IMUserData();
        if (LoginManager.getInstance().getLoginUser() != null) {
            IMContactTable data = IMContactDao.getContact(LoginManager.getInstance().getLoginUser().uid);
            userData.uid = data != null ? (int) data.uid : LoginManager.getInstance().getLoginUser().uid;
            userData.sex = data != null ? data.sex : LoginManager.getInstance().getLoginUser().sex;
            userData.usersType = data != null ? data.UType : LoginManager.getInstance().getLoginUser().UType;
            userData.nickname = data != null ? data.nickname : LoginManager.getInstance().getLoginUser().nickname;
            userData.avatarUrl = data != null ? data.avatarUrl : LoginManager.getInstance().getLoginUser().avatarUrl;
            userData.isMember = data != null ? data.isMember : LoginManager.getInstance().getLoginUser().isMember;
            userData.birthday = data != null ? data.birthday : LoginManager.getInstance().getLoginUser().birthday;
            userData.chatPayModel = LoginManager.getInstance().getLoginUser().chatPayModel;
            userData.reviewStatus = LoginManager.getInstance().getLoginUser().reviewStatus;
        }
        return userData;
    }


    /**
     * Retries a stored message according to its row status. Status 2 or 3 rebuilds the payload and
     * sends it directly. Status 4 restarts the OSS upload from the saved ossPath and localPath, so
     * that onStart2 sends it later. Any other status does nothing.
     */
    public void resendMessage(IMessageTable messageTable, int msgType, int toUid) {
        try {
            // Types 6 and 7 are local tips, so they are recreated through sendTipsMessage rather
            // than sent to the peer.
            if (msgType == 7 || msgType == 6) {
                sendTipsMessage(msgType, messageTable.conversation.getTarget().to_account);
                return;
            }

            TIMClient client = IMClientManager.getInstance().getClient();
            if (client == null) {
                return;
            }
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }

            Imessage imessage = new Imessage();
            imessage.msgId = messageTable.msgId;
            imessage.msgType = messageTable.msgType;
            imessage.content = messageTable.content;
            imessage.toAccount = messageTable.conversation.getTarget().to_account;
            imessage.sendUid = LoginManager.getInstance().getLoginUser().uid;
            imessage.fileUrl = messageTable.fileUrl;
            // The local file path is left out of the payload; the peer only gets fileUrl.
            imessage.localPath = null;
            imessage.fileSize = messageTable.fileSize;
            imessage.imgW = messageTable.imgW;
            imessage.imgH = messageTable.imgH;
            imessage.isGif = messageTable.isGif;
            imessage.duration = messageTable.duration;
            imessage.stickerId = messageTable.stickerId;
            imessage.stickerUri = messageTable.stickerUri;
            imessage.stickerAnimatedUri = messageTable.stickerAnimatedUri;
            imessage.latitude = messageTable.latitude;
            imessage.longitude = messageTable.longitude;
            imessage.address = messageTable.address;
            imessage.addressTitle = messageTable.addressTitle;
            switch (messageTable.status) {
                case 2:
                case 3:
                    MsgData msgData = buildChatMsg(imessage);
                    msgData.toUid = toUid;
                    // Same class lock as sendMessage, so the packet id is saved before the lock is
                    // released.
                    synchronized (ImMessageSender.class) {
                    String packetId = client.sendMessage(String.valueOf(toUid), new Gson().toJson(msgData).getBytes());
                    msgData.packetId = packetId;
                    updateMessagePacket(packetId, messageTable.msgId);
                    }
                    break;
                case 4:
                    //重新上传
                    new OSSFileUploadRequest().request("belvinex", messageTable.ossPath, messageTable.localPath);
                    break;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Creates a type-7 tip message with localized text chosen by tipsType (7 or 6) and only
     * dispatches it locally through MessageDispatcher; it never goes through the TIMClient. Any
     * other tipsType leaves the text null and nothing happens.
     */
    public final void sendTipsMessage(int tipsType, int toAccount) {
        try {
            String msgContent = null;
            if (tipsType == 7) {
                msgContent = LocationCache.getInstance().getContext().getString(R.string.im_message_center_tips_01);
            } else if (tipsType == 6) {
                msgContent = LocationCache.getInstance().getContext().getString(R.string.im_message_center_tips_02);
            }

            if (!TextUtils.isEmpty(msgContent) && LoginManager.getInstance().getLoginUser() != null) {
                Imessage imessage = new Imessage();
                imessage.msgId = LocationCache.getInstance().generateUuid();
                imessage.msgType = 7;
                imessage.content = msgContent;
                imessage.toAccount = toAccount;
                imessage.status = 0;
                imessage.sendUid = LoginManager.getInstance().getLoginUser().uid;
                MsgData msgData = buildChatMsg(imessage);
                MessageDispatcher.getInstance().dispatchMessage(msgData);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //发布动态提示
    public final void sendPublishDynamicTips(int toAccount, String msgId) {
        // Adds a local type-101 tip only when the stored message exists and its conversation
        // target has isTipsPublishDynamic false. It returns early for account 10002 or when there
        // is no login user. The flag is not changed here, so the check repeats on each call.
        try {
            IMessageTable messageTable = IMessageDao.findByMsgId(msgId);
            if (messageTable == null || messageTable.conversation.getTarget().isTipsPublishDynamic) {
                return;
            }

            if (LoginManager.getInstance().getLoginUser() == null || toAccount == 10002) {
                return;
            }
            Imessage imessage = new Imessage();
            imessage.msgId = LocationCache.getInstance().generateUuid();
            imessage.msgType = 101;
            imessage.toAccount = toAccount;
            imessage.status = 0;
            imessage.sendUid = LoginManager.getInstance().getLoginUser().uid;
            MsgData msgData = buildChatMsg(imessage);
            MessageDispatcher.getInstance().dispatchMessage(msgData);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Command, read and recall payloads are sent at once, without the class lock and without
     * touching the message table; when there is no client they are dropped silently.
     */
    public void sendCommand(IMCommandData commandData) {
        TIMClient client = IMClientManager.getInstance().getClient();
        if (client == null) {
            return;
        }
        MsgData msgData = buildCommandMsg(commandData);
        String packetId = client.sendMessage(String.valueOf(commandData.toAccount), new Gson().toJson(msgData).getBytes());
        msgData.packetId = packetId;
    }


    public void sendRead(IMReadData readData) {
        TIMClient client = IMClientManager.getInstance().getClient();
        if (client == null) {
            return;
        }
        MsgData msgData = buildReadMsg(readData);
        String packetId = client.sendMessage(String.valueOf(readData.toUid), new Gson().toJson(msgData).getBytes());
        msgData.packetId = packetId;
    }


    public void sendRecall(IMRecallData recallData) {
        TIMClient client = IMClientManager.getInstance().getClient();
        if (client == null) {
            return;
        }
        MsgData msgData = buildRecallMsg(recallData);
        String packetId = client.sendMessage(String.valueOf(recallData.toAccount), new Gson().toJson(msgData).getBytes());
        msgData.packetId = packetId;
    }



    /**
     * Entry point for a new chat message. It is dispatched locally first, so it reaches
     * MessageDispatcher even when no send follows, and then the publish-dynamic tip is checked.
     * Status 6 or 7 stops after the tip. With no client, updateMessagePacket(null) sets the row to
     * status 2. Images (type 1) and voice (type 2) are only uploaded here and are sent later from
     * onStart2; every other type is sent at once.
     */
    public void sendMessage(Imessage imessage, int toUid) {
        try {
            MsgData msgData = buildChatMsg(imessage);
            msgData.toUid = toUid;
            MessageDispatcher.getInstance().dispatchMessage(msgData);

            sendPublishDynamicTips(imessage.toAccount, imessage.msgId);
            if (imessage.status == 6 || imessage.status == 7) {
                sendTipsMessage(imessage.status, imessage.toAccount);
                return;
            }
            TIMClient client = IMClientManager.getInstance().getClient();
            if (client == null) {
                updateMessagePacket(null, imessage.msgId);
                return;
            }

            if (imessage.msgType == 1) {
                uploadImage(imessage.msgId);
            } else if (imessage.msgType == 2) {
                uploadVoice(imessage.localPath, imessage.msgId);
            } else {
                // The ack of the packet waits on this lock (TimMessageListener) until its id is saved.
                synchronized (ImMessageSender.class) {
                String packetId = client.sendMessage(String.valueOf(toUid), new Gson().toJson(msgData).getBytes());
                msgData.packetId = packetId;
                updateMessagePacket(packetId, imessage.msgId);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Sends a message whose file has finished uploading; onStart2 calls it after storing fileUrl
     * and fileSize. The recipient is realToAccount, not the conversation target, and the packet id
     * is saved under the same class lock as sendMessage.
     */
    public final void sendFileMessage(IMessageTable messageTable) {
        try {
            TIMClient client = IMClientManager.getInstance().getClient();
            if (client == null) {
                return;
            }
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }

            Imessage imessage = new Imessage();
            imessage.msgId = messageTable.msgId;
            imessage.msgType = messageTable.msgType;
            imessage.content = messageTable.content;
            imessage.toAccount = messageTable.conversation.getTarget().to_account;
            imessage.sendUid = LoginManager.getInstance().getLoginUser().uid;
            imessage.fileUrl = messageTable.fileUrl;
            imessage.localPath = null;
            imessage.fileSize = messageTable.fileSize;
            imessage.imgW = messageTable.imgW;
            imessage.imgH = messageTable.imgH;
            imessage.isGif = messageTable.isGif;
            imessage.duration = messageTable.duration;
            MsgData msgData = buildChatMsg(imessage);
            msgData.toUid = messageTable.realToAccount;
            synchronized (ImMessageSender.class) {
            String packetId = client.sendMessage(String.valueOf(msgData.toUid), new Gson().toJson(msgData).getBytes());
            msgData.packetId = packetId;
            updateMessagePacket(packetId, messageTable.msgId);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores the packet id on the matching row. A null or empty id means nothing went out: status
     * becomes 2 and a MessageItemEvent is posted so listeners refresh the item. A non-empty id
     * keeps the current status and posts nothing. An unknown msgId does nothing.
     */
    public static void updateMessagePacket(String packetId, String msgId) {
        try {
            IMessageTable messageTable = IMessageDao.findByMsgId(msgId);
            if (messageTable == null) {
                return;
            }
            boolean isSended = !TextUtils.isEmpty(packetId);
            messageTable.status = isSended ? messageTable.status : 2;
            messageTable.packetId = packetId;
            IMessageDao.saveMessage(messageTable);
            if (!isSended) {
                EventBus.getDefault().post(new MessageItemEvent(messageTable));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * The upload callbacks find the row with findByOssPath on the upload's object key, so the
     * generated path is saved to the row before the request is made.
     */
    public final void uploadImage(String msgId) {
        try {
            IMessageTable messageTable = IMessageDao.findByMsgId(msgId);
            if (messageTable == null) {
                return;
            }

            String fileName = OssPaths.buildFileName("shejiao_v2/im/image/", LocationCache.getInstance().generateUuid(), FileUtils.getFileExtension(messageTable.localPath));
            messageTable.ossPath = fileName;
            IMessageDao.saveMessage(messageTable);
            new OSSFileUploadRequest().request("belvinex", fileName, messageTable.localPath);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Same as uploadImage, but the local path comes from the caller and is saved to the row as
     * well, so a later resend of a status-4 row can upload it again.
     */
    public final void uploadVoice(String localPath, String msgId) {
        try {
            IMessageTable messageTable = IMessageDao.findByMsgId(msgId);
            if (messageTable != null) {
                String fileName = OssPaths.buildFileName("shejiao_v2/im/voice/", LocationCache.getInstance().generateUuid(), FileUtils.getFileExtension(localPath));
                messageTable.localPath = localPath;
                messageTable.ossPath = fileName;
                IMessageDao.saveMessage(messageTable);
                new OSSFileUploadRequest().request("belvinex", fileName, localPath);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Treats the callback as a finished upload. The row matched by object key gets a public
     * fileUrl built from that key and a fileSize read from the uploaded file, and then
     * sendFileMessage sends it. An upload whose key matches no row is ignored.
     */
    @Override
    public void onStart2(PutObjectRequest item, PutObjectResult result) {
        try {
            Log.d("test", "上传成功");
            IMessageTable messageTable = IMessageDao.findByOssPath(item.getObjectKey());
            if (messageTable != null) {
                messageTable.fileUrl = "https://media.oss.example/" + item.getObjectKey();
                messageTable.fileSize = FileUtils.getFileLength(item.getUploadFilePath());
                IMessageDao.saveMessage(messageTable);

                sendFileMessage(messageTable);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Progress is not tracked.
     */
    @Override
    public void onProgress(PutObjectRequest item, long finishSize, long all) {

    }

    /**
     * Treats the callback as a failed upload, whatever the exception arguments hold. The row gets
     * status 4 and no fileUrl, which resendMessage later answers with a new upload, and a
     * MessageItemEvent refreshes the item.
     */
    @Override
    public void onComplete(PutObjectRequest item, ClientException response, ServiceException error) {
        try {
            Log.d("test", "上传失败");
            IMessageTable messageTable = IMessageDao.findByOssPath(item.getObjectKey());
            if (messageTable != null) {
                messageTable.status = 4;
                messageTable.fileUrl = null;
                IMessageDao.saveMessage(messageTable);
                EventBus.getDefault().post(new MessageItemEvent(messageTable));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
