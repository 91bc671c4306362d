/*
 * Renders chat messages with one layout per item type. The constructor maps types to layouts and
 * registers the child views that take clicks and long clicks. convert then sends each row to a
 * bind method for its content. Every bind method except bindNotice calls bindBase, which shows the
 * send-failure icon for the user's own messages, loads the avatar and binds time and recall state;
 * most also call bindReadStatus. Avatar URLs and nicknames are cached per sender uid in two
 * SparseArrays that loadAvatar and bindRecall both fill from IMContactDao, so a lookup by one
 * serves the other. Each method catches and prints its own exceptions.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;
import com.belvinex.shejiao.ui.widget.AudioPlayAnimView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import account.ConfigManager;
import account.LoginManager;
import app.contacts.IMContactDao;
import app.util2.ImageLoaderHelper;
import app.util2.TimeFormatter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import androidx.annotation.NonNull;

public class IMessageAdapter extends BaseMultiItemQuickAdapter<IMessageTable, BaseViewHolder> {

    /**
     * Keyed by sender uid. loadAvatar and bindRecall fill it together with nicknames whenever they
     * fetch a contact, and an empty entry sends the next bind back to IMContactDao.
     */
    public SparseArray<String> avatarUrls = new SparseArray<>(); //头像地址缓存
    /**
     * Uses the same keys as avatarUrls; bindRecall reads it to name the sender of a recalled
     * message.
     */
    public SparseArray<String> nicknames = new SparseArray<>(); //昵称缓存

    /**
     * The types come in pairs: 0/1 text, 2/3 image, 4/5 sticker, 6/7 location, 8/9 voice, 10/11
     * gift, 12/13 red packet, and 15/16 a further image pair. Each pair picks two layouts for the
     * same content, and convert routes both members to one bind method, so both layouts need the
     * view ids that method reads.
     */
    public IMessageAdapter(List<IMessageTable> data) {
        super(data);
        //消息类型对应的布局
        addItemType(0, R.layout.item_imessage_01_01);
        addItemType(1, R.layout.item_imessage_01_02);
        addItemType(2, R.layout.item_imessage_02_01);
        addItemType(3, R.layout.item_imessage_02_02);
        addItemType(15, R.layout.item_imessage_09_01);
        addItemType(16, R.layout.item_imessage_09_02);
        addItemType(4, R.layout.item_imessage_03_01);
        addItemType(5, R.layout.item_imessage_03_02);
        addItemType(6, R.layout.item_imessage_04_01);
        addItemType(7, R.layout.item_imessage_04_02);
        addItemType(8, R.layout.item_imessage_05_01);
        addItemType(9, R.layout.item_imessage_05_02);
        addItemType(10, R.layout.item_imessage_06_01);
        addItemType(11, R.layout.item_imessage_06_02);
        addItemType(12, R.layout.item_imessage_07_01);
        addItemType(13, R.layout.item_imessage_07_02);
        addItemType(14, R.layout.item_imessage_08);
        // Types 17 and 101 have no case in the convert switch, so rows of those types get nothing
        // bound.
        addItemType(17, R.layout.item_imessage_09);
        addItemType(101, R.layout.item_imessage_not_support);

        // avatar, message_send_fail and publish get clicks only, while message_text and
        // message_sticker get long clicks only. The other ids get both kinds of click. An id only
        // takes effect in rows whose layout contains that view.
        addChildLongClickViewIds(R.id.message_text, R.id.redpack_content_layout, R.id.voice_content_lay, R.id.gift_content_lay,
                R.id.message_sticker, R.id.location_content_lay, R.id.message_img);

        addChildClickViewIds(R.id.redpack_content_layout, R.id.voice_content_lay, R.id.gift_content_lay, R.id.location_content_lay,
                R.id.message_img, R.id.avatar, R.id.message_send_fail, R.id.publish);
    }

    //加载头像
    public final void loadAvatar(IMessageTable item, CircleImageView avatar) {
        try {
            // The cache is read first, and IMContactDao is only queried when the cached URL is
            // null or empty; that lookup fills both caches from the same contact. A contact that
            // is not found leaves both caches empty, so the lookup repeats on the next bind.
            String avatarUrl = avatarUrls.get(item.sender_uid);
            boolean isSelf = LoginManager.getInstance().getLoginUser() != null && item.sender_uid == LoginManager.getInstance().getLoginUser().uid; //是否自身
            if (TextUtils.isEmpty(avatarUrl)) { //无缓存
                IMContactTable contact = IMContactDao.getContact(item.sender_uid);
                if (contact != null) {
                    avatarUrl = contact.avatarUrl;
                    avatarUrls.put(item.sender_uid, avatarUrl);
                    nicknames.put(item.sender_uid, contact.nickname);
                }
            }
            // For the logged-in user, the current login avatar always replaces the cached one, so
            // a changed own avatar shows on the next bind. The contact lookup above still runs on
            // a cache miss even for the user's own messages.
            if (isSelf) { //自身
                if (LoginManager.getInstance().getLoginUser() != null)
                    avatarUrl = LoginManager.getInstance().getLoginUser().avatarUrl;
                else avatarUrl = null;
            }
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, avatarUrl,
                    R.mipmap.default_avatar, R.mipmap.default_avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IMessageTable item) {
        try {
            // A row whose type has no case is left as the recycled holder had it, because nothing
            // here resets its views.
            switch (item.getItemType()) {

                case 0:
                    bindText(holder, item);
                    break;
                case 2:
                    bindImage(holder, item);
                    break;
                case 4:
                    bindSticker(holder, item);
                    break;
                case 6:
                    bindLocation(holder, item);
                    break;
                case 8:
                    bindVoice(holder, item);
                    break;
                case 10:
                    bindGift(holder, item);
                    break;
                case 12:
                    bindRedPack(holder, item);
                    break;

                case 1:
                    bindText(holder, item);
                    break;
                case 3:
                    bindImage(holder, item);
                    break;
                case 5:
                    bindSticker(holder, item);
                    break;
                case 7:
                    bindLocation(holder, item);
                    break;
                case 9:
                    bindVoice(holder, item);
                    break;
                case 11:
                    bindGift(holder, item);
                    break;
                case 13:
                    bindRedPack(holder, item);
                    break;
                case 15:
                    bindImage(holder, item);
                    break;
                case 16:
                    bindImage(holder, item);
                    break;

                case 14:
                    bindNotice(holder, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定文本消息
     */
    public final void bindText(BaseViewHolder holder, IMessageTable item) {
        try {
            // bindBase and bindReadStatus each catch their own exceptions, so a failure there
            // still lets the text below be set.
            bindBase(holder, item);
            bindReadStatus(holder, item);

            // The text is set even for recalled messages, because bindRecall hides msg_content_lay
            // rather than clearing its content.
            TextView text = holder.getView(R.id.message_text);
            text.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定自定义贴图
     *
     * @param holder viewHolder
     * @param item   消息类
     */
    public final void bindSticker(BaseViewHolder holder, IMessageTable item) {
        try {
            bindBase(holder, item);
            bindReadStatus(holder, item);

            ImageView sticker = holder.getView(R.id.message_sticker);
            // The animated URI takes priority. stickerUri is only used when stickerAnimatedUri is
            // null or empty, and both branches pass default_sticker_bg for both drawable
            // arguments.
            if (!TextUtils.isEmpty(item.stickerAnimatedUri)) {
                ImageLoaderHelper.loadImageWithError(getContext(),
                        sticker, item.stickerAnimatedUri,
                        R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            } else {
                ImageLoaderHelper.loadWebpImageWithError(getContext(),
                        sticker, item.stickerUri,
                        R.drawable.default_sticker_bg, R.drawable.default_sticker_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定语音消息
     */
    public final void bindVoice(BaseViewHolder holder, IMessageTable item) {
        try {
            bindBase(holder, item);
            bindReadStatus(holder, item);

            TextView text = holder.getView(R.id.message_voice);
            AudioPlayAnimView anim = holder.getView(R.id.voice_anim);
            // The animation state is taken from item.isPlayVoice on every bind. A recycled holder
            // therefore stops an animation left running by another row, and an animation only
            // starts when the flag is set and the row is bound again.
            if (item.isPlayVoice) anim.playFrames();
            else anim.stopFrames();

            text.setText(getContext().getResources().getString(R.string.voice_message_duration, item.duration));

            boolean isSelf = LoginManager.getInstance().getLoginUser() != null && item.sender_uid == LoginManager.getInstance().getLoginUser().uid;
            // Only messages from others touch unread_dot: it is GONE once voiceIsRead is true and
            // VISIBLE before that. For the user's own messages the view is neither fetched nor
            // changed.
            if (!isSelf) {
                ImageView unreadDot = holder.getView(R.id.unread_dot);
                unreadDot.setVisibility(item.voiceIsRead ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定位置消息
     */
    public final void bindLocation(BaseViewHolder holder, IMessageTable item) {
        try {
            bindBase(holder, item);
            bindReadStatus(holder, item);

            ImageView img = holder.getView(R.id.location_img);
            TextView title = holder.getView(com.alipay.sdk.R.id.title);
            TextView content = holder.getView(R.id.content);
            int h = com.blankj.utilcode.util.SizeUtils.dp2px(130);
            // The requested map is the screen width minus 100dp by 130dp, in pixels. With a width
            // of 1080 at density 3, that is 780*390.
            int w = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(100);
            // Without a configured web API key, the bundled im_location_img is shown instead of a
            // remote static map.
            if (TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getAmapWebApiKey())) {
                ImageLoaderHelper.loadResImageWithError(getContext(), img, R.mipmap.im_location_img,
                        R.mipmap.default_location_img, R.mipmap.default_location_img);
            } else {
                // The coordinates are placed longitude first and then latitude, the size is
                // written as w*h and the zoom is fixed at 14. The key is read from the config a
                // second time for the URL.
                String url = "https://restapi.amap.com/v3/staticmap?location=" + item.longitude
                        + "," + item.latitude + "&zoom=14" + "&size=" + w
                        + "*" + h + "&key=" + ConfigManager.getInstance().getConfig().getAmapWebApiKey();
                ImageLoaderHelper.loadImageWithError(getContext(), img,
                        url, R.mipmap.default_location_img, R.mipmap.default_location_img);
            }
            title.setText(item.addressTitle);
            content.setText(item.address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定红包消息
     */
    public final void bindRedPack(BaseViewHolder holder, IMessageTable item) {
        try {
            // Only the shared avatar, time, failure icon and recall state are bound; unlike text
            // or images, red packet rows get no read status.
            bindBase(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定礼物消息
     */
    public final void bindGift(BaseViewHolder holder, IMessageTable item) {
        try {
            bindBase(holder, item);

            TextView giftTitle = holder.getView(R.id.gift_title);
            TextView giftContent = holder.getView(R.id.gift_content);
            ImageView giftImg = holder.getView(R.id.gift_img);

            giftTitle.setText(item.giftTitle);
            // A positive giftPrice switches to the format string that combines content and price.
            // A zero or negative price shows content alone.
            if (item.giftPrice > 0) {
                giftContent.setText(getContext().getString(R.string.imessage_gift_content_price_format, item.content, item.giftPrice));
            } else {
                giftContent.setText(item.content);
            }
            // Unlike the other images in this adapter, this load passes no fallback drawables.
            ImageLoaderHelper.loadWebpImage(getContext(),
                    giftImg, item.giftUrl); //加载图片
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定图片消息
     */
    public final void bindImage(BaseViewHolder holder, IMessageTable item) {
        try {
            ImageView imageView = holder.getView(R.id.message_img);

            // Limits example: if ScreenUtils.getScreenWidth() is 1000 and ScreenUtils.getScreenHeight() is 2000, the width stays within 350
            // to 650 and the height within 160 to 900.
            int maxWidth = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.65);
            int maxHeight = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 0.45);

            int minWidth = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.35);
            int minHeight = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 0.08);

            //适配控件宽度、高度最大值、最小值
            int w_al;
            int h_al;
            // An imgW or imgH of zero makes these rates infinite, because the division is in
            // double. The int casts below then produce 0, which the check after the minimum step
            // turns into a minWidth square.
            double maxW_scaleRate = maxWidth / (double) item.imgW;
            double maxH_scaleRate = maxHeight / (double) item.imgH;
            // Examples with the limits 650/900 and 350/160: a 2000x500 image takes the else
            // branch, first fits 500 high, is found 2000 wide, and becomes 650x162. A 100x100
            // image stays 100x100 here and is enlarged below.
            if (maxW_scaleRate > maxH_scaleRate) { //取小的比例
                w_al = Math.min(item.imgW, maxWidth);
                h_al = (int) (w_al / (double) item.imgW * item.imgH);
                if (h_al > maxHeight) {
                    w_al = (int) (maxHeight / (double) h_al * w_al);
                    h_al = maxHeight;
                }
            } else {
                h_al = Math.min(item.imgH, maxHeight);
                w_al = (int) (h_al / (double) item.imgH * item.imgW);
                if (w_al > maxWidth) {
                    h_al = (int) (maxWidth / (double) w_al * h_al);
                    w_al = maxWidth;
                }
            }
            //小于最小值时，按最小值放大
            if (w_al < minWidth || h_al < minHeight) {
                // A flat image grows by height and a narrow or square one by width, and the grown
                // side is then capped, so the aspect ratio can change. For example, 400x20 gives
                // 160/20*400 = 3200, which is capped to 650, so the result is 650x160; 100x100
                // gives 350x350.
                if (w_al > h_al && h_al < minHeight) {
                    w_al = (int) (minHeight / (double) h_al * w_al);
                    if (w_al > maxWidth) w_al = maxWidth;
                    h_al = minHeight;
                } else {
                    h_al = (int) (minWidth / (double) w_al * h_al);
                    if (h_al > maxHeight) h_al = maxHeight;
                    w_al = minWidth;
                }
            }

            if (w_al == 0 || h_al == 0) {
                w_al = minWidth;
                h_al = minWidth;
            }

            //设置ImageView宽度、高度
            ViewGroup.LayoutParams imgLp = imageView.getLayoutParams();
            imgLp.width = w_al;
            imgLp.height = h_al;
            imageView.setLayoutParams(imgLp);

            //加载图片
            boolean isSelf = LoginManager.getInstance().getLoginUser() != null && item.sender_uid == LoginManager.getInstance().getLoginUser().uid;
            // The user's own messages show the file at localPath while it exists on disk. Every
            // other message, including an own message whose file is gone, loads fileUrl.
            if (isSelf && com.blankj.utilcode.util.FileUtils.isFileExists(item.localPath)) {
                ImageLoaderHelper.loadImageWithError(getContext(),
                        imageView, item.localPath,
                        R.drawable.default_img_bg, R.drawable.default_img_bg);
            } else {
                ImageLoaderHelper.loadWebpImageWithError(getContext(),
                        imageView, item.fileUrl,
                        R.drawable.default_img_bg, R.drawable.default_img_bg);
            }

            //绑定消息共有属性
            bindBase(holder, item);
            bindReadStatus(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定通知消息
     */
    public final void bindNotice(BaseViewHolder holder, IMessageTable item) {
        try {
            // Notices get only the time and the text, with no avatar, failure icon, read status or
            // recall handling.
            bindTime(holder, item); //时间

            TextView message = holder.getView(R.id.message);
            message.setText(item.content);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定消息共有属性
     */
    public final void bindBase(BaseViewHolder holder, IMessageTable item) {
        try {
            CircleImageView avatarView = holder.getView(R.id.avatar);
            boolean isSelf = LoginManager.getInstance().getLoginUser() != null && item.sender_uid == LoginManager.getInstance().getLoginUser().uid; //是否自身
            // The failure icon is only fetched for the user's own messages. Status 0 or 1 hides it
            // with INVISIBLE, which keeps its space, and any other status shows it.
            if (isSelf) {
                ImageView sendFailView = holder.getView(R.id.message_send_fail);
                if (item.status == 0
                        || item.status == 1) {
                    sendFailView.setVisibility(View.INVISIBLE); //发送成功、发送中
                } else {
                    sendFailView.setVisibility(View.VISIBLE); //发送失败
                }
            }
            // This order helps the caches: on a cache miss, loadAvatar also stores the nickname,
            // so bindRecall finds it without a second IMContactDao query.
            loadAvatar(item, avatarView); //加载头像
            bindTime(holder, item); //时间
            bindRecall(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定时间
     */
    public final void bindTime(BaseViewHolder holder, IMessageTable item) {
        try {
            TextView messageTime = holder.getView(R.id.message_time);
            // Both branches set the visibility, so a recycled row never keeps a timestamp from
            // another message. sendTime is read as milliseconds since the epoch, as the Date
            // constructor expects.
            if (item.isTimeShow) {
                messageTime.setVisibility(View.VISIBLE);
                messageTime.setText(TimeFormatter.formatTimeAuto(new Date(item.sendTime), true));
            } else {
                messageTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定已读标记
     */
    public final void bindReadStatus(BaseViewHolder holder, IMessageTable item) {
        try {
            boolean isSelf = LoginManager.getInstance().getLoginUser() != null && item.sender_uid == LoginManager.getInstance().getLoginUser().uid; //是否自身
            if (isSelf) {
                TextView readStatus = holder.getView(R.id.read_status);
                // Read status is shown only when three things hold: the login user is a member,
                // status is 0 or 1 (the values bindBase treats as not failed), and the
                // conversation target's to_account is not 10002. Otherwise it is hidden. A null
                // conversation or target throws here, and the catch leaves read_status as the
                // recycled row had it.
                if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().isMember
                        && (item.status == 0 || item.status == 1)
                        && item.conversation.getTarget().to_account != 10002) { //会员、已发送成功的消息才显示已读
                    readStatus.setVisibility(View.VISIBLE);
                    boolean isTargetRead = item.msgIsRead;
                    readStatus.setText(isTargetRead ? R.string.have_read : R.string.unread);
                } else {
                    readStatus.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定撤回提示
     */
    public final void bindRecall(BaseViewHolder holder, IMessageTable item) {
        try {
            TextView recall = holder.getView(R.id.recall);
            View msgContentLay = holder.getView(R.id.msg_content_lay);
            boolean isSelf = LoginManager.getInstance().getLoginUser() != null && item.sender_uid == LoginManager.getInstance().getLoginUser().uid; //是否自身
            // A recalled message hides msg_content_lay and shows a notice. The notice uses
            // recall_message_02 for the user's own messages, recall_message_03 with the sender's
            // nickname when one is cached or found, and recall_message_01 otherwise.
            if (item.isRecall) { //此消息已撤回
                recall.setVisibility(View.VISIBLE); //显示'撤回消息提示'
                msgContentLay.setVisibility(View.GONE); //隐藏消息内容
                if (isSelf) { //自身撤回
                    recall.setText(R.string.recall_message_02);
                } else {
                    // On a cache miss, IMContactDao is queried and both the nickname and the
                    // avatar URL are stored, as loadAvatar does.
                    String nickname = nicknames.get(item.sender_uid);//获取名字缓存
                    if (TextUtils.isEmpty(nickname)) {
                        IMContactTable c = IMContactDao.getContact(item.sender_uid);
                        if (c != null) {
                            nickname = c.nickname;
                            nicknames.put(item.sender_uid, nickname);
                            avatarUrls.put(item.sender_uid, c.avatarUrl);
                        }
                    }
                    if (!TextUtils.isEmpty(nickname)) { //撤回好友消息
                        recall.setText(getContext().getString(R.string.recall_message_03, nickname));
                    } else {
                        recall.setText(R.string.recall_message_01);
                    }
                }
            } else {
                // Both visibilities are restored for messages that are not recalled, because
                // holders move between recalled and normal rows.
                recall.setVisibility(View.GONE);
                msgContentLay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
