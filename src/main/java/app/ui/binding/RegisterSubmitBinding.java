/*
 * Binds the activity_register_submit layout: an avatar, a birthday row, female and male rows each
 * made of a layout, an icon and a text, a nickname field and a submit button. inflate builds the
 * tree and forwards its root to bind. bind resolves all eleven children by id in a fixed order and
 * keeps them in final fields alongside the LinearLayout root. No listeners or state are set up
 * here; callers act on the exposed views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayLay;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final LinearLayout femaleLay;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final LinearLayout maleLay;

  @NonNull
  public final TextView maleText;

  /**
   * Typed as AppCompatEditText, so the view under nickname_edit must be an instance of that class.
   */
  @NonNull
  public final AppCompatEditText nicknameEdit;

  @NonNull
  public final MaterialButton submit;

  public RegisterSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView birthday,
      @NonNull LinearLayout birthdayLay, @NonNull ImageView femaleIcon,
      @NonNull LinearLayout femaleLay, @NonNull TextView femaleText,
      @NonNull ImageView maleIcon, @NonNull LinearLayout maleLay,
      @NonNull TextView maleText, @NonNull AppCompatEditText nicknameEdit,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.birthday = birthday;
    this.birthdayLay = birthdayLay;
    this.femaleIcon = femaleIcon;
    this.femaleLay = femaleLay;
    this.femaleText = femaleText;
    this.maleIcon = maleIcon;
    this.maleLay = maleLay;
    this.maleText = maleText;
    this.nicknameEdit = nicknameEdit;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached, with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is always the inflated view. Attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatar;
      // Each lookup's result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException instead of taking the missing-view break.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_lay;
      LinearLayout birthdayLay = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLay == null) {
        break missingId;
      }

      id = R.id.female_icon;
      ImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.female_lay;
      LinearLayout femaleLay = ViewBindings.findChildViewById(rootView, id);
      if (femaleLay == null) {
        break missingId;
      }

      id = R.id.female_text;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.male_icon;
      ImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.male_lay;
      LinearLayout maleLay = ViewBindings.findChildViewById(rootView, id);
      if (maleLay == null) {
        break missingId;
      }

      id = R.id.male_text;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = R.id.nickname_edit;
      AppCompatEditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires a LinearLayout root.
      return new RegisterSubmitBinding((LinearLayout) rootView, avatar, birthday, birthdayLay,
          femaleIcon, femaleLay, femaleText, maleIcon, maleLay, maleText, nicknameEdit, submit);
    }
    // For example, a layout with no male_icon leaves id equal to R.id.male_icon. The views from
    // avatar through female_text were found but are dropped, and the exception names male_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
