/*
 * Shows the sticker packs stored in the local database and lets the user open or remove them.
 * Packs are loaded once in onCreate and handed to the adapter, with an empty view whose button is
 * hidden. Tapping a pack opens its store detail page by id. The remove button deletes the pack
 * from the database and the list, then posts its id on EventBus.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.StickerPacksTable;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.StickerPacksAdapter;

import app.contacts.StickerPacksDao;

import app.event.LongEvent;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.ActivityMyStickerBinding;

public class MyStickerActivity extends BaseActivity {

    public ActivityMyStickerBinding binding;

    public List<StickerPacksTable> stickerPacks;

    public StickerPacksAdapter stickerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityMyStickerBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        loadStickerPacks();
    }

    public final View createEmptyView() {

        View view = getLayoutInflater().inflate(R.layout.empty_view_01
                , (ViewGroup) binding.recyclerView.getParent(), false);

        TextView tv_1 = view.findViewById(R.id.tv1);

        TextView btn_1 = view.findViewById(R.id.button);

        tv_1.setText(R.string.empty_tips_08);

        btn_1.setVisibility(View.GONE);

        return view;
    }

    public final void loadStickerPacks() {

        stickerPacks = StickerPacksDao.getAllStickerPacks();

        initAdapter();
    }

    /**
     * The empty view is created here, after binding exists, because it is inflated against the
     * RecyclerView's parent.
     */
    public final void initAdapter() {

        stickerAdapter = new StickerPacksAdapter(stickerPacks);

        stickerAdapter.setAnimationEnable(true);

        stickerAdapter.setEmptyView(createEmptyView());

        binding.recyclerView.setAdapter(stickerAdapter);

        stickerAdapter.setOnItemClickListener(this::onStickerItemClick);

        stickerAdapter.setOnItemChildClickListener(this::onStickerChildClick);
    }

    private void onStickerItemClick(BaseQuickAdapter adapter, View view, int position) {

        try {

            // The bounds check skips clicks whose position is past the end of the list.
            if (stickerPacks.size() > position) {

                Intent intent = new Intent(this, StickerStoreDetailActivity.class);
                intent.putExtra("sticker_packs_id", stickerPacks.get(position).id);
                startActivity(intent);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void onStickerChildClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            if (view.getId() == R.id.remove_sticker) {

                // The pack is read before removeAt, so the removed row's id is still at hand for
                // the database delete and the posted event.
                StickerPacksTable item = stickerPacks.get(position);

                StickerPacksDao.deleteStickerPack(item.id);

                stickerAdapter.removeAt(position);

                EventBus.getDefault().post(new LongEvent(item.id));
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

}
