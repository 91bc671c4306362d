/*
 * Binds the activity_security_center layout: five ItemView rows under account_destroy,
 * bind_alipay, bind_phone, bind_wechat and modify_pwd, plus a SmartRefreshLayout and a
 * security_level TextView. Either inflate overload builds the tree and calls bind, which requires
 * all seven children in that order and stores them with the LinearLayout root. The binding holds
 * references only; what each row does is up to the code that uses it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecurityCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemView accountDestroy;

  @NonNull
  public final ItemView bindAlipay;

  @NonNull
  public final ItemView bindPhone;

  @NonNull
  public final ItemView bindWechat;

  @NonNull
  public final ItemView modifyPwd;

  /**
   * Looked up by R.id.refreshLayout, the same id QrcodePayBinding uses. Each binding searches only
   * below its own root, so the two lookups do not clash.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView securityLevel;

  public SecurityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ItemView accountDestroy, @NonNull ItemView bindAlipay,
      @NonNull ItemView bindPhone, @NonNull ItemView bindWechat,
      @NonNull ItemView modifyPwd, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView securityLevel) {
    this.rootView = rootView;
    this.accountDestroy = accountDestroy;
    this.bindAlipay = bindAlipay;
    this.bindPhone = bindPhone;
    this.bindWechat = bindWechat;
    this.modifyPwd = modifyPwd;
    this.refreshLayout = refreshLayout;
    this.securityLevel = securityLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets it supply layout params without attaching.
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.account_destroy;
      // Each ItemView lookup is cast on assignment, so a different view class under one of these
      // ids throws ClassCastException instead of reaching the missing-view path.
      ItemView accountDestroy = ViewBindings.findChildViewById(rootView, id);
      if (accountDestroy == null) {
        break missingId;
      }

      id = R.id.bind_alipay;
      ItemView bindAlipay = ViewBindings.findChildViewById(rootView, id);
      if (bindAlipay == null) {
        break missingId;
      }

      id = R.id.bind_phone;
      ItemView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.bind_wechat;
      ItemView bindWechat = ViewBindings.findChildViewById(rootView, id);
      if (bindWechat == null) {
        break missingId;
      }

      id = R.id.modify_pwd;
      ItemView modifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwd == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.security_level;
      TextView securityLevel = ViewBindings.findChildViewById(rootView, id);
      if (securityLevel == null) {
        break missingId;
      }

      return new SecurityCenterBinding((LinearLayout) rootView, accountDestroy, bindAlipay,
          bindPhone, bindWechat, modifyPwd, refreshLayout, securityLevel);
    }
    // For example, if bind_phone is absent, accountDestroy and bindAlipay were found, id holds
    // R.id.bind_phone, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
