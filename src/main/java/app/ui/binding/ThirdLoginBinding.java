package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for include_third_login_layout; layout and rootView always hold the same LinearLayout.
 */
public final class ThirdLoginBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final LinearLayout layout;

  @OooO0Oo.o000O000_2
  public final ImageView wechatLogin;

  public ThirdLoginBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 LinearLayout layout, @OooO0Oo.o000O000_2 ImageView wechatLogin) {
    this.rootView = rootView;
    this.layout = layout;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ThirdLoginBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ThirdLoginBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_third_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ThirdLoginBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when wechat_login is also missing.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.wechat_login;
      ImageView wechatLogin = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      return new ThirdLoginBinding((LinearLayout) rootView, layout, wechatLogin);
    }
    // wechat_login is the only lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
