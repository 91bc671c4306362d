/*
 * Lets any view act as a refresh footer: SimpleComponent wraps the given view and supplies the
 * RefreshFooter behavior.
 */
package app.ui.refresh;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

@SuppressLint("ViewConstructor")
public class ContentWrapperView extends SimpleComponent implements RefreshFooter {
    public ContentWrapperView(View content) {
        super(content);
    }
}
