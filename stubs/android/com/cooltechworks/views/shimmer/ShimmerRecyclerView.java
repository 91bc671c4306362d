// Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView (not served here): a RecyclerView
// that shows grey placeholder rows while its content loads.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDER_ROWS = 10;
    private Adapter<?> actualAdapter;
    private LayoutManager actualLayoutManager;
    private boolean shimmerShown;

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the placeholder rows in place of the content until hideShimmerAdapter. */
    public void showShimmerAdapter() {
        if (shimmerShown) return;
        shimmerShown = true;
        actualLayoutManager = getLayoutManager();
        super.setLayoutManager(new LinearLayoutManager(getContext()));
        super.setAdapter(new PlaceholderAdapter());
    }

    /** Puts the content adapter back. */
    public void hideShimmerAdapter() {
        if (!shimmerShown) return;
        shimmerShown = false;
        if (actualLayoutManager != null) super.setLayoutManager(actualLayoutManager);
        super.setAdapter(actualAdapter);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmerShown) super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        actualLayoutManager = layout;
        if (!shimmerShown) super.setLayoutManager(layout);
    }

    private static final class PlaceholderAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            View row = new View(parent.getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor("#E6E6E6"));
            shape.setCornerRadius(6 * density);
            row.setBackground(shape);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * density));
            int margin = (int) (12 * density);
            lp.setMargins(margin, margin / 2, margin, margin / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(lp));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}
