/*
 * Holds typed references to the views of one inflated layout so callers reach them through fields
 * rather than repeated id lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up each required child by id and stops at the first one it cannot find,
 * throwing an exception that names it. If every lookup succeeds, bind passes all the views to the
 * constructor. The object only stores these references and changes no view itself, apart from the
 * optional attach in inflate.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditUsersInfoBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout. The cast happens only after every
   * child lookup succeeds, so a layout whose top view has another type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton addTagButton;

  @NonNull
  public final LinearLayout addTagLayout;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final ItemView avatarSetting;

  @NonNull
  public final ItemView birthdaySetting;

  @NonNull
  public final RecyclerView booksRecyclerView;

  @NonNull
  public final ItemView eduSetting;

  @NonNull
  public final ItemView emotionSetting;

  @NonNull
  public final ItemView hometownSetting;

  @NonNull
  public final ItemView jobsSetting;

  @NonNull
  public final LinearLayout loveBooksLayout;

  @NonNull
  public final LinearLayout loveMovieLayout;

  @NonNull
  public final LinearLayout loveMusicLayout;

  @NonNull
  public final RecyclerView movieRecyclerView;

  @NonNull
  public final RecyclerView musicRecyclerView;

  @NonNull
  public final ItemView nicknameSetting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ItemView signatureSetting;

  @NonNull
  public final NoTouchEventTagContainerLayout tagGroup;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * Stores the arguments without checking them, so a caller who builds a binding directly rather
   * than through bind must supply non-null views. Arguments are positional, and eight of them are
   * ItemView and four are RecyclerView. Swapping two of the same type in bind's call still
   * compiles and silently binds the wrong view. To add a view, keep the field, this parameter
   * list, the assignment and bind's call in the same order.
   */
  public EditUsersInfoBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton addTag, @NonNull LinearLayout addTagLay,
      @NonNull LinearLayout answerLay, @NonNull ItemView avatarSetting,
      @NonNull ItemView birthdaySetting,
      @NonNull RecyclerView booksRecyclerView, @NonNull ItemView eduSetting,
      @NonNull ItemView emotionSetting, @NonNull ItemView hometownSetting,
      @NonNull ItemView jobsSetting, @NonNull LinearLayout loveBooksLay,
      @NonNull LinearLayout loveMovieLay, @NonNull LinearLayout loveMusicLay,
      @NonNull RecyclerView movieRecyclerView,
      @NonNull RecyclerView musicRecyclerView,
      @NonNull ItemView nicknameSetting,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView replyRecyclerView,
      @NonNull NestedScrollView scrollView,
      @NonNull ItemView signatureSetting,
      @NonNull NoTouchEventTagContainerLayout tagGroup,
      @NonNull LinearLayout tagsLay) {
    this.root = root;
    this.addTagButton = addTag;
    this.addTagLayout = addTagLay;
    this.answerLayout = answerLay;
    this.avatarSetting = avatarSetting;
    this.birthdaySetting = birthdaySetting;
    this.booksRecyclerView = booksRecyclerView;
    this.eduSetting = eduSetting;
    this.emotionSetting = emotionSetting;
    this.hometownSetting = hometownSetting;
    this.jobsSetting = jobsSetting;
    this.loveBooksLayout = loveBooksLay;
    this.loveMovieLayout = loveMovieLay;
    this.loveMusicLayout = loveMusicLay;
    this.movieRecyclerView = movieRecyclerView;
    this.musicRecyclerView = musicRecyclerView;
    this.nicknameSetting = nicknameSetting;
    this.refreshLayout = refreshLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.scrollView = scrollView;
    this.signatureSetting = signatureSetting;
    this.tagGroup = tagGroup;
    this.tagsLayout = tagsLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, LayoutInflater builds no layout parameters for the top view, so the
   * layout_ attributes declared on it are not kept.
   */
  @NonNull
  public static EditUsersInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUsersInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent serves only to build the top view's layout
    // parameters. Passing true would make inflate return the parent instead of the new view, and
    // bind needs the new view.
    View root = inflater.inflate(R.layout.activity_edit_users_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception comes after the new tree
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static EditUsersInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Leaving this block early reports the first view that could not be found.
    missingId: {
      // Each step sets id before searching, so after a break id always holds the lookup that
      // returned null. Reordering the steps changes which id is reported when several are missing,
      // but not whether bind succeeds. A found view of another type throws ClassCastException at
      // its cast.
      id = R.id.add_tag;
      MaterialButton addTag = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        // The break skips the constructor call, so a partly filled binding is never created.
        break missingId;
      }

      id = R.id.add_tag_lay;
      LinearLayout addTagLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addTagLay == null) {
        break missingId;
      }

      id = R.id.answer_lay;
      LinearLayout answerLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (answerLay == null) {
        break missingId;
      }

      id = R.id.avatar_setting;
      ItemView avatarSetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (avatarSetting == null) {
        break missingId;
      }

      id = R.id.birthday_setting;
      ItemView birthdaySetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (birthdaySetting == null) {
        break missingId;
      }

      id = R.id.books_recycler_view;
      RecyclerView booksRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (booksRecyclerView == null) {
        break missingId;
      }

      id = R.id.edu_setting;
      ItemView eduSetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (eduSetting == null) {
        break missingId;
      }

      id = R.id.emotion_setting;
      ItemView emotionSetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (emotionSetting == null) {
        break missingId;
      }

      id = R.id.hometown_setting;
      ItemView hometownSetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (hometownSetting == null) {
        break missingId;
      }

      id = R.id.jobs_setting;
      ItemView jobsSetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (jobsSetting == null) {
        break missingId;
      }

      id = R.id.love_books_lay;
      LinearLayout loveBooksLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loveBooksLay == null) {
        break missingId;
      }

      id = R.id.love_movie_lay;
      LinearLayout loveMovieLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loveMovieLay == null) {
        break missingId;
      }

      id = R.id.love_music_lay;
      LinearLayout loveMusicLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loveMusicLay == null) {
        break missingId;
      }

      id = R.id.movie_recycler_view;
      RecyclerView movieRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (movieRecyclerView == null) {
        break missingId;
      }

      id = R.id.music_recycler_view;
      RecyclerView musicRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (musicRecyclerView == null) {
        break missingId;
      }

      id = R.id.nickname_setting;
      ItemView nicknameSetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameSetting == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply_recycler_view;
      RecyclerView replyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signature_setting;
      ItemView signatureSetting = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (signatureSetting == null) {
        break missingId;
      }

      id = R.id.tag_group;
      NoTouchEventTagContainerLayout tagGroup =
          (NoTouchEventTagContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tags_lay;
      LinearLayout tagsLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLay == null) {
        break missingId;
      }

      // Reached only when all 22 child lookups returned non-null views.
      return new EditUsersInfoBinding((LinearLayout) rootView, addTag, addTagLay, answerLay,
          avatarSetting, birthdaySetting, booksRecyclerView, eduSetting, emotionSetting,
          hometownSetting, jobsSetting, loveBooksLay, loveMovieLay, loveMusicLay, movieRecyclerView,
          musicRecyclerView, nicknameSetting, refreshLayout, replyRecyclerView, scrollView,
          signatureSetting, tagGroup, tagsLay);
    }
    // getResourceName turns the numeric id into its package-qualified name. For example, if
    // avatar_setting were missing, the first three lookups would succeed and id would hold the
    // avatar_setting id at the break. The message would then end with id/avatar_setting.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws, with the name
    // appended through concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
