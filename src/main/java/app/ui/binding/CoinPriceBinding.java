/*
 * Binds the item_coin_price layout: a LinearLayout root holding content_lay, number, price and
 * tag_desc. bind looks up these four in order, reuses the root for rootLayout, and throws a
 * NullPointerException naming the first id that is absent. inflate only creates the tree and
 * forwards it to bind, so callers get every view as a non-null final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoinPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  /**
   * Refers to the same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tagDesc;

  public CoinPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLay, @NonNull TextView number,
      @NonNull TextView price, @NonNull LinearLayout rootLayout,
      @NonNull TextView tagDesc) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.number = number;
    this.price = price;
    this.rootLayout = rootLayout;
    this.tagDesc = tagDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPriceBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so the shared error path after the block can name
    // it; it is reassigned before each lookup.
    int id;
    missingId: {
      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot fail and leaves id
      // untouched; if tag_desc is then missing, id has been reassigned and the message names
      // tag_desc.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tag_desc;
      TextView tagDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagDesc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout.
      return new CoinPriceBinding((LinearLayout) rootView, contentLay, number, price, rootLayout,
          tagDesc);
    }
    // Reached only through a break; for example, if number exists but price does not, id equals
    // R.id.price and the message names price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
