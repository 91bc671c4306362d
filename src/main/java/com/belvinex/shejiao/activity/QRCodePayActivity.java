/*
 * Shows a QR-code payment screen for an order passed in the intent, and lets the user save the QR
 * image to the gallery. showPayOrder formats the price, parses the order's payInfo JSON into a
 * string map, and fills the QR image, HTML description and button label from that map. The button
 * downloads the image at the map's "url"; when the download completes, the image is inserted into
 * the gallery and a bottom dialog is shown, which can open the map's deeplink. The activity is
 * registered with EventBus from onStart to onDestroy, and a BareEvent on the main thread closes it
 * with a success toast.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.event.BareEvent;
import app.ui.binding.QrcodePayBinding;
import app.util2.AppDirs;
import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.PayOrderModel;
import com.belvinex.shejiao.net.DownloadFileRequest;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.DownloadListener;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.cause.EndCause;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码支付页面。
 */
public class QRCodePayActivity extends BaseActivity {

    /**
     * Inflated in onCreate before setListeners and showPayOrder run, because both read its views.
     */
    public QrcodePayBinding binding;

    // pay order info
    public PayOrderModel payOrder;
    /**
     * Null until showPayOrder runs; keys read are "url", "pay_descr", "button_text", "to_deeplink"
     * and "pay_jump_text".
     */
    public Map<String, String> payInfo;


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QrcodePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar comes from BaseActivity and may be absent from this layout, so it is only
        // styled when present.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.icon_action_bar_back_white);
            toolbar.setTitleTextColor(Color.WHITE);
        }

        // Listeners can be set before the order is shown because the click handler reads payInfo
        // only when the button is tapped.
        setListeners();
        showPayOrder();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs again each time the page returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps the page receiving success events
        // while it is in the background, for example while another app is open.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any BareEvent posted on the default bus closes this page, not only one tied to this order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodePaySuccessEvent(BareEvent event) {
        finish();

        ToastUtils2.showToastResId(R.string.pay_success);
    }

    /**
     * 显示订单信息。
     */
    public final void showPayOrder() {
        // The intent must carry a PayOrderModel under "pay_order"; the rest of the method
        // dereferences it.
        payOrder = getIntent().getParcelableExtra("pay_order");

        // 支付金额
        binding.price.setText(getString(R.string.rmb_symbol_format, new DecimalFormat("##0.00").format(payOrder.price)));
        // 购买的商品名称
        binding.productName.setText(payOrder.productName);

        // 支付提示信息
        payInfo = new Gson().fromJson(payOrder.payInfo, new TypeToken<Map<String, String>>() {
        }.getType());
        // 二维码图片
        ImageLoaderHelper.loadImage(this, binding.qrcodeImg, payInfo.get("url"));
        // Html.fromHtml with a flags argument requires API 24 or later.
        binding.payDescr.setText(Html.fromHtml(payInfo.get("pay_descr"), Html.FROM_HTML_MODE_LEGACY));

        // 按钮
        binding.saveQrcode.setText(payInfo.get("button_text"));
    }

    public final void setListeners() {
        // 保存二维码到相册
        binding.saveQrcode.setOnClickListener(this::onPayButtonClick);
    }

    /**
     * 保存按钮单击事件。
     */
    private void onPayButtonClick(View view) {
        downloadQrCode();
    }

    /**
     * 下载二维码图片。
     */
    public final void downloadQrCode() {
        try {
            // Millisecond time as the name gives each save its own file, so repeated saves do not
            // overwrite each other.
            String fileName = System.currentTimeMillis() + ".jpg";
            File outFile = new File(AppDirs.getExternalDir("/belvinex/download_img"), fileName);

            // Only taskEnd does any work; the other listener callbacks are left empty.
            new DownloadFileRequest().request(payInfo.get("url"), outFile, null, new DownloadListener() {
                /**
                 * 打开第三方 App。
                 */
                private void openDeeplink(View v) {
                    try {
                        // Opens the deeplink from payInfo with ACTION_VIEW; if no app can handle
                        // it, the exception is caught and logged.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payInfo.get("to_deeplink")));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The empty overrides from here to fetchEnd exist only to satisfy the
                // DownloadListener interface.
                @Override
                public void taskStart(@Nullable DownloadTask task) {
                }

                @Override
                public void connectTrialStart(@Nullable DownloadTask task, @Nullable Map<String, List<String>> requestHeaderFields) {
                }

                @Override
                public void connectTrialEnd(@Nullable DownloadTask task, int responseCode, @Nullable Map<String, List<String>> responseHeaderFields) {
                }

                @Override
                public void downloadFromBeginning(@Nullable DownloadTask task, @Nullable BreakpointInfo info, @Nullable ResumeFailedCause model) {
                }

                @Override
                public void downloadFromBreakpoint(@Nullable DownloadTask task, @Nullable BreakpointInfo info) {
                }

                @Override
                public void connectStart(@Nullable DownloadTask task, int blockIndex, @Nullable Map<String, List<String>> requestHeaderFields) {
                }

                @Override
                public void connectEnd(@Nullable DownloadTask task, int blockIndex, int responseCode, @Nullable Map<String, List<String>> responseHeaderFields) {
                }

                @Override
                public void fetchStart(@Nullable DownloadTask task, int blockIndex, long contentLength) {
                }

                @Override
                public void fetchProgress(@Nullable DownloadTask task, int blockIndex, long increaseBytes) {
                }

                @Override
                public void fetchEnd(@Nullable DownloadTask task, int blockIndex, long contentLength) {
                }

                @Override
                public void taskEnd(@Nullable DownloadTask task, @Nullable EndCause cause, @NonNull Exception realCause) {
                    try {
                        // This runs whatever the end cause is. The gallery insert and the dialog
                        // need a completed download and the task having a file.
                        if (cause == EndCause.COMPLETED && task.getFile() != null) {
                            // Copies the downloaded file into the system image store, using the
                            // task id as the title.
                            MediaStore.Images.Media.insertImage(getContentResolver(), task.getFile().getPath(), String.valueOf(task.getId()), "description");

                            // 恢复为应用程序默认样式
                            setTheme(R.style.AppTheme);

                            // The "go to pay" dialog needs both a jump text and a deeplink; if
                            // either is missing, the user only gets a plain "saved" notice.
                            if (!TextUtils.isEmpty(payInfo.get("pay_jump_text")) && !TextUtils.isEmpty(payInfo.get("to_deeplink"))) {
                                // Confirming calls openDeeplink, and cancelling just closes the
                                // dialog.
                                new OKBottomDialog(QRCodePayActivity.this)
                                        .setMessage(payInfo.get("pay_jump_text"))
                                        .setCancelText(getString(R.string.cancel))
                                        .setConfirmText(getString(R.string.go_to_pay))
                                        .setOnConfirmListener(v -> openDeeplink(v))
                                        .show();
                            } else {
                                new OKBottomDialog(QRCodePayActivity.this)
                                        .setMessage(getString(R.string.qrcode_save_success_to_pay))
                                        .setConfirmText(getString(R.string.knew))
                                        .show();
                            }
                        }
                    } catch (Exception e) {
                        // Failures in the gallery insert or the dialog are only logged, and the
                        // user sees nothing.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Errors from building the output path or starting the request are logged, and no
            // download starts.
            e.printStackTrace();
        }
    }

}
