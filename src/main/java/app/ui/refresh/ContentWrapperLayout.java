/*
 * Lets any view act as a refresh header: SimpleComponent wraps the given view and supplies the
 * RefreshHeader behavior.
 */
package app.ui.refresh;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

@SuppressLint("ViewConstructor")
public class ContentWrapperLayout extends SimpleComponent implements RefreshHeader {
    public ContentWrapperLayout(View content) {
        super(content);
    }
}
