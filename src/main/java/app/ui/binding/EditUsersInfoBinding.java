package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;
import com.belvinex.shejiao.widget.rewrite.NoTouchEventTagContainerLayout;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Holds typed references to the views of activity_edit_users_info, resolved once when bound. Every
 * field is final, so a binding never switches to a different view after construction.
 */
public final class EditUsersInfoBinding implements OooO0O0_2 {
  /**
   * This is the inflated layout root itself. bind casts it, so the layout's top element has to be
   * a LinearLayout.
   */
  @OooO0Oo.o000O000_2
  public final LinearLayout root;

  @OooO0Oo.o000O000_2
  public final MaterialButton addTag;

  @OooO0Oo.o000O000_2
  public final LinearLayout addTagLay;

  @OooO0Oo.o000O000_2
  public final LinearLayout answerLay;

  @OooO0Oo.o000O000_2
  public final ItemView avatarSetting;

  @OooO0Oo.o000O000_2
  public final ItemView birthdaySetting;

  @OooO0Oo.o000O000_2
  public final RecyclerView booksRecyclerView;

  @OooO0Oo.o000O000_2
  public final ItemView eduSetting;

  @OooO0Oo.o000O000_2
  public final ItemView emotionSetting;

  @OooO0Oo.o000O000_2
  public final ItemView hometownSetting;

  @OooO0Oo.o000O000_2
  public final ItemView jobsSetting;

  @OooO0Oo.o000O000_2
  public final LinearLayout loveBooksLay;

  @OooO0Oo.o000O000_2
  public final LinearLayout loveMovieLay;

  @OooO0Oo.o000O000_2
  public final LinearLayout loveMusicLay;

  @OooO0Oo.o000O000_2
  public final RecyclerView movieRecyclerView;

  @OooO0Oo.o000O000_2
  public final RecyclerView musicRecyclerView;

  @OooO0Oo.o000O000_2
  public final ItemView nicknameSetting;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  @OooO0Oo.o000O000_2
  public final RecyclerView replyRecyclerView;

  @OooO0Oo.o000O000_2
  public final NestedScrollView scrollView;

  @OooO0Oo.o000O000_2
  public final ItemView signatureSetting;

  @OooO0Oo.o000O000_2
  public final NoTouchEventTagContainerLayout tagGroup;

  @OooO0Oo.o000O000_2
  public final LinearLayout tagsLay;

  /**
   * Stores the arguments as given without checking them. bind is the path that guarantees each one
   * is non-null.
   */
  public EditUsersInfoBinding(@OooO0Oo.o000O000_2 LinearLayout root,
      @OooO0Oo.o000O000_2 MaterialButton addTag, @OooO0Oo.o000O000_2 LinearLayout addTagLay,
      @OooO0Oo.o000O000_2 LinearLayout answerLay, @OooO0Oo.o000O000_2 ItemView avatarSetting,
      @OooO0Oo.o000O000_2 ItemView birthdaySetting,
      @OooO0Oo.o000O000_2 RecyclerView booksRecyclerView, @OooO0Oo.o000O000_2 ItemView eduSetting,
      @OooO0Oo.o000O000_2 ItemView emotionSetting, @OooO0Oo.o000O000_2 ItemView hometownSetting,
      @OooO0Oo.o000O000_2 ItemView jobsSetting, @OooO0Oo.o000O000_2 LinearLayout loveBooksLay,
      @OooO0Oo.o000O000_2 LinearLayout loveMovieLay, @OooO0Oo.o000O000_2 LinearLayout loveMusicLay,
      @OooO0Oo.o000O000_2 RecyclerView movieRecyclerView,
      @OooO0Oo.o000O000_2 RecyclerView musicRecyclerView,
      @OooO0Oo.o000O000_2 ItemView nicknameSetting,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout,
      @OooO0Oo.o000O000_2 RecyclerView replyRecyclerView,
      @OooO0Oo.o000O000_2 NestedScrollView scrollView,
      @OooO0Oo.o000O000_2 ItemView signatureSetting,
      @OooO0Oo.o000O000_2 NoTouchEventTagContainerLayout tagGroup,
      @OooO0Oo.o000O000_2 LinearLayout tagsLay) {
    this.root = root;
    this.addTag = addTag;
    this.addTagLay = addTagLay;
    this.answerLay = answerLay;
    this.avatarSetting = avatarSetting;
    this.birthdaySetting = birthdaySetting;
    this.booksRecyclerView = booksRecyclerView;
    this.eduSetting = eduSetting;
    this.emotionSetting = emotionSetting;
    this.hometownSetting = hometownSetting;
    this.jobsSetting = jobsSetting;
    this.loveBooksLay = loveBooksLay;
    this.loveMovieLay = loveMovieLay;
    this.loveMusicLay = loveMusicLay;
    this.movieRecyclerView = movieRecyclerView;
    this.musicRecyclerView = musicRecyclerView;
    this.nicknameSetting = nicknameSetting;
    this.refreshLayout = refreshLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.scrollView = scrollView;
    this.signatureSetting = signatureSetting;
    this.tagGroup = tagGroup;
    this.tagsLay = tagsLay;
  }

