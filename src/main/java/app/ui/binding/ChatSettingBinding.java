/*
 * Holds direct references to the views of the chat settings layout so callers avoid repeated
 * lookups. An instance comes from inflate, which expands R.layout.activity_chat_setting and hands
 * the result to bind, or from bind alone on a view tree that is already inflated. bind looks up
 * twelve child ids in a fixed order, stops at the first one that is absent, and throws with that
 * id's resource name. Otherwise it builds the binding with every view set. All fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatSettingBinding implements ViewBinding {

  /**
   * Top-level view of the layout, returned by getRoot. bind casts the given root to LinearLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ItemView blacklist;

  @NonNull
  public final ItemView chatSync;

  @NonNull
  public final ItemView clearChat;

  @NonNull
  public final ItemView complaint;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LinearLayout imgsLay;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemView searchChat;

  @NonNull
  public final ItemView toppingSetting;

  /**
   * Takes the views in the same order bind finds them; the chatSyn argument is stored in the
   * chatSync field.
   */
  public ChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ItemView blacklist,
      @NonNull ItemView chatSyn, @NonNull ItemView clearChat,
      @NonNull ItemView complaint, @NonNull ImageView homeIcon,
      @NonNull LinearLayout imgsLay, @NonNull TextView nickname,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemView searchChat, @NonNull ItemView toppingSetting) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.blacklist = blacklist;
    this.chatSync = chatSyn;
    this.clearChat = clearChat;
    this.complaint = complaint;
    this.homeIcon = homeIcon;
    this.imgsLay = imgsLay;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchChat = searchChat;
    this.toppingSetting = toppingSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params from it
    // without adding the view; the adding happens below. When attachToParent is true, parent must
    // not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id throws after the view may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ChatSettingBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block on null, so reaching the return at its end means all
    // twelve views were found. Example: if avatar and blacklist exist but chat_syn does not, id is
    // R.id.chat_syn at the break and the exception names that resource.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blacklist;
      ItemView blacklist = ViewBindings.findChildViewById(rootView, id);
      if (blacklist == null) {
        break missingId;
      }

      id = R.id.chat_syn;
      ItemView chatSyn = ViewBindings.findChildViewById(rootView, id);
      if (chatSyn == null) {
        break missingId;
      }

      id = R.id.clear_chat;
      ItemView clearChat = ViewBindings.findChildViewById(rootView, id);
      if (clearChat == null) {
        break missingId;
      }

      id = R.id.complaint;
      ItemView complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.imgs_lay;
      LinearLayout imgsLay = ViewBindings.findChildViewById(rootView, id);
      if (imgsLay == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_chat;
      ItemView searchChat = ViewBindings.findChildViewById(rootView, id);
      if (searchChat == null) {
        break missingId;
      }

      id = R.id.topping_setting;
      ItemView toppingSetting = ViewBindings.findChildViewById(rootView, id);
      if (toppingSetting == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type throws ClassCastException
      // here, and only after every id check has passed.
      return new ChatSettingBinding((LinearLayout) rootView, avatar, blacklist, chatSyn, clearChat,
          complaint, homeIcon, imgsLay, nickname, recyclerView, refreshLayout, searchChat,
          toppingSetting);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
