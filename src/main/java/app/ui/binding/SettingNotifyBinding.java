/*
 * Wraps the activity_setting_notify layout, a LinearLayout root with a refresh container and eight
 * ItemView rows, in one holder with a typed field per view. The one-argument inflate calls the
 * three-argument one with no parent, which inflates the layout and delegates to bind. bind
 * resolves each view by ID in a fixed order, then either constructs the holder or throws naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;

public final class SettingNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The eight svNotify fields map one to one onto the IDs sv_notify_01 through sv_notify_08, and
   * the numeral in each name matches the ID's suffix.
   */
  @NonNull
  public final ItemView svNotify01;

  @NonNull
  public final ItemView svNotify02;

  @NonNull
  public final ItemView svNotify03;

  @NonNull
  public final ItemView svNotify04;

  @NonNull
  public final ItemView svNotify05;

  @NonNull
  public final ItemView svNotify06;

  @NonNull
  public final ItemView svNotify07;

  @NonNull
  public final ItemView svNotify08;

  /**
   * Stores the views as given without checking them. bind is what ensures each one was found under
   * rootView.
   */
  public SettingNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemView svNotify01, @NonNull ItemView svNotify02,
      @NonNull ItemView svNotify03, @NonNull ItemView svNotify04,
      @NonNull ItemView svNotify05, @NonNull ItemView svNotify06,
      @NonNull ItemView svNotify07, @NonNull ItemView svNotify08) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.svNotify01 = svNotify01;
    this.svNotify02 = svNotify02;
    this.svNotify03 = svNotify03;
    this.svNotify04 = svNotify04;
    this.svNotify05 = svNotify05;
    this.svNotify06 = svNotify06;
    this.svNotify07 = svNotify07;
    this.svNotify08 = svNotify08;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root. When
    // attachToParent is true the root is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_setting_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingNotifyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that was not found.
    // For example, if sv_notify_04 is missing, the lookups for 01 to 03 succeed, the checks stop
    // there, and the message names sv_notify_04 even if later rows are missing too.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_notify_01;
      ItemView svNotify01 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify01 == null) {
        break missingId;
      }

      id = R.id.sv_notify_02;
      ItemView svNotify02 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify02 == null) {
        break missingId;
      }

      id = R.id.sv_notify_03;
      ItemView svNotify03 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify03 == null) {
        break missingId;
      }

      id = R.id.sv_notify_04;
      ItemView svNotify04 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify04 == null) {
        break missingId;
      }

      id = R.id.sv_notify_05;
      ItemView svNotify05 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify05 == null) {
        break missingId;
      }

      id = R.id.sv_notify_06;
      ItemView svNotify06 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify06 == null) {
        break missingId;
      }

      id = R.id.sv_notify_07;
      ItemView svNotify07 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify07 == null) {
        break missingId;
      }

      id = R.id.sv_notify_08;
      ItemView svNotify08 = ViewBindings.findChildViewById(rootView, id);
      if (svNotify08 == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new SettingNotifyBinding((LinearLayout) rootView, refreshLayout, svNotify01, svNotify02,
          svNotify03, svNotify04, svNotify05, svNotify06, svNotify07, svNotify08);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Because of
    // the throw, bind never returns a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
