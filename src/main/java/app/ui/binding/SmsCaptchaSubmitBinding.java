/*
 * Gives typed access to the views of the activity_sms_captcha_submit layout: a LinearLayout root
 * holding six views found by ID, namely a VerificationCodeEditText, two LinearLayouts and three
 * TextViews. inflate creates the root and passes it to bind. bind looks each view up by ID and
 * returns a complete holder, or throws naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.belvinex.vcedittext.VerificationCodeEditText;

public final class SmsCaptchaSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names follow the IDs with underscores dropped and camel case applied, e.g. noget_code
   * becomes nogetCode and sms_code becomes smsCode.
   */
  @NonNull
  public final TextView countdown;

  @NonNull
  public final LinearLayout countdownLay;

  @NonNull
  public final LinearLayout nogetCode;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView renewSend;

  @NonNull
  public final VerificationCodeEditText smsCode;

  public SmsCaptchaSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countdown, @NonNull LinearLayout countdownLay,
      @NonNull LinearLayout nogetCode, @NonNull TextView phoneNumber,
      @NonNull TextView renewSend,
      @NonNull VerificationCodeEditText smsCode) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.countdownLay = countdownLay;
    this.nogetCode = nogetCode;
    this.phoneNumber = phoneNumber;
    this.renewSend = renewSend;
    this.smsCode = smsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCaptchaSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCaptchaSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done separately. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sms_captcha_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCaptchaSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown;
      // findChildViewById takes its return type from the variable. A view found under this ID that
      // is not a TextView fails with ClassCastException at this assignment rather than yielding
      // null.
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdown_lay;
      LinearLayout countdownLay = ViewBindings.findChildViewById(rootView, id);
      if (countdownLay == null) {
        break missingId;
      }

      id = R.id.noget_code;
      LinearLayout nogetCode = ViewBindings.findChildViewById(rootView, id);
      if (nogetCode == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.renew_send;
      TextView renewSend = ViewBindings.findChildViewById(rootView, id);
      if (renewSend == null) {
        break missingId;
      }

      id = R.id.sms_code;
      // The code field is checked last. If only it is missing, the five earlier lookups succeed
      // and the exception names sms_code.
      VerificationCodeEditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      return new SmsCaptchaSubmitBinding((LinearLayout) rootView, countdown, countdownLay,
          nogetCode, phoneNumber, renewSend, smsCode);
    }
    // The numeric id is expanded to its resource name so the message identifies which element is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
