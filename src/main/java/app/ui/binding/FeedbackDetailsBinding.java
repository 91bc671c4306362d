/*
 * Wraps the feedback details screen layout, whose root is a LinearLayout, in an object exposing
 * eleven child views: containers, the feedback text, an icon, an input field with its send button,
 * two lists, a scroll view, a loading spinner and a tool area. inflate creates the tree and
 * delegates to bind, or bind is called on an existing tree. The binding is built only when each of
 * the eleven ID lookups finds a view, and a failed lookup ends in an exception naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FeedbackDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatEditText inputContent;

  @NonNull
  public final RelativeLayout inputLay;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RelativeLayout toolView;

  public FeedbackDetailsBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout contentLay,
      @NonNull TextView feedbackContent, @NonNull ImageView imgIcon,
      @NonNull AppCompatEditText inputContent,
      @NonNull RelativeLayout inputLay,
      @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2,
      @NonNull NestedScrollView scrollView, @NonNull ImageView sendBtn,
      @NonNull SpinKitView spinKit, @NonNull RelativeLayout toolView) {
    this.root = root;
    this.contentLay = contentLay;
    this.feedbackContent = feedbackContent;
    this.imgIcon = imgIcon;
    this.inputContent = inputContent;
    this.inputLay = inputLay;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.scrollView = scrollView;
    this.sendBtn = sendBtn;
    this.spinKit = spinKit;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching is left
    // to the addView call below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: any null lookup breaks to the code
    // after it, skipping construction, with id left at the failing ID.
    missingId: {
      id = R.id.content_lay;
      RelativeLayout contentLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      TextView feedbackContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.input_content;
      // The cast requires the view with this ID to be an AppCompatEditText or a subclass; any
      // other type throws ClassCastException before the null check runs.
      AppCompatEditText inputContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_lay;
      RelativeLayout inputLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLay == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The field is named scrollView but the ID is scrollview, so a search for the field name
      // will not find the layout attribute.
      id = R.id.scrollview;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tool_view;
      RelativeLayout toolView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      // Construction happens only after all eleven lookups succeed; the root is cast to
      // LinearLayout, matching the root field type.
      return new FeedbackDetailsBinding((LinearLayout) rootView, contentLay, feedbackContent,
          imgIcon, inputContent, inputLay, recyclerView1, recyclerView2, scrollView, sendBtn,
          spinKit, toolView);
    }
    // With several views missing, only the first in lookup order is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
