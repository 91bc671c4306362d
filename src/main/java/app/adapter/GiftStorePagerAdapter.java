/*
 * Splits a flat list of gifts into ViewPager pages of rowCount × spanCount items. Each page is a
 * RecyclerView grid of spanCount columns backed by its own GiftStoreAdapter. getCount decides how
 * many pages there are, and instantiateItem inflates a page and fills it from getPageItems. A tap
 * on any cell is forwarded to the shared OnGiftClickListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.GiftStoreModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;

public class GiftStorePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * 礼物数据
     */
    public List<GiftStoreModel> gifts;
    /**
     * Columns per page, also passed to each page's GridLayoutManager.
     */
    public int spanCount;
    public int rowCount;
    public OnGiftClickListener listener;

    public GiftStorePagerAdapter(List<GiftStoreModel> gifts, int spanCount, int rowCount, OnGiftClickListener listener) {
        this.gifts = gifts;
        this.spanCount = spanCount;
        this.rowCount = rowCount;
        this.listener = listener;
    }

    /**
     * 礼物条目点击
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is relative to the tapped page's own adapter, so the model is read from
        // that adapter's data rather than from gifts. With no listener the tap is ignored.
        if (listener != null) {
            listener.onGiftClick((GiftStoreModel) adapter.getData().get(position));
        }
    }

    // 销毁页面
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
        container.removeView((View) obj);
    }

    // 页数
    @Override
    public int getCount() {
        // Rounds up so that a partly filled last page still counts. For example, 10 gifts with
        // spanCount 4 and rowCount 2 give 10 / 8 = 1.25, so 2 pages. A null list gives 0 pages.
        return gifts == null ? 0 : (int) Math.ceil(gifts.size() / (float) (rowCount * spanCount));
    }

    // 创建页面
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_gift_store_page_adapter, container, false);
        try {
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            BaseQuickAdapter adapter = new GiftStoreAdapter(getPageItems(position));
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                onItemClick(adapter1, view1, position1);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The inflated view is also the page key. isViewFromObject compares by identity and destroyItem removes
        // it.
        container.addView(view);
        return view;
    }

    // 页面是否对应该对象
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    /**
     * 获取每页item
     */
    public final List<GiftStoreModel> getPageItems(int position) {
        try {
            int start = position * spanCount * rowCount;
            // For page 1 in that example, start is 8 and end is min(16, 10) = 10, so the last page
            // holds 2 gifts.
            int end = (position + 1) * spanCount * rowCount > gifts.size() ? gifts.size() : (position + 1) * spanCount * rowCount;
            // The slice is copied, so each page adapter holds a list separate from gifts. On any
            // exception the method logs it and returns null.
            return new ArrayList<>(gifts.subList(start, end));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface OnGiftClickListener {
        void onGiftClick(GiftStoreModel gift);
    }
}
