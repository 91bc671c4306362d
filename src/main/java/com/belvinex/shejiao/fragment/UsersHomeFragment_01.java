/*
 * Shows one user's profile page and lets the viewer send gifts or pay coins to read the user's
 * phone number. The view is inflated once and cached, the base class's view fields are pointed at
 * the binding, and updateUserInfo renders usersModel, which comes from the host activity or a
 * UserEvent. Gift and read-phone actions go through SendGiftCallback and ReadPhoneCallback. A code
 * of 0 saves the returned coin balance on the logged-in user, and a code of 1 opens the coin
 * top-up sheet, whose choice goes to PayManager through the shared topupListener.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.dialog.CoinTopupBottomSheetDialog;
import com.belvinex.shejiao.dialog.GiftStoreBottomSheetDialog;
import com.belvinex.shejiao.fragment.base.BaseHomeFragment01;
import com.belvinex.shejiao.model.CoinPriceModel;
import com.belvinex.shejiao.model.GiftRecordModel;
import com.belvinex.shejiao.model.GiftStoreModel;
import com.belvinex.shejiao.model.ReadPhoneResultModel;
import com.belvinex.shejiao.model.SendGiftModel;
import com.belvinex.shejiao.model.UsersModel;
import com.belvinex.shejiao.net.ReadPhoneRequest;
import com.belvinex.shejiao.net.SendGiftRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.event.UserEvent;
import app.event.PayResultEvent;

import app.payment.PayManager;

import account.LocationCache;
import account.ConfigManager;
import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.FragmentHome01Binding;

import okhttp3.Call;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class UsersHomeFragment_01 extends BaseHomeFragment01 {
    /**
     * Public so it can be set before the view is created; if it is still null at inflation it is
     * taken from a UsersHomeActivity host, and each UserEvent replaces it.
     */
    public UsersModel usersModel;

    public FragmentHome01Binding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is built only on the first call and kept in emptyView, so later calls reuse it
        // with its bound data instead of inflating again.
        if (emptyView == null) {
            binding = FragmentHome01Binding.inflate(inflater, container, false);
            emptyView = binding.getRoot();
            // Must run before updateUserInfo, which writes to the view fields that setupRecyclers
            // assigns.
            setupRecyclers();
            if (usersModel == null && getActivity() instanceof UsersHomeActivity) usersModel = ((UsersHomeActivity) getActivity()).user;
            updateUserInfo();
            resetScrollOnPreDraw();
        }
        // A reused root may still be attached to an earlier container, and Android will not add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) emptyView.getParent();
        if (parent != null) {
            parent.removeView(emptyView);
        }
        return emptyView;
    }

    /**
     * Assigns the base class's view fields from the binding before calling super, so they are
     * already set when the base implementation runs.
     */
    @Override
    public void setupRecyclers() {
        giftRecycler = binding.giftRecyclerView;
        movieRecycler = binding.movieRecyclerView;
        musicRecycler = binding.musicRecyclerView;
        bookRecycler = binding.booksRecyclerView;
        answerRecycler = binding.replyRecyclerView;

        tagLayout = binding.tagGroup;

        scrollView = binding.scrollView;

        movieSection = binding.loveMovieLay;
        musicSection = binding.loveMusicLay;
        bookSection = binding.loveBooksLay;

        emptyTagsText = binding.notTagTips;

        uidItemView = binding.uidItemView;
        hometownItemView = binding.hometownItemView;
        jobItemView = binding.jobItemView;
        eduItemView = binding.eduItemView;
        emotionItemView = binding.emotionItemView;

        giftSection = binding.giftLay;

        // The read-phone views: section wraps the row, subtitleText shows the number, and
        // answerSection is the pay button that opens the confirmation dialog.
        section = binding.readPhoneLay;
        divider = binding.readPhoneNumberDivider;
        subtitleText = binding.phoneNumber;
        answerSection = binding.readPhoneNumberButtonLay;
        super.setupRecyclers();
    }

    public final void updateUserInfo() {
        if (usersModel != null) {
            setPersonalInfo(usersModel.uid, usersModel.hometownProvince, usersModel.hometownCity, usersModel.job, usersModel.edu, usersModel.emotion);

            setTags(usersModel.usersTags);

            setLoveSections(usersModel.booksLoves, usersModel.movieLoves, usersModel.musicLoves);

            setGiftRecords(usersModel.giftRecords);

            setAnswers(usersModel.myAnswers);

            // The phone row needs both the flag and a non-empty number, and it is hidden while
            // LocationCache.isReviewApproved() is true. Otherwise the number is shown, and the pay
            // button and divider stay visible only until isHaveReadPhone is true.
            if (usersModel.isEnableReadPhone && !TextUtils.isEmpty(usersModel.phone)) {
                if (LocationCache.getInstance().isReviewApproved()) {
                    section.setVisibility(View.GONE);
                } else {
                    section.setVisibility(View.VISIBLE);
                    subtitleText.setText(usersModel.phone);
                    answerSection.setVisibility(usersModel.isHaveReadPhone ? View.GONE : View.VISIBLE);
                    divider.setVisibility(usersModel.isHaveReadPhone ? View.GONE : View.VISIBLE);
                }

            } else {
                section.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Does nothing while usersModel is null, because it is dereferenced here and in the gift callback.
     */
    public final void showGiftStore() {
        if (usersModel == null) {
            return;
        }
        GiftStoreBottomSheetDialog dialog = new GiftStoreBottomSheetDialog(requireContext());
        dialog.showGiftInfo(usersModel.avatarUrl, usersModel.nickname);
        dialog.setListener(new GiftStoreBottomSheetDialog.GiftStoreCallback() {
            @Override
            public void onShown(Dialog dialog) {

            }

            @Override
            public void onDismissed(Dialog dialog) {

            }

            @Override
            public void onGiftSelected(Dialog dialog, GiftStoreModel giftModel) {
                dialog.dismiss();
                // Sends the chosen gift to this profile's user; the response is handled in
                // SendGiftCallback.
                new SendGiftCallback().request(usersModel.uid, giftModel.id);
            }

            @Override
            public void onHeightMeasured(Dialog dialog, int height) {

            }

            @Override
            public void onSendClicked(Dialog dialog) {
                dialog.dismiss();
                if (getActivity() != null) {
                    // Passes 0 here, where the code-1 response paths pass the server's
                    // result.price; the getActivity check avoids requireContext throwing once the
                    // fragment is detached.
                    CoinTopupBottomSheetDialog dialog2 = new CoinTopupBottomSheetDialog(requireContext(),0);
                    dialog2.setListener(topupListener);
                    dialog2.show();
                }

            }
        });
        dialog.show();
    }

    @Override
    public void resetScrollOnPreDraw() {
        super.resetScrollOnPreDraw();
        // The gift section and the gift list both open the gift store, and setGiftRecords also
        // wires item clicks to it. The read-phone button asks for confirmation before any request
        // is sent.
        binding.giftLay.setOnClickListener(this::onGiftButtonClick);
        binding.giftRecyclerView.setOnClickListener(this::onGiftStoreClick);
        binding.readPhoneNumberButtonLay.setOnClickListener(this::showReadPhoneDialog);
    }

    private void onGiftButtonClick(View view) {
        showGiftStore();
    }

    private void onGiftStoreClick(View view) {
        showGiftStore();
    }

    private void showReadPhoneDialog(View v) {
        // The message includes the configured coin cost, and only the confirm button starts the
        // request.
        new OKBottomDialog(requireContext())
            .setMessage(getString(R.string.read_phone_pay_tips, ConfigManager.getInstance().getConfig().getReadPhoneCoinNum()))
            .setCancelText(getString(R.string.cancel))
            .setConfirmText(getString(R.string.ok))
            .setOnConfirmClickListener(this::requestReadPhone)
            .show();
    }

    private void requestReadPhone(View v) {
        new ReadPhoneCallback().request(usersModel.uid);
    }

    @Override
    public void setGiftRecords(List<GiftRecordModel> giftRecords) {
        // Once the base class has filled the list, this sets the empty view and item clicks on
        // giftAdapter. The tip pair depends on sex: 0 picks users_home_not_gift_01 and _02, and
        // any other value picks _03 and _04.
        super.setGiftRecords(giftRecords);
        giftAdapter.setEmptyView(createEmptyViewWithTips(
            usersModel.sex == 0 ? R.string.users_home_not_gift_01 : R.string.users_home_not_gift_03,
            usersModel.sex == 0 ? R.string.users_home_not_gift_02 : R.string.users_home_not_gift_04
        ));
        giftAdapter.setOnItemClickListener((adapter, view, position) -> onGiftItemClick(adapter,view,position));
    }

    private void onGiftItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showGiftStore();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground but unregistering happens only in
        // onDestroy, so the check keeps EventBus from rejecting a second registration of this
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersHomeEvent(UserEvent event) {
        // Runs on the main thread. It replaces the model and renders again, refreshing the page
        // without re-inflating.
        this.usersModel = event.model;
        updateUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResultEvent event) {
        PayManager.getInstance().onWxPayResponse(event);
    }

    /**
     * 读取联系方式
     */
    public class ReadPhoneCallback extends ReadPhoneRequest {

        /**
         * Closes the loading dialog first, whatever the result. Code 0 hides the pay button and
         * divider, stores the returned phone and the read flag on usersModel, and saves the new
         * coin balance. Code 1 opens the top-up sheet at result.price. A null result or any other
         * code changes nothing else.
         */
        @Override
        public void onPostExecute(ReadPhoneResultModel result) {
            LoadingManager.getInstance().dismissDialog();
            if (result != null) {
                if (result.code == 0) {
                    UsersHomeFragment_01.this.answerSection.setVisibility(View.GONE);
                    UsersHomeFragment_01.this.divider.setVisibility(View.GONE);
                    UsersHomeFragment_01.this.usersModel.phone = result.phone;
                    UsersHomeFragment_01.this.usersModel.isHaveReadPhone = true;
                    UsersHomeFragment_01.this.subtitleText.setText(result.phone);
                    LoginManager.getInstance().getLoginUser().wallet.coinNum = result.balance;
                    LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
                } else if (result.code == 1) {
                    if (UsersHomeFragment_01.this.getActivity() != null) {
                        CoinTopupBottomSheetDialog dialog = new CoinTopupBottomSheetDialog(UsersHomeFragment_01.this.requireContext(), result.price);
                        dialog.setListener(topupListener);
                        dialog.show();
                    }
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }

        /**
         * Shows the loading dialog before delegating, so that each result handler can close it.
         */
        @Override
        public Call request(int uid) {
            LoadingManager.getInstance().showLoadingRes(UsersHomeFragment_01.this.getActivity(), R.string.dialog_request_submit);
            return super.request(uid);
        }


    }

    /**
     * Shared by every top-up sheet opened here, and only onPriceSelected acts: it closes the sheet
     * and opens the pay dialog with that price's payInfo.
     */
    public final CoinTopupBottomSheetDialog.CoinTopupCallback topupListener = new CoinTopupBottomSheetDialog.CoinTopupCallback() {
        @Override
        public void onShown(Dialog dialog) {

        }

        @Override
        public void onDismissed(Dialog dialog) {

        }

        @Override
        public void onHeightMeasured(Dialog dialog, int height) {

        }

        @Override
        public void onPriceSelected(Dialog dialog, CoinPriceModel priceModel) {
            dialog.dismiss();
            PayManager.getInstance().showPayDialog(requireActivity(), priceModel.payInfo, 1);
        }
    };

    /**
     * 打赏
     */
    public class SendGiftCallback extends SendGiftRequest {

        /**
         * No loading dialog is used here. Code 0 saves the returned coin balance and shows a
         * success toast, and code 1 opens the top-up sheet at result.price. A null result is
         * ignored, and exceptions thrown while handling the result are printed and dropped.
         */
        @Override
        public void onPostExecute(SendGiftModel result) {
            if (result == null) {
                return;
            }
            try {
                if (result.code == 0) {
                    LoginManager.getInstance().getLoginUser().wallet.coinNum = result.balance;
                    LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
                    ToastUtils2.showToastResId(R.string.send_gift_success);
                } else if (result.code == 1) {
                    if (UsersHomeFragment_01.this.getActivity() != null) {
                        CoinTopupBottomSheetDialog dialog = new CoinTopupBottomSheetDialog(UsersHomeFragment_01.this.requireContext(), result.price);
                        dialog.setListener(topupListener);
                        dialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }
}
