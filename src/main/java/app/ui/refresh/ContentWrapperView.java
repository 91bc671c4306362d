package app.ui.refresh;

import android.annotation.SuppressLint;
import android.view.View;

import o0OoOoOO.o0O0OOO0_2;

import o0O000oo.OooO0OO_2;

/**
 * The lint warning is suppressed because this view is only built around an existing content view.
 */
@SuppressLint("ViewConstructor")
public class ContentWrapperView extends OooO0OO_2 implements o0O0OOO0_2 {
    public ContentWrapperView(View content) {
        super(content);
    }
}
