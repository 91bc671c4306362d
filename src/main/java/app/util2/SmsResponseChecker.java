/*
 * Treats an SMS code response as successful only when its code is 200, showing a failure toast
 * otherwise.
 */
package app.util2;

import com.netc.ayhjy.R;
import util.ToastUtils2;

public class SmsResponseChecker {
    public static boolean isSmsRequestSuccess(app.event.CodeMessageEvent response) {
        boolean result = false;
        try {
            // A null response throws here and is caught, so false is returned without the toast
            // being shown.
            if (response.code == 200) {
                result = true;
            }
            if (!result) {
                ToastUtils2.showToastResId(R.string.sms_code_request_failure);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
