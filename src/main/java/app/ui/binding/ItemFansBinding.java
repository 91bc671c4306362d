/*
 * Wraps the item_fans layout, a RelativeLayout row that shows an avatar, a nickname, a signature,
 * three TagView badges, a follow button and a content container. Each inflate overload produces
 * the view tree and calls bind on its root. bind looks up all eight children by ID and either
 * builds the binding or throws naming the first one it could not find. Callers then set data on
 * the public fields, since the binding has no logic of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFansBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The three TagView fields share one type and differ only in the layout ID each one was found
     * under: astro_tagview, gender_age_tagview and vip_tagview.
     */
    @NonNull
    public final TagView astroTagView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final LinearLayout contentLay;

    @NonNull
    public final MaterialButton followBtn;

    @NonNull
    public final TagView genderAgeTagView;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView signature;

    @NonNull
    public final TagView vipTagView;

    /**
     * Stores the given references unchanged. bind is the path that guarantees that each one is
     * non-null.
     */
    public ItemFansBinding(@NonNull RelativeLayout rootView, @NonNull TagView astroTagView,
            @NonNull CircleImageView avatar, @NonNull LinearLayout contentLay,
            @NonNull MaterialButton followBtn, @NonNull TagView genderAgeTagView,
            @NonNull TextView nickname, @NonNull TextView signature,
            @NonNull TagView vipTagView) {
        this.rootView = rootView;
        this.astroTagView = astroTagView;
        this.avatar = avatar;
        this.contentLay = contentLay;
        this.followBtn = followBtn;
        this.genderAgeTagView = genderAgeTagView;
        this.nickname = nickname;
        this.signature = signature;
        this.vipTagView = vipTagView;
    }

    /**
     * Returns the RelativeLayout type, not plain View, so callers can use its type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row has no container layout params until it is added
     * somewhere.
     */
    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false, so the parent only supplies layout params. Attaching is
     * done with addView, which requires parent to be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFansBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order astro_tagview, avatar, content_lay, follow_btn,
        // gender_age_tagview, nickname, signature, vip_tagview. id is reassigned before each one,
        // so after the first null it identifies that view, and the rest are not looked up. For
        // example, a missing nickname is reported even if signature is also missing.
        missingId: {
            id = R.id.astro_tagview;
            TagView astroTagView = (TagView) ViewBindings.findChildViewById(rootView, R.id.astro_tagview);
            if (astroTagView != null) {
                id = R.id.avatar;
                CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
                if (avatar != null) {
                    id = R.id.content_lay;
                    LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_lay);
                    if (contentLay != null) {
                        id = R.id.follow_btn;
                        MaterialButton followBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.follow_btn);
                        if (followBtn != null) {
                            id = R.id.gender_age_tagview;
                            TagView genderAgeTagView = (TagView) ViewBindings.findChildViewById(rootView, R.id.gender_age_tagview);
                            if (genderAgeTagView != null) {
                                id = R.id.nickname;
                                TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                                if (nickname != null) {
                                    id = R.id.signature;
                                    TextView signature = (TextView) ViewBindings.findChildViewById(rootView, R.id.signature);
                                    if (signature != null) {
                                        id = R.id.vip_tagview;
                                        TagView vipTagView = (TagView) ViewBindings.findChildViewById(rootView, R.id.vip_tagview);
                                        if (vipTagView != null) {
                                            // The root is cast only after every child is found. A
                                            // root that is not a RelativeLayout would fail here
                                            // with a ClassCastException instead of the
                                            // missing-view exception.
                                            return new ItemFansBinding((RelativeLayout) rootView, astroTagView, avatar, contentLay, followBtn, genderAgeTagView, nickname, signature, vipTagView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because full success returns from
            // inside the nested checks.
            break missingId;
        }
        // getResourceName maps the stored integer ID to its package:type/name form for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
