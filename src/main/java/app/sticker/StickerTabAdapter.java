/*
 * Draws one tab icon per sticker pack in a RecyclerTabLayout tied to a ViewPager, and switches
 * pages when a tab is tapped. The tab count and icons both come from the pager's
 * StickerPagerAdapter. Tabs therefore follow whatever pack list that adapter holds, with tab index
 * equal to page index.
 */
package app.sticker;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.library.chattoolbar.R;
import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.recyclertablayout.RecyclerTabLayout;

import java.util.List;

import engine.ImageEngineManager;

public class StickerTabAdapter extends RecyclerTabLayout.Adapter<StickerTabAdapter.StickerTabHolder> {
    public StickerTabAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerTabHolder holder, int position) {

        // The cast requires the pager's adapter to be a StickerPagerAdapter; any other adapter
        // type would throw ClassCastException.
        StickerPagerAdapter adapter = (StickerPagerAdapter) getViewPager().getAdapter();
        if (adapter == null) return;
        final List<StickerPacksModel> stickerPacks = adapter.getStickerPacks();
        // Skips binding when the list is missing or shorter than the position; the icon then keeps
        // whatever it showed before.
        if (stickerPacks == null || stickerPacks.size() <= position) return;
        StickerPacksModel stickerPacksModel = stickerPacks.get(position);

        // With no image engine registered, no icon is loaded.
        if (ImageEngineManager.getInstance().getEngine() != null) {
            ImageEngineManager.getInstance().getEngine().loadImage2(getViewPager().getContext(), holder.icon, stickerPacksModel.iconUrl);
        }
    }

    @NonNull
    @Override
    public StickerTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_tab, parent, false);
        return new StickerTabHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reports no tabs until both getViewPager() and its adapter are present.
        if (getViewPager() == null || getViewPager().getAdapter() == null) {
            return 0;
        }
        return getViewPager().getAdapter().getCount();
    }

    public class StickerTabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;

        public StickerTabHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_tab);
            // The holder is its own click listener, so a tap anywhere on the row counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row's adapter position equals the pack index, so for example a tap on the third
            // tab shows page 2.
            StickerTabAdapter.this.getViewPager().setCurrentItem(getAdapterPosition());
        }
    }
}
