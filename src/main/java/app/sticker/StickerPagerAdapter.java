/*
 * Supplies one ViewPager page per sticker pack, each page a four-column grid of that pack's
 * stickers. A tapped sticker is forwarded to the StickerSelectListener, if one is set.
 * StickerTabAdapter reads the same pack list through getStickerPacks to draw its tabs, so page
 * index and tab index refer to the same pack.
 */
package app.sticker;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.chat.StickerSelectListener;

public class StickerPagerAdapter extends PagerAdapter {

    /**
     * Public and mutable; getCount reads it on each call, and null means no pages.
     */
    public List<StickerPacksModel> stickerPacks;
    public StickerSelectListener listener;

    public StickerPagerAdapter(List<StickerPacksModel> stickerPacksModels, StickerSelectListener listener) {
        this.stickerPacks = stickerPacksModels;
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2: position none, so pages are rebuilt on data changes
        return -2;
    }

    @Override
    public int getCount() {
        return stickerPacks == null ? 0 : stickerPacks.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added to the container by hand
        // below; attaching twice would throw.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_sticker_page_recyclerview, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        // Relies on a non-null pack list here, which holds because ViewPager asks only for
        // positions below getCount.
        StickerAdapter stickerAdapter = new StickerAdapter(stickerPacks.get(position).stickers);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener((adapter, view1, pos) ->
                onStickerClick(adapter, view1, pos)
        );

        // Returning the view itself as the page key lets isViewFromObject compare by identity and
        // destroyItem remove it directly.
        container.addView(view);
        return view;
    }

    private void onStickerClick(BaseQuickAdapter adapter, View view, int i) {
        // The item is read from the adapter that was tapped, so it comes from that page's own
        // pack.
        StickersModel item = (StickersModel) adapter.getData().get(i);
        if (this.listener != null) {
            this.listener.onStickerPicked(item);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public List<StickerPacksModel> getStickerPacks() {
        return stickerPacks;
    }
}
