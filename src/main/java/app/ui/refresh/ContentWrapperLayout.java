package app.ui.refresh;

import android.annotation.SuppressLint;
import android.view.View;

import o0OoOoOO.o0O0OOOo;

import o0O000oo.OooO0OO_2;

/**
 * The lint warning is suppressed because this view is only built around an existing content view.
 */
@SuppressLint("ViewConstructor")
public class ContentWrapperLayout extends OooO0OO_2 implements o0O0OOOo {
    public ContentWrapperLayout(View content) {
        super(content);
    }
}
