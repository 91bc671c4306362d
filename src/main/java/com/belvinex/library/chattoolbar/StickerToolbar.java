/*
 * A sticker picker bar: a ViewPager of sticker packs with a RecyclerTabLayout strip and an add
 * button. Stickers picked in the pager adapter reach onStickerSelected through stickerListener and
 * are passed on to chatListener, while the add button calls chatListener.onCancel. Whenever a page
 * is selected, that pack's id is saved in the default SharedPreferences. After setStickerData
 * refills the packs, the saved id is looked up and its page is selected again on a later UI-thread
 * pass.
 */
package com.belvinex.library.chattoolbar;

import androidx.annotation.ColorInt;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;
import com.belvinex.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerTabAdapter;
import app.sticker.StickerPagerAdapter;

import ui.chat.ChatToolbarListener;
import ui.chat.StickerSelectListener;

public class StickerToolbar extends LinearLayout {

    //Views
    public ViewPager viewPager;
    public ImageView addStickerButton;
    public EditText editText;
    public View lineView;
    //Others
    public StickerPagerAdapter adapter;
    public StickerSelectListener stickerListener;
    public ChatToolbarListener chatListener;
    public List<StickerPacksModel> packs;
    /**
     * The preference key that stores the selected pack id; a stored 0 is read as no saved pack.
     */
    public final String selectedStickerKey = "sel_sticker_id";

    public RecyclerTabLayout tabLayout;

    public RelativeLayout rootLayout;
    public StickerTabAdapter tabAdapter;

    public StickerToolbar(Context context) {
        this(context, null);
    }

    public StickerToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initListeners must run before initPagerAdapter, because the pager adapter is given
     * stickerListener.
     */
    public StickerToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListeners();
        initPagerAdapter();
    }

    public final void initView(Context context) {
        final View rootView = View.inflate(context, R.layout.sticker_tooblbar_view, this);
        tabLayout = rootView.findViewById(R.id.recycler_tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.root_lay);
        lineView = rootView.findViewById(R.id.line_view);
        addStickerButton = (ImageView) rootView.findViewById(R.id.add_sticker);
    }

    public final void initListeners()
    {
        // Picks made while chatListener is null are dropped by onStickerSelected.
        stickerListener=new StickerSelectListener() {
            @Override
            public void onStickerPicked(StickersModel sticket) {
                onStickerSelected(sticket);
            }
        };
        addStickerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddStickerClick(v);
            }
        });
    }

    private void onStickerSelected(StickersModel sticket) {
        if(chatListener!=null) chatListener.onStickerSelected(sticket);
    }

    private void onAddStickerClick(View view) {
        if(chatListener!=null) chatListener.onCancel();
    }


    public final void initPagerAdapter() {
        try {
            // This list object is the one handed to StickerPagerAdapter; setStickerData refills it
            // in place instead of replacing it.
            packs=new ArrayList<>();
            adapter = new StickerPagerAdapter(packs,stickerListener);
            viewPager.setAdapter(adapter);

            tabAdapter=new StickerTabAdapter(viewPager);
            tabLayout.setUpWithAdapter(tabAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        StickerPacksModel pack=packs.get(position);
                        // A null pack stores 0, the same value restoreSelectedPage treats as
                        // nothing saved. The id is cast to int for storage.
                        int packID=pack!=null? (int) pack.id :0;
                        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getContext());
                        sp.edit().putInt(selectedStickerKey,packID).apply();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setLineViewColor(@ColorInt int color) {
        this.lineView.setBackgroundColor(color);
    }

    public void setBarHeight(int height) {
        // Assumes rootLayout sits in a LinearLayout; any other layout params would fail this cast.
        LinearLayout.LayoutParams param = (LayoutParams) rootLayout.getLayoutParams();
        param.height = height;
        rootLayout.setLayoutParams(param);
    }

    public void setChatListener(ChatToolbarListener chatListener) {
        this.chatListener = chatListener;
    }


    public void setEditText(EditText editText) {
        if(editText!=null) this.editText=editText;
    }

    public void setStickerData(List<StickerPacksModel> packs) {
        // packs is null only if initPagerAdapter failed. A null argument leaves the current data
        // untouched.
        if(this.packs==null||packs==null) return;
        this.packs.clear();
        this.packs.addAll(packs);
        // Both adapters are notified, because the tab strip is built on the same pager.
        adapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
        restoreSelectedPageLater();
    }

    public final void restoreSelectedPageLater() {
        // Posting makes the restore run after setStickerData returns, on a later pass of the UI
        // thread.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                restoreSelectedPage();
            }
        });
    }

    private void restoreSelectedPage() {
        try {
            SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(getContext());
            int packID=sp.getInt(selectedStickerKey,0);
            // Falls back to the first page when nothing is saved or the saved id is not found. For
            // example, saved id 9 with pack ids 4, 9, 15 gives position 1, and saved id 7 gives
            // position 0.
            int position=0;
            if(packID!=0&&this.packs!=null)
            {
                int packSize=this.packs.size();
                for (int i=0;i<packSize;i++)
                {
                    StickerPacksModel pack=this.packs.get(i);
                    if(pack!=null&&pack.id==packID)
                    {
                        position=i;
                        break;
                    }
                }
            }
            viewPager.setCurrentItem(position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
