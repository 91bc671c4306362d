package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.itemview.ItemView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Holds the views of R.layout.channel_activity_about. The toolbar comes in through an include and
 * is exposed as its own nested binding, not as a raw view.
 */
public final class AboutBinding2 implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final ItemView agreementView;

  @OooO0Oo.o000O000_2
  public final TextView companyName;

  @OooO0Oo.o000O000_2
  public final TextView contactPrimary;

  @OooO0Oo.o000O000_2
  public final ToolbarActionbarBinding includeToolbar;

  @OooO0Oo.o000O000_2
  public final ImageView logo;

  @OooO0Oo.o000O000_2
  public final ItemView privacyPolicyView;

  @OooO0Oo.o000O000_2
  public final ItemView versionView;

  public AboutBinding2(@OooO0Oo.o000O000_2 RelativeLayout rootView,
      @OooO0Oo.o000O000_2 ItemView agreementView, @OooO0Oo.o000O000_2 TextView companyName,
      @OooO0Oo.o000O000_2 TextView contactPrimary,
      @OooO0Oo.o000O000_2 ToolbarActionbarBinding includeToolbar, @OooO0Oo.o000O000_2 ImageView logo,
      @OooO0Oo.o000O000_2 ItemView privacyPolicyView, @OooO0Oo.o000O000_2 ItemView versionView) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.companyName = companyName;
    this.contactPrimary = contactPrimary;
    this.includeToolbar = includeToolbar;
    this.logo = logo;
    this.privacyPolicyView = privacyPolicyView;
    this.versionView = versionView;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static AboutBinding2 inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static AboutBinding2 inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channel_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static AboutBinding2 bind(@OooO0Oo.o000O000_2 View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // The _iv ids back ItemView fields named ...View. The cast throws if the layout puts another
      // view type under these ids.
      id = R.id.agreement_iv;
      ItemView agreementView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // The id is contact_01 but the field is contactPrimary. Match the layout by id, not by field
      // name.
      id = R.id.contact_01;
      TextView contactPrimary = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (contactPrimary == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Kept as a plain View because only the nested binding's bind consumes it.
      View includeToolbar = OooO0OO_2.OooO00o(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before logo and the later views are looked up, so any failure inside
      // it surfaces first.
      ToolbarActionbarBinding binding_includeToolbar = ToolbarActionbarBinding.bind(includeToolbar);

      id = R.id.logo;
      ImageView logo = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy_policy_iv;
      ItemView privacyPolicyView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.version_iv;
      ItemView versionView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise ClassCastException is thrown after every
      // lookup has passed.
      return new AboutBinding2((RelativeLayout) rootView, agreementView, companyName, contactPrimary,
          binding_includeToolbar, logo, privacyPolicyView, versionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
