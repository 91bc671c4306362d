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

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

public final class FeedbackDetailsBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout root;

  @OooO0Oo.o000O000_2
  public final RelativeLayout contentLay;

  @OooO0Oo.o000O000_2
  public final TextView feedbackContent;

  @OooO0Oo.o000O000_2
  public final ImageView imgIcon;

  @OooO0Oo.o000O000_2
  public final AppCompatEditText inputContent;

  @OooO0Oo.o000O000_2
  public final RelativeLayout inputLay;

  @OooO0Oo.o000O000_2
  public final RecyclerView recyclerView1;

  @OooO0Oo.o000O000_2
  public final RecyclerView recyclerView2;

  @OooO0Oo.o000O000_2
  public final NestedScrollView scrollView;

  @OooO0Oo.o000O000_2
  public final ImageView sendBtn;

  @OooO0Oo.o000O000_2
  public final SpinKitView spinKit;

  @OooO0Oo.o000O000_2
  public final RelativeLayout toolView;

  /**
   * Twelve views, several sharing a type: three RelativeLayouts, two ImageViews and two
   * RecyclerViews. The compiler cannot catch a swap between them, so keep the argument order
   * matching bind.
   */
  public FeedbackDetailsBinding(@OooO0Oo.o000O000_2 LinearLayout root,
      @OooO0Oo.o000O000_2 RelativeLayout contentLay,
      @OooO0Oo.o000O000_2 TextView feedbackContent, @OooO0Oo.o000O000_2 ImageView imgIcon,
      @OooO0Oo.o000O000_2 AppCompatEditText inputContent,
      @OooO0Oo.o000O000_2 RelativeLayout inputLay,
      @OooO0Oo.o000O000_2 RecyclerView recyclerView1,
      @OooO0Oo.o000O000_2 RecyclerView recyclerView2,
      @OooO0Oo.o000O000_2 NestedScrollView scrollView, @OooO0Oo.o000O000_2 ImageView sendBtn,
      @OooO0Oo.o000O000_2 SpinKitView spinKit, @OooO0Oo.o000O000_2 RelativeLayout toolView) {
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
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return root;
  }

  @OooO0Oo.o000O000_2
  public static FeedbackDetailsBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static FeedbackDetailsBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, while attachToRoot
    // stays false. Attachment, if requested, happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static FeedbackDetailsBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      id = R.id.content_lay;
      RelativeLayout contentLay = (RelativeLayout) OooO0OO_2.OooO00o(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      TextView feedbackContent = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.input_content;
      // The view with input_content must be an AppCompatEditText or a subclass. Any other type
      // under that id fails this cast with ClassCastException, not with the missing-view error.
      AppCompatEditText inputContent = (AppCompatEditText) OooO0OO_2.OooO00o(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_lay;
      RelativeLayout inputLay = (RelativeLayout) OooO0OO_2.OooO00o(rootView, id);
      if (inputLay == null) {
        break missingId;
      }

      // recycler_view1 feeds recyclerView1 and recycler_view2 feeds recyclerView2. Both are plain
      // RecyclerViews, so swapped ids would still bind without any error.
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollView = (NestedScrollView) OooO0OO_2.OooO00o(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) OooO0OO_2.OooO00o(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tool_view;
      RelativeLayout toolView = (RelativeLayout) OooO0OO_2.OooO00o(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      return new FeedbackDetailsBinding((LinearLayout) rootView, contentLay, feedbackContent,
          imgIcon, inputContent, inputLay, recyclerView1, recyclerView2, scrollView, sendBtn,
          spinKit, toolView);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