  /**
   * Returns the same LinearLayout the binding was created with, never one of its children.
   */
  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @OooO0Oo.o000O000_2
  public static EditUsersInfoBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws.
   */
  @OooO0Oo.o000O000_2
  public static EditUsersInfoBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_users_info, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the binding rooted at the inflated view whether or not it is
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and fails on the first one that is absent. A
   * view of the wrong type fails its cast with a ClassCastException instead.
   */
  @OooO0Oo.o000O000_2
  public static EditUsersInfoBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Leaving this block early reports the first view that could not be found.
    missingId: {
      // A null result from the lookup counts as a missing view. Every step below follows the same
      // pattern, and reordering them changes which missing view gets reported first.
      id = R.id.add_tag;
      MaterialButton addTag = (MaterialButton) OooO0OO_2.OooO00o(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.add_tag_lay;
      LinearLayout addTagLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (addTagLay == null) {
        break missingId;
      }

      id = R.id.answer_lay;
      LinearLayout answerLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (answerLay == null) {
        break missingId;
      }

      id = R.id.avatar_setting;
      ItemView avatarSetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (avatarSetting == null) {
        break missingId;
      }

      id = R.id.birthday_setting;
      ItemView birthdaySetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (birthdaySetting == null) {
        break missingId;
      }

      id = R.id.books_recycler_view;
      RecyclerView booksRecyclerView = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (booksRecyclerView == null) {
        break missingId;
      }

      id = R.id.edu_setting;
      ItemView eduSetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (eduSetting == null) {
        break missingId;
      }

      id = R.id.emotion_setting;
      ItemView emotionSetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (emotionSetting == null) {
        break missingId;
      }

      id = R.id.hometown_setting;
      ItemView hometownSetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (hometownSetting == null) {
        break missingId;
      }

      id = R.id.jobs_setting;
      ItemView jobsSetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (jobsSetting == null) {
        break missingId;
      }

      id = R.id.love_books_lay;
      LinearLayout loveBooksLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (loveBooksLay == null) {
        break missingId;
      }

      id = R.id.love_movie_lay;
      LinearLayout loveMovieLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (loveMovieLay == null) {
        break missingId;
      }

      id = R.id.love_music_lay;
      LinearLayout loveMusicLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (loveMusicLay == null) {
        break missingId;
      }

      id = R.id.movie_recycler_view;
      RecyclerView movieRecyclerView = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (movieRecyclerView == null) {
        break missingId;
      }

      id = R.id.music_recycler_view;
      RecyclerView musicRecyclerView = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (musicRecyclerView == null) {
        break missingId;
      }

      id = R.id.nickname_setting;
      ItemView nicknameSetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (nicknameSetting == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply_recycler_view;
      RecyclerView replyRecyclerView = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) OooO0OO_2.OooO00o(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signature_setting;
      ItemView signatureSetting = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (signatureSetting == null) {
        break missingId;
      }

      id = R.id.tag_group;
      NoTouchEventTagContainerLayout tagGroup =
          (NoTouchEventTagContainerLayout) OooO0OO_2.OooO00o(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tags_lay;
      LinearLayout tagsLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (tagsLay == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a missing child is reported before
      // a wrong root type.
      return new EditUsersInfoBinding((LinearLayout) rootView, addTag, addTagLay, answerLay,
          avatarSetting, birthdaySetting, booksRecyclerView, eduSetting, emotionSetting,
          hometownSetting, jobsSetting, loveBooksLay, loveMovieLay, loveMusicLay, movieRecyclerView,
          musicRecyclerView, nicknameSetting, refreshLayout, replyRecyclerView, scrollView,
          signatureSetting, tagGroup, tagsLay);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // ":id/tags_lay" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
