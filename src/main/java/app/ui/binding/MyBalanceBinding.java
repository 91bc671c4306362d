/*
 * Gives typed access to the views of the activity_my_balance layout, whose root is a
 * RelativeLayout. One entry is a nested binding for an included toolbar layout rather than a plain
 * view. inflate creates the tree and hands it to bind. bind resolves four views by id plus the
 * include, wraps the include with ToolbarActionbarBinding.bind, and then constructs the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MyBalanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView commonProblem;

  /**
   * This holds a nested binding, not a view. It wraps the root of the layout included under
   * include_toolbar, and its views are reached through it.
   */
  @NonNull
  public final ToolbarActionbarBinding includeToolbar;

  @NonNull
  public final MaterialButton withdraw;

  public MyBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull LinearLayout bottomLay,
      @NonNull TextView commonProblem,
      @NonNull ToolbarActionbarBinding includeToolbar,
      @NonNull MaterialButton withdraw) {
    this.rootView = rootView;
    this.balance = balance;
    this.bottomLay = bottomLay;
    this.commonProblem = commonProblem;
    this.includeToolbar = includeToolbar;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout to match the cast done in bind.
    return rootView;
  }

  @NonNull
  public static MyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.common_problem;
      TextView commonProblem = ViewBindings.findChildViewById(rootView, id);
      if (commonProblem == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View because this id marks the root of an included layout; that
      // layout's own children are resolved by the nested bind below.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before withdraw is looked up, so anything it throws comes ahead of
      // the missing-view check for withdraw.
      ToolbarActionbarBinding binding_includeToolbar = ToolbarActionbarBinding.bind(includeToolbar);

      id = R.id.withdraw;
      MaterialButton withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the sibling
      // bindings.
      return new MyBalanceBinding((RelativeLayout) rootView, balance, bottomLay, commonProblem,
          binding_includeToolbar, withdraw);
    }
    // The id left over from the labeled block picks which resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
