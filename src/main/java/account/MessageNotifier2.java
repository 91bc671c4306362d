/*
 * Shows an in-app banner for a newly received chat message and opens that chat when the banner is
 * tapped. showNotification reduces a batch of messages to one received message, runs it past
 * sender, contact, rate and age checks, then builds an Alerter banner with the sender's avatar,
 * nickname and a preview from getPreviewText. The shown message is kept in lastTable, which
 * openChat reads at tap time, and lastNotifyTime throttles later calls.
 */
package account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.IMessageTable;

import java.util.Collections;
import java.util.List;

import app.contacts.IMContactDao;

import com.tapadoo.alerter.Alerter;

import app.util2.ImageLoaderHelper;

public class MessageNotifier2 {
	public IMessageTable lastTable;
	public static MessageNotifier2 instance;
	public long lastNotifyTime;

	public MessageNotifier2() {
	}

	public static synchronized MessageNotifier2 getInstance() {
		if (instance == null) {
			instance = new MessageNotifier2();
		}
		return instance;
	}

	private void openChat(Activity activity, View v) {

		Alerter.hide();

		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("to_account", lastTable.sender_uid);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	public final String getPreviewText(IMessageTable table)  {
		String text = null;
		try {
			// Types 0, 5 and 7 return content unchanged, and 1, 2 and 4 return a fixed bracketed
			// label. Type 3 wraps content in brackets, or gives a fixed label when content is
			// empty. Any other type leaves text null, and null is returned.
			switch (table.msgType) {
				case 0:
					text = table.content;
					break;
				case 1:
					text = "[图片]";
					break;
				case 2:
					text = "[语音]";
					break;
				case 3:
					text = TextUtils.isEmpty(table.content) ? "[贴图]" : "[" + table.content + "]";
					break;
				case 4:
					text = "[位置]";
					break;
				case 5:
				case 7:
					text = table.content;
					break;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return text;
	}


	public void showNotification(List<IMessageTable> tables) {
		try
		{
			if (tables == null || tables.size() == 0) {
				return;
			}
			// Reverses the caller's list in place, so the loop picks the last message of the
			// original order whose isSend is false; the caller sees the list reversed afterwards.
			Collections.reverse(tables);
			IMessageTable table = null;
			for (IMessageTable imessage : tables) {
				if (!imessage.isSend) {
					table = imessage;
					break;
				}
			}
			if (table == null) {
				return;
			}
			if(table.sender_uid == 10002 || table.sender_uid == 10000){
				return;
			}

			IMContactTable contact = IMContactDao.getContact(table.sender_uid);
			if (contact == null) {
				return;
			}
			// Within 3000 ms of the last shown banner nothing is shown. A skipped message does not
			// restart this window, because lastNotifyTime is only set further down.
			if (System.currentTimeMillis() - lastNotifyTime < 3000) {
				return;
			}

			// A message whose sendTime is more than 6000 ms behind now, e.g. 7000 ms, shows
			// nothing.
			if (System.currentTimeMillis() - table.sendTime > 6000) {
				return;
			}
			// This check also covers 10000 and 10002, so any sender_uid below 10000000 gets no
			// banner, but only after the contact lookup above has run.
			if(table.sender_uid < 10000000){
				return;
			}

			final Activity activity  = ActivityUtils.getTopActivity();

			if(activity instanceof ChatActivity){
				return;
			}

			this.lastTable = table;
			this.lastNotifyTime = System.currentTimeMillis();

			Alerter builder = Alerter.create(activity, R.layout.custom_notification_layout);
			builder.setBackgroundColorRes(R.color.app_color_transparent);
			builder.setDismissable(false);
			builder.show();

			builder.setOnClickListener(v -> {
				openChat(activity, v);
			});

			// The banner is already showing, so a null container leaves it up without avatar, name
			// or preview.
			if (builder.getLayoutContainer() != null) {
				RoundedImageView iconImage = builder.getLayoutContainer().findViewById(com.alipay.sdk.R.id.icon);
				TextView titleView = (AppCompatTextView) builder.getLayoutContainer().findViewById(com.alipay.sdk.R.id.title);
				TextView textView = (AppCompatTextView) builder.getLayoutContainer().findViewById(com.alipay.sdk.R.id.text);

				ImageLoaderHelper.loadWebpImageWithError(activity, iconImage, contact.avatarUrl,
						R.mipmap.default_avatar, R.mipmap.default_avatar);

				titleView.setText(contact.nickname);
				textView.setText(getPreviewText(table));
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}
}
