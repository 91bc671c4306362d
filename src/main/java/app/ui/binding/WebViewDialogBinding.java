/*
 * Binds a dialog layout that holds a single web view inside a frame root. inflate expands the
 * layout, and bind finds the web view, throwing a NullPointerException that names its id if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WebViewDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final WebView webView;

  public WebViewDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDialogBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed; the check and throw sit inline.
    int id = R.id.web_view;
    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout only after the web view is found.
    return new WebViewDialogBinding((FrameLayout) rootView, webView);
  }
}
