/*
 * Opens the about screen or the contact tabs screen, each time choosing between a channel variant
 * looked up by class name and the built-in activity. A variant is started only when its class
 * loads and LocationCache reports review approval; otherwise the built-in class is used. Both
 * methods print and swallow any exception, so a failed launch opens nothing and the caller gets no
 * signal.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import account.LocationCache;

import com.belvinex.shejiao.activity.AboutActivity;
import com.belvinex.shejiao.activity.ContactTabsActivity;

public class ActivityLauncher {
    public static void openAboutActivity(Context context) {
        try {
            boolean isExistingClass = true;
            try {
                // Probe only: a missing class throws here, which clears the flag and makes the
                // branch below fall back to the built-in AboutActivity.
                Class.forName("com.belvinex.channel.activity.AboutActivity");
            } catch (Exception e) {
                isExistingClass = false;
                Log.d("test", "不存在渠道MainActivity");
            }
            // Use the channel activity only when it is present and the flag is set
            if (LocationCache.getInstance().isReviewApproved() && isExistingClass) {
                Intent intent = new Intent(context, Class.forName("com.belvinex.channel.activity.AboutActivity"));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, AboutActivity.class);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openContactTabs(Context context, int tabPosition) {
        try {
            boolean isExistingClass = true;
            try {
                Class.forName("com.belvinex.channel.activity.ContactTabsActivity");
            } catch (Exception e) {
                isExistingClass = false;
                Log.d("test", "不存在渠道MainActivity");
            }
            if (LocationCache.getInstance().isReviewApproved() && isExistingClass) {
                Intent intent = new Intent(context, Class.forName("com.belvinex.channel.activity.ContactTabsActivity"));
                // The same tab_position extra is set on either target, so whichever activity opens
                // receives the requested tab under one key.
                intent.putExtra("tab_position", tabPosition);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ContactTabsActivity.class);
                intent.putExtra("tab_position", tabPosition);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
