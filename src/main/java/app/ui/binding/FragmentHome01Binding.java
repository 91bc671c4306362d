/*
 * Connects the fragment_home_01 layout to typed fields so callers can use its views without
 * looking them up by id. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up every required descendant by id and throws on the first one that is missing. It
 * then casts the root to NestedScrollView and hands everything to the constructor. The root is
 * passed twice, so rootScrollView and scrollView end up as one object. Apart from inflate
 * optionally adding the root to a parent, none of the methods changes any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.belvinex.itemview.ItemView;
import com.belvinex.shejiao.widget.rewrite.NoTouchEventTagContainerLayout;

public final class FragmentHome01Binding implements ViewBinding {
    /**
     * Returned by getRoot. When the binding comes from bind, this is the same NestedScrollView
     * instance as scrollView.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    /**
     * Alias of the root. bind casts the root view itself rather than searching for a child, so
     * changing it here changes rootScrollView too.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The RecyclerView fields are only looked up and stored. Nothing in this class sets an adapter
     * or layout manager on them, so the caller must do that before any rows appear.
     */
    @NonNull
    public final RecyclerView musicRecyclerView;
    @NonNull
    public final RecyclerView movieRecyclerView;
    @NonNull
    public final RecyclerView booksRecyclerView;
    @NonNull
    public final RecyclerView replyRecyclerView;
    @NonNull
    public final LinearLayout readPhoneLay;
    @NonNull
    public final LinearLayout readPhoneNumberButtonLay;
    /**
     * Declared as plain View, so the layout element with this id can be of any view class without
     * the lookup in bind failing a cast.
     */
    @NonNull
    public final View readPhoneNumberDivider;
    /**
     * Declared as TextView, so the layout element with this id must be a TextView or a subclass of
     * it. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView phoneNumber;
    /**
     * The five ItemView fields share one type. The constructor therefore cannot tell them apart by
     * type, only by position.
     */
    @NonNull
    public final ItemView uidItemView;
    @NonNull
    public final ItemView hometownItemView;
    @NonNull
    public final ItemView jobItemView;
    @NonNull
    public final ItemView eduItemView;
    @NonNull
    public final ItemView emotionItemView;
    @NonNull
    public final LinearLayout loveMusicLay;
    @NonNull
    public final LinearLayout loveMovieLay;
    @NonNull
    public final LinearLayout loveBooksLay;
    /**
     * The layout element with this id must be a NoTouchEventTagContainerLayout or a subclass. The
     * generic result of findChildViewById is cast at the assignment in bind and throws
     * ClassCastException on any other class.
     */
    @NonNull
    public final NoTouchEventTagContainerLayout tagGroup;
    @NonNull
    public final TextView notTagTips;
    @NonNull
    public final RecyclerView giftRecyclerView;
    @NonNull
    public final LinearLayout giftLay;

    /**
     * Parameters after the root are ordered alphabetically by field name, not in field declaration
     * order. Several neighbours share a type (RecyclerView, LinearLayout, ItemView, TextView), so
     * swapping two of them still compiles and silently binds the wrong view. Keep the argument
     * order in bind matched to this list.
     */
    public FragmentHome01Binding(
            @NonNull NestedScrollView rootScrollView,
            @NonNull RecyclerView booksRecyclerView,
            @NonNull ItemView eduItemView,
            @NonNull ItemView emotionItemView,
            @NonNull LinearLayout giftLay,
            @NonNull RecyclerView giftRecyclerView,
            @NonNull ItemView hometownItemView,
            @NonNull ItemView jobItemView,
            @NonNull LinearLayout loveBooksLay,
            @NonNull LinearLayout loveMovieLay,
            @NonNull LinearLayout loveMusicLay,
            @NonNull RecyclerView movieRecyclerView,
            @NonNull RecyclerView musicRecyclerView,
            @NonNull TextView notTagTips,
            @NonNull TextView phoneNumber,
            @NonNull LinearLayout readPhoneLay,
            @NonNull LinearLayout readPhoneNumberButtonLay,
            @NonNull View readPhoneNumberDivider,
            @NonNull RecyclerView replyRecyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull NoTouchEventTagContainerLayout tagGroup,
            @NonNull ItemView uidItemView
    ) {
        this.rootScrollView = rootScrollView;
        this.scrollView = scrollView;
        this.musicRecyclerView = musicRecyclerView;
        this.movieRecyclerView = movieRecyclerView;
        this.booksRecyclerView = booksRecyclerView;
        this.replyRecyclerView = replyRecyclerView;
        this.readPhoneLay = readPhoneLay;
        this.readPhoneNumberButtonLay = readPhoneNumberButtonLay;
        this.readPhoneNumberDivider = readPhoneNumberDivider;
        this.phoneNumber = phoneNumber;
        this.uidItemView = uidItemView;
        this.hometownItemView = hometownItemView;
        this.jobItemView = jobItemView;
        this.eduItemView = eduItemView;
        this.emotionItemView = emotionItemView;
        this.loveMusicLay = loveMusicLay;
        this.loveMovieLay = loveMovieLay;
        this.loveBooksLay = loveBooksLay;
        this.tagGroup = tagGroup;
        this.notTagTips = notTagTips;
        this.giftRecyclerView = giftRecyclerView;
        this.giftLay = giftLay;
    }

    /**
     * Covariant return of the ViewBinding contract. Callers get the NestedScrollView type without
     * a cast.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Checks descendants in alphabetical id order and stops at the first one that is missing. The
     * NullPointerException message uses getResourceName, which gives the package:id/entry form, so
     * the log names the missing id rather than a raw integer. Earlier successful lookups are
     * discarded when a later one fails.
     */
    @NonNull
    public static FragmentHome01Binding bind(@NonNull View view) {
        // One variable is reused for every lookup, so each message is built from the id that was
        // just searched for.
        int id;

        id = R.id.books_recycler_view;
        // findChildViewById searches the children of view and their descendants, not view itself.
        // That is why the root is taken by a cast further down instead of by id.
        RecyclerView booksRecyclerView = ViewBindings.findChildViewById(view, id);
        if (booksRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.edu_item_view;
        ItemView eduItemView = ViewBindings.findChildViewById(view, id);
        if (eduItemView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.emotion_item_view;
        ItemView emotionItemView = ViewBindings.findChildViewById(view, id);
        if (emotionItemView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.gift_lay;
        LinearLayout giftLay = ViewBindings.findChildViewById(view, id);
        if (giftLay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.gift_recycler_view;
        RecyclerView giftRecyclerView = ViewBindings.findChildViewById(view, id);
        if (giftRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.hometown_item_view;
        ItemView hometownItemView = ViewBindings.findChildViewById(view, id);
        if (hometownItemView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.job_item_view;
        ItemView jobItemView = ViewBindings.findChildViewById(view, id);
        if (jobItemView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.love_books_lay;
        LinearLayout loveBooksLay = ViewBindings.findChildViewById(view, id);
        if (loveBooksLay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.love_movie_lay;
        LinearLayout loveMovieLay = ViewBindings.findChildViewById(view, id);
        if (loveMovieLay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.love_music_lay;
        LinearLayout loveMusicLay = ViewBindings.findChildViewById(view, id);
        if (loveMusicLay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.movie_recycler_view;
        RecyclerView movieRecyclerView = ViewBindings.findChildViewById(view, id);
        if (movieRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.music_recycler_view;
        RecyclerView musicRecyclerView = ViewBindings.findChildViewById(view, id);
        if (musicRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.not_tag_tips;
        TextView notTagTips = ViewBindings.findChildViewById(view, id);
        if (notTagTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.phone_number;
        TextView phoneNumber = ViewBindings.findChildViewById(view, id);
        if (phoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.read_phone_lay;
        LinearLayout readPhoneLay = ViewBindings.findChildViewById(view, id);
        if (readPhoneLay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.read_phone_number_button_lay;
        LinearLayout readPhoneNumberButtonLay = ViewBindings.findChildViewById(view, id);
        if (readPhoneNumberButtonLay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.read_phone_number_divider;
        View readPhoneNumberDivider = ViewBindings.findChildViewById(view, id);
        if (readPhoneNumberDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.reply_recycler_view;
        RecyclerView replyRecyclerView = ViewBindings.findChildViewById(view, id);
        if (replyRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The layout root itself serves as the scroll view. If the root is not a NestedScrollView
        // this throws ClassCastException, and it does so only after all earlier lookups have
        // succeeded.
        NestedScrollView scrollView = (NestedScrollView) view;

        id = R.id.tag_group;
        NoTouchEventTagContainerLayout tagGroup = ViewBindings.findChildViewById(view, id);
        if (tagGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.uid_item_view;
        ItemView uidItemView = ViewBindings.findChildViewById(view, id);
        if (uidItemView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // scrollView fills both the first (root) and the scrollView slots, which makes the two
        // fields aliases of one object.
        return new FragmentHome01Binding(
                scrollView,
                booksRecyclerView,
                eduItemView,
                emotionItemView,
                giftLay,
                giftRecyclerView,
                hometownItemView,
                jobItemView,
                loveBooksLay,
                loveMovieLay,
                loveMusicLay,
                movieRecyclerView,
                musicRecyclerView,
                notTagTips,
                phoneNumber,
                readPhoneLay,
                readPhoneNumberButtonLay,
                readPhoneNumberDivider,
                replyRecyclerView,
                scrollView,
                tagGroup,
                uidItemView
        );
    }

    /**
     * No parent is given. The inflater therefore cannot build layout params for the root, and the
     * root's layout_ attributes from the XML are not applied until a caller attaches it somewhere.
     */
    @NonNull
    public static FragmentHome01Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to create the root's layout params. Attaching is done separately, so the
     * inflated root, not the parent, is what reaches bind.
     */
    @NonNull
    public static FragmentHome01Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is passed as false so that inflate returns the new root. With true it would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_home_01, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, the root has already been added to parent at this point. A missing view
        // makes bind throw while the root stays attached.
        return bind(root);
    }
}
