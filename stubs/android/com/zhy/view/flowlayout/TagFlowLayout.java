// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (not served here): a FlowLayout that shows one
// view per tag of its adapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> tags) {
        removeAllViews();
        for (int i = 0; i < tags.getCount(); i++) {
            View tagView = tags.getView(this, i, tags.getItem(i));
            addView(tagView);
        }
    }
}
