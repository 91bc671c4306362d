package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the two RecyclerViews of R.layout.activity_city_sel. The root must be a LinearLayout.
 */
public final class CitySelBinding implements ViewBinding {

  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final RecyclerView recyclerView1;

  @Nullability.NonNull
  public final RecyclerView recyclerView2;

  public CitySelBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull RecyclerView recyclerView1,
      @Nullability.NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static CitySelBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static CitySelBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attaching is done by addView below, so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_city_sel, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static CitySelBinding bind(@Nullability.NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view1 is checked first, so if both are missing, the error names only
      // recycler_view1.
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after both lookups have
      // succeeded.
      return new CitySelBinding((LinearLayout) rootView, recyclerView1, recyclerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
