// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (not served here): a FlowLayout that shows one
// view per tag of its adapter; a click selects that tag alone (or clears it) and tells the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> tags) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < tags.getCount(); i++) {
            View tagView = tags.getView(this, i, tags.getItem(i));
            final int position = i;
            // A tag view that handles its own clicks keeps them, as a clickable child does over the
            // real layout's touch handling.
            if (!tagView.hasOnClickListeners()) {
                tagView.setOnClickListener(v -> onTagClick(position));
            }
            addView(tagView);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private void onTagClick(int position) {
        boolean wasSelected = selected.contains(position);
        selected.clear();
        if (!wasSelected) {
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
