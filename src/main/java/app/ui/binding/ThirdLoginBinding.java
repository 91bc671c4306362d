/*
 * Binds the include_third_login_layout, a LinearLayout root that contains a wechat_login
 * ImageView. bind reuses the root as the layout field and looks up only wechat_login, throwing
 * with its resource name if it is absent. inflate builds the tree, attaches it if asked and
 * forwards it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ThirdLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView wechatLogin;

  public ThirdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.layout = layout;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_third_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is set; a failing cast here throws ClassCastException instead of reaching
      // the error path, which only ever reports R.id.wechat_login.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.wechat_login;
      ImageView wechatLogin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // layout and rootView are passed as the same reference.
      return new ThirdLoginBinding((LinearLayout) rootView, layout, wechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
