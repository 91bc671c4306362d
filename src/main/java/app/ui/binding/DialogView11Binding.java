/*
 * Binds the children of the dialog_view_11 layout, which show an avatar, a nickname, a coin
 * balance, a buy button, a list and tips text, to final fields under a LinearLayout root. bind
 * looks up eight children by id in a fixed order, and also exposes the root a second time as
 * contentRoot, then calls the constructor. Lookups stop at the first absent child, and bind throws
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogView11Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final MaterialButton buy;

    @NonNull
    public final TextView coinBalance;

    /**
     * A container layout found by id member_center_lay; only the container is bound, not its
     * children.
     */
    @NonNull
    public final LinearLayout memberCenterLay;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not a separate child; bind fills it with the root itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final TextView tipsContent;

    /**
     * Another container, found by id user_info_lay and looked up last.
     */
    @NonNull
    public final LinearLayout userInfoLay;

    /**
     * Stores each reference unchecked; bind supplies contentRoot as the root it was given.
     */
    public DialogView11Binding(
            @NonNull LinearLayout rootView,
            @NonNull CircleImageView avatar,
            @NonNull MaterialButton buy,
            @NonNull TextView coinBalance,
            @NonNull LinearLayout memberCenterLay,
            @NonNull TextView nickname,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout contentRoot,
            @NonNull TextView tipsContent,
            @NonNull LinearLayout userInfoLay
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.buy = buy;
        this.coinBalance = coinBalance;
        this.memberCenterLay = memberCenterLay;
        this.nickname = nickname;
        this.recyclerView = recyclerView;
        this.contentRoot = contentRoot;
        this.tipsContent = tipsContent;
        this.userInfoLay = userInfoLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogView11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogView11Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against the parent without attaching keeps the returned view equal to the
        // dialog root.
        View root = inflater.inflate(R.layout.dialog_view_11, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogView11Binding bind(@NonNull View rootView) {
        // Holds the most recent lookup id for the exception message.
        int id;
        // Every failed lookup breaks to the code after this block, skipping the return.
        missingId:
        {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.buy;
            MaterialButton buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }
            id = R.id.coin_balance;
            TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
            if (coinBalance == null) {
                break missingId;
            }
            id = R.id.member_center_lay;
            LinearLayout memberCenterLay = ViewBindings.findChildViewById(rootView, id);
            if (memberCenterLay == null) {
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
            // The root is cast here, before tips_content is looked up, so a root that is not a
            // LinearLayout fails with a ClassCastException even if tips_content or user_info_lay
            // would also be missing.
            LinearLayout contentRoot = (LinearLayout) rootView;
            id = R.id.tips_content;
            TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tipsContent == null) {
                break missingId;
            }
            id = R.id.user_info_lay;
            LinearLayout userInfoLay = ViewBindings.findChildViewById(rootView, id);
            // The last lookup returns from inside the if; a missing user_info_lay leaves the block
            // with id still set to it.
            if (userInfoLay != null) {
                return new DialogView11Binding(
                        (LinearLayout) rootView,
                        avatar,
                        buy,
                        coinBalance,
                        memberCenterLay,
                        nickname,
                        recyclerView,
                        contentRoot,
                        tipsContent,
                        userInfoLay
                );
            }
        }
        // getResourceName turns that id into its package:type/entry name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
