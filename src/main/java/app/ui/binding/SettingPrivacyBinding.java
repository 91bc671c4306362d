/*
 * Binds the privacy settings layout and exposes its refresh container and one item row as typed
 * fields. inflate builds the layout detached and passes its root to bind. bind looks up both ids
 * in order and constructs the binding only if both are present; otherwise it throws with the
 * resource name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SettingPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemView svRecommend01;

  public SettingPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemView svRecommend01) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.svRecommend01 = svRecommend01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. The parent, if
    // given, only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPrivacyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // On a break, id still holds the id that failed. For example, it holds R.id.sv_recommend_01
    // when the refresh layout exists but the item row does not.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_recommend_01;
      ItemView svRecommend01 = ViewBindings.findChildViewById(rootView, id);
      if (svRecommend01 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new SettingPrivacyBinding((LinearLayout) rootView, refreshLayout, svRecommend01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
