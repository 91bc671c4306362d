/*
 * Shows a bottom sheet that lists membership prices beside the signed-in user's avatar and
 * nickname, and hands the chosen price to a listener. The constructor fills memberPrices from a
 * JSON copy cached in SPUtils and binds it to the adapter. It starts a network sync when that
 * cache is empty or stale; a successful sync refills the same list and rewrites the cache and sync
 * time. Confirming reads the adapter's selected position, dismisses, then reports the item, so
 * onDismissed reaches the listener before onMemberSelected.
 */
package com.belvinex.shejiao.dialog;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.MemberCentreActivity;
import com.belvinex.shejiao.model.MemberPriceModel;
import com.belvinex.shejiao.net.MemberPriceListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import adapter.MemberPriceAdapter;

import account.LoginManager;

import app.ui.binding.DialogView11Binding;

import app.util2.ImageLoaderHelper;
import app.util2.PrefsHelper;
import util.ToastUtils2;

public class MemberBottomSheetDialog extends BottomSheetDialog {

    /**
     * Optional; every callback checks it for null, so with no listener set the buy button does
     * nothing at all.
     */
    public MemberDialogListener listener;
    public DialogView11Binding binding;

    /**
     * Created once in loadMemberPrices and afterwards only cleared and refilled in place, so the
     * object handed to the adapter is the one the sync updates.
     */
    public List<MemberPriceModel> memberPrices;
    public MemberPriceAdapter adapter;


    public interface MemberDialogListener {
        void onDismissed(Dialog dialog);

        void onShown(Dialog dialog);

        /**
         * heightPx is contentRoot's height at its first pre-draw pass, and it is reported only
         * once per dialog.
         */
        void onHeightMeasured(Dialog dialog, int heightPx);

        void onMemberSelected(MemberPriceModel selectedMember);
    }

    public MemberBottomSheetDialog(@NonNull Context context, String tips) {
        super(context);
        binding = DialogView11Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());


        binding.tipsContent.setText(tips);

        // loadMemberPrices runs first so that memberPrices and adapter exist before any click
        // handler wired by setupListeners can read them.
        loadMemberPrices();
        setupListeners();
    }


    public final void setupAdapter() {
        adapter = new MemberPriceAdapter(memberPrices);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
    }
    public class SyncMemberPriceRequest extends MemberPriceListRequest {
        @Override
        public void onPostExecute(List<MemberPriceModel> list) {
            // A null result leaves the cached list on screen and keeps the old sync time, so the
            // next dialog built after the five-minute window tries again.
            if (list != null) {
                try {
                    memberPrices.clear();
                    memberPrices.addAll(list);
                    adapter.notifyDataSetChanged();
                    SPUtils.getInstance().put("member_price.json", new Gson().toJson(list));
                    // The time is recorded only after a successful fetch, and it is the value the
                    // five-minute check in loadMemberPrices compares against.
                    PrefsHelper.putLong2(getContext(), "syn_member_price_time", System.currentTimeMillis());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    public final void loadMemberPrices() {
        try {
            memberPrices = new ArrayList<>();

            // 读取本地保存的会员价格 json
            String membersJson = SPUtils.getInstance().getString("member_price.json");
            if (!TextUtils.isEmpty(membersJson)) {
                Type type = new TypeToken<List<MemberPriceModel>>() {
                }.getType();
                List<MemberPriceModel> list = new Gson().fromJson(membersJson, type);
                // An empty cached array adds nothing, and the list size then stays zero, which
                // forces a sync below.
                if (list != null && list.size() > 0) {
                    memberPrices.addAll(list);
                }
            }

            setupAdapter();

            // 本地无数据或距上次同步超过 5 分钟时，同步最新数据
            long synTime = PrefsHelper.getLong2(getContext(), "syn_member_price_time");
            // 5 * 60 * 1000 is 300000 ms; a last sync six minutes ago gives 360000 > 300000, so a
            // refresh runs even when cached prices exist.
            boolean needSynData = System.currentTimeMillis() - synTime > 5 * 60 * 1000;
            if ((memberPrices.size() <= 0) || needSynData) {
                new SyncMemberPriceRequest().request();
            }

            ImageLoaderHelper.loadWebpImageWithError(getContext(), binding.avatar, LoginManager.getInstance().getLoginUser().avatarUrl,
                    R.mipmap.default_avatar, R.mipmap.default_avatar);
            binding.nickname.setText(LoginManager.getInstance().getLoginUser().nickname);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void onConfirmClick(View v) {
        if (listener != null) {
            int position = adapter.getSelectedPosition();
            // A negative index means nothing is selected, and any index beyond memberPrices is
            // ignored too; in both cases the sheet stays open without a message.
            if (position < 0 || position >= memberPrices.size()) {
                return;
            }
            // Dismissing first means the listener's onDismissed runs before onMemberSelected.
            dismiss();
            listener.onMemberSelected(memberPrices.get(position));
        }

    }
    public final void setupListeners() {
        // 为了获取内容高度，设置一个布局监听器
        binding.contentRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself on the first pass makes the height report fire once, and
                // returning true lets that frame draw.
                binding.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener has to be set before the sheet first draws, or this height is never
                // reported.
                if (listener != null) {
                    listener.onHeightMeasured(MemberBottomSheetDialog.this, binding.contentRoot.getHeight());
                }
                return true;
            }
        });

        binding.buy.setOnClickListener(this::onConfirmClick);
        binding.memberCenterLay.setOnClickListener(this::onMemberCentreClick);

    }

    private void onMemberCentreClick(View view) {
        Intent intent = new Intent(getContext(), MemberCentreActivity.class);
        getContext().startActivity(intent);
    }


    public void setListener(MemberDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // super runs first, so the listener is told only after the dialog has been dismissed.
        super.dismiss();
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.onShown(this);
        }
    }
}
