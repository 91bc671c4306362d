// Stand-in for a badge library that no registry serves (the code names it app.badge): the handle
// that bindTarget returns.
package app.badge;

import android.view.View;

public interface BadgeHandle {
    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    BadgeHandle setBadgeNumber(int number);

    BadgeHandle setShowShadow(boolean showShadow);

    /** Lets the user drag the badge away; a drag that ends far enough from it clears the badge. */
    BadgeHandle setOnDragStateChangedListener(OnDragStateChangedListener listener);

    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, BadgeHandle badge, View targetView);
    }
}
