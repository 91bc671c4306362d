/*
 * Holds typed references to the views of the red-packet sending layout, so callers can read the
 * blessing, amount and count fields and reach the send button without repeated lookups. Callers
 * get an instance from inflate, which inflates the layout and hands its root to bind, or call bind
 * directly on a root that is already inflated. bind resolves every required id in a fixed order.
 * It either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SendRedPacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText blessings;

  @NonNull
  public final TextView headTips;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCountLabel;

  /**
   * Backed by the view with id money_text. The constructor gives each view a field name that
   * differs from its layout id, so etAmount, tvTotalMoney (money_tips) and etCount (pack_num_text)
   * do not match the ids they come from.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final LinearLayout changeModeLayout;

  /**
   * Takes the views in the order bind looks them up, with parameter names that follow the layout
   * ids, and stores each one in a differently named field. Swapping two arguments of the same
   * type, such as two TextViews, would still compile but would point fields at the wrong views.
   */
  public SendRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText blessings, @NonNull TextView headTips,
      @NonNull TextView leftMoneyText, @NonNull TextView leftNumberText,
      @NonNull EditText moneyText, @NonNull TextView moneyTips,
      @NonNull EditText packNumText, @NonNull RelativeLayout redpackNumLay,
      @NonNull TextView rightNumberText, @NonNull TextView rightYuanText,
      @NonNull MaterialButton sendRedPack, @NonNull TextView switchType,
      @NonNull LinearLayout switchTypeLay) {
    this.rootView = rootView;
    this.blessings = blessings;
    this.headTips = headTips;
    this.tvAmountLabel = leftMoneyText;
    this.tvCountLabel = leftNumberText;
    this.etAmount = moneyText;
    this.tvTotalMoney = moneyTips;
    this.etCount = packNumText;
    this.countLayout = redpackNumLay;
    this.tvCountUnit = rightNumberText;
    this.tvAmountUnit = rightYuanText;
    this.btnSend = sendRedPack;
    this.tvChangeMode = switchType;
    this.changeModeLayout = switchTypeLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_send_red_packet, parent, false);
    // The root is attached by hand after inflation, so this path needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRedPacketBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // id keeps the last id tried, so after a break it names the first missing view. For example,
    // if blessings and head_tips are found but left_money_text is not, the message reports the
    // resource name of left_money_text and no later id is checked.
    missingId: {
      id = R.id.blessings;
      EditText blessings = ViewBindings.findChildViewById(rootView, id);
      if (blessings == null) {
        break missingId;
      }

      id = R.id.head_tips;
      TextView headTips = ViewBindings.findChildViewById(rootView, id);
      if (headTips == null) {
        break missingId;
      }

      id = R.id.left_money_text;
      TextView leftMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (leftMoneyText == null) {
        break missingId;
      }

      id = R.id.left_number_text;
      TextView leftNumberText = ViewBindings.findChildViewById(rootView, id);
      if (leftNumberText == null) {
        break missingId;
      }

      id = R.id.money_text;
      EditText moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.money_tips;
      TextView moneyTips = ViewBindings.findChildViewById(rootView, id);
      if (moneyTips == null) {
        break missingId;
      }

      id = R.id.pack_num_text;
      EditText packNumText = ViewBindings.findChildViewById(rootView, id);
      if (packNumText == null) {
        break missingId;
      }

      id = R.id.redpack_num_lay;
      RelativeLayout redpackNumLay = ViewBindings.findChildViewById(rootView, id);
      if (redpackNumLay == null) {
        break missingId;
      }

      id = R.id.right_number_text;
      TextView rightNumberText = ViewBindings.findChildViewById(rootView, id);
      if (rightNumberText == null) {
        break missingId;
      }

      // Looked up as rigth_yuan_text, while the matching parameter is named rightYuanText and the
      // field is tvAmountUnit.
      id = R.id.rigth_yuan_text;
      TextView rightYuanText = ViewBindings.findChildViewById(rootView, id);
      if (rightYuanText == null) {
        break missingId;
      }

      id = R.id.send_red_pack;
      MaterialButton sendRedPack = ViewBindings.findChildViewById(rootView, id);
      if (sendRedPack == null) {
        break missingId;
      }

      id = R.id.switch_type;
      TextView switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.switch_type_lay;
      LinearLayout switchTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (switchTypeLay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new SendRedPacketBinding((LinearLayout) rootView, blessings, headTips, leftMoneyText,
          leftNumberText, moneyText, moneyTips, packNumText, redpackNumLay, rightNumberText,
          rightYuanText, sendRedPack, switchType, switchTypeLay);
    }
    // getResourceName returns the id in its full package:type/entry form, and that string is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
