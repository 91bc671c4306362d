/*
 * Binds the fragment_receive_gift layout, whose root is a SmartRefreshLayout wrapping a
 * ShimmerRecyclerView. inflate creates the tree detached, optionally adds it to the parent, and
 * calls bind. bind finds recycler_view by id, or throws NullPointerException naming that id. Only
 * one child is looked up, because the refresh layout is the root rather than a descendant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * {@code fragment_receive_gift.xml} 布局的视图绑定。
 *
 * @see ViewBinding
 */
public final class ReceiveGiftBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ReceiveGiftBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent alone decides whether it joins the
    // parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so on failure id still equals R.id.recycler_view, and that is the
      // name the exception reports.
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // 根视图本身即为刷新布局
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rootView and refreshLayout end up as the same object, so settings applied through either
      // field act on one view. A root that is not a SmartRefreshLayout throws ClassCastException
      // at these casts.
      return new ReceiveGiftBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
