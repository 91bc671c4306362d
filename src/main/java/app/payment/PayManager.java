/*
 * Runs in-app payment from choosing a method through confirming the order to refreshing the
 * wallet. One shared instance holds the activity, the order being paid and the retry counters.
 * showPayDialog or payWithMethod lead to createOrder. Its OrderCreateTask stores the returned
 * order and sends it, by payPlatform or by order flags, to the Alipay SDK, the WeChat SDK, a
 * WebView, PayWebViewActivity, a deeplink or QRCodePayActivity. The Alipay handler,
 * onAlipayResult, onWxPayResponse and onReturnFromPay each call startQuery. That call polls the
 * order through OrderQueryTask with delayed retries and, once the order is paid, refreshes the
 * wallet through WalletBalanceTask.
 */
package app.payment;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.netc.ayhjy.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.belvinex.shejiao.activity.PayWebViewActivity;
import com.belvinex.shejiao.activity.QRCodePayActivity;
import com.belvinex.shejiao.alipay.PayResult;
import com.belvinex.shejiao.dialog.PayDialog;
import com.belvinex.shejiao.model.PayMethodModel;
import com.belvinex.shejiao.model.PayModel;
import com.belvinex.shejiao.model.PayOrderModel;
import com.belvinex.shejiao.model.PayQueryModel;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.net.PayOrderCreateRequest;
import com.belvinex.shejiao.net.PayOrderQueryRequest;
import com.belvinex.shejiao.net.UsersWalletBalanceRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.HashMap;
import java.util.Map;

import com.alipay.sdk.util.H5PayResultModel;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.event.PayResultEvent;

import account.ConfigManager;
import account.LoginManager;
import account.WeChatApiManager;

import app.loading.LoadingManager;

import util.ToastUtils2;

import okhttp3.Call;

public class PayManager {

    /**
     * The what value the Alipay worker thread puts on its message, so handler can recognise the
     * result.
     */
    public static final int MSG_ALIPAY_RESULT = 1;
    /**
     * Order queries count every request, so there are at most 3 in total. Wallet retries count
     * only the retries, so the first request plus 3 retries makes up to 4.
     */
    public static final int MAX_RETRY_COUNT = 3; // 查单及查询钱包余额的最大次数

    /**
     * Set when a WeChat request is sent, so that onWxPayResponse only acts on the response with
     * the same prepay id; cleared once that response arrives.
     */
    public String wxPrepayId; // 微信预支付id
    /**
     * Set only after a created order passes the installed-app checks, and cleared on a confirmed
     * payment or by resetPayState. While it is null, the result callbacks start no query.
     */
    public PayOrderModel currentOrder;
    /**
     * These counters belong to the shared instance, not to a task, so each new task keeps counting
     * from where the last one stopped. They are reset on success or when the retries run out.
     */
    public int queryRetryCount = 0, walletRetryCount = 0;

    public static PayManager instance;

    /**
     * Creates the shared instance on first use; the callbacks and tasks below reach their shared
     * state through it.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Result of an intercepted H5 Alipay payment: a result code equal to "9000" becomes isSucc,
     * which decides whether an unpaid order is retried or failed at once.
     */
    public static void onAlipayResult(H5PayResultModel alipayEvent) {
        if (getInstance().currentOrder != null) {
            getInstance().startQuery("9000".equals(alipayEvent.getResultCode()), getInstance().currentOrder.orderSn, getInstance().currentOrder.payType);
        }
    }

    /**
     * Tests whether any installed app handles the alipays scheme by resolving a VIEW intent; if
     * that throws, the answer is false.
     */
    public boolean isAlipayInstalled(Context context) {
        try {
            Uri uri = Uri.parse("alipays://platformapi/startapp");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            return intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows a loading dialog on the stored activity, then starts the first status query; isSucc is
     * carried to every retry of this chain.
     */
    public void startQuery(boolean isSucc, String orderSn, int payType) {
        LoadingManager.getInstance().showLoadingRes(activity, R.string.dialog_request_submit);
        new OrderQueryTask(isSucc).request(orderSn, payType);
    }

    /**
     * The activity is kept because the later SDK calls, WebViews and intents use it, while the
     * result callbacks receive no activity of their own.
     */
    public void createOrder(Activity activity, int productId, String payCode, int payType) {
        this.activity = activity;
        new OrderCreateTask().request(productId, payCode, payType);
    }

    /**
     * 当前订单不需要客户端回调时，直接查单
     */
    public void onReturnFromPay() {
        if (getInstance().currentOrder != null) {
            if (!getInstance().currentOrder.isClientCallback) { // 是否客户端回调
                getInstance().startQuery(true, getInstance().currentOrder.orderSn, getInstance().currentOrder.payType);
            }
        }
    }

    public void showPayDialog(Activity activity, PayModel payModel, final int payType) {
        if (payModel == null) {
            return;
        }
        try {
            // The dialog is skipped only when the config asks for a sole default pay and exactly
            // one method is configured; with a null list, no methods or several, the dialog is
            // shown.
            if (ConfigManager.getInstance().getConfig().getSoleDefaultPay()) {
                if (payModel.payConfigs != null && payModel.payConfigs.size() == 1) {
                    // 指定单一支付且只配置了一种支付方式时，直接用该方式下单
                    getInstance().createOrder(activity, payModel.productId, payModel.payConfigs.get(0).payCode, payType);
                    return;
                }
            }
            PayDialog payDialog = new PayDialog(activity, payModel);
            // The method chosen in the dialog goes through payWithMethod, which calls createOrder
            // with that method's payCode.
            payDialog.setListener((payModel1, payMethodModel) -> payWithMethod(activity, payType, payModel1, payMethodModel));
            payDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开始支付逻辑
    public static void payWithMethod(Activity activity, final int payType, PayModel payModel1, PayMethodModel payMethodModel) {
        getInstance().createOrder(activity, payModel1.productId, payMethodModel.payCode, payType);
    }

    // 支付宝支付
    public final void startAlipayPay(PayOrderModel data) {
        try {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
            // result is posted back through handler.
            new Thread(() -> doAlipayPay(data)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doAlipayPay(PayOrderModel data) {
        PayTask payTask = new PayTask(activity);
        // The raw result map goes into the message as is; PayResult parses it on the main thread.
        Map<String, String> payResult = payTask.payV2(data.payInfo, true);
        Message msg = new Message();
        msg.what = MSG_ALIPAY_RESULT;
        msg.obj = payResult;
        handler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so the query and its loading dialog start on the UI thread even
     * though the Alipay result comes from the worker thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case MSG_ALIPAY_RESULT:
                        if (getInstance().currentOrder != null) {
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            String resultStatus = payResult.getResultStatus();
                            // A status of "9000" sets isSucc. Any other status, cancel included,
                            // still runs one query, but an unpaid answer then fails at once
                            // instead of being retried.
                            getInstance().startQuery(TextUtils.equals(resultStatus, "9000"), getInstance().currentOrder.orderSn, getInstance().currentOrder.payType);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 微信支付
    public final void startWxPay(PayOrderModel data) {
        try {
            // payInfo is a JSON object of strings whose fields are copied into PayReq. A missing
            // key leaves that field null; bad JSON is caught and logged, and nothing is sent.
            Map<String, String> mapResult = new Gson().fromJson(data.payInfo, new TypeToken<Map<String, String>>() {
            }.getType());
            PayReq payReq = new PayReq();
            payReq.appId = mapResult.get("appid");
            payReq.partnerId = mapResult.get("partnerid");
            payReq.prepayId = mapResult.get("prepayid");
            payReq.packageValue = mapResult.get("package");
            payReq.nonceStr = mapResult.get("noncestr");
            payReq.timeStamp = mapResult.get("timestamp");
            payReq.sign = mapResult.get("sign");
            // Stored before sending, so the response can be matched to this request.
            wxPrepayId = payReq.prepayId;
            // The API is registered with the appid taken from this order, and the request is then
            // sent through it.
            WeChatApiManager.getInstance().createAppIdApi(payReq.appId);
            WeChatApiManager.getInstance().getAppIdApi().sendReq(payReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onWxPayResponse(PayResultEvent event) {
        try {
            if (event.response != null) {
                // Each response is handled once: the stored id is cleared on the first match, so a
                // repeated response or one for another request is ignored.
                if (getInstance().wxPrepayId != null && getInstance().wxPrepayId.equals(event.response.prepayId)) {
                    getInstance().wxPrepayId = null;
                    // A query starts only for ERR_OK while an order is pending. ERR_COMM and
                    // ERR_USER_CANCEL both show the pay-failure toast, and any other case shows
                    // nothing.
                    if (event.response.errCode == BaseResp.ErrCode.ERR_OK && getInstance().currentOrder != null) {
                        getInstance().startQuery(true, getInstance().currentOrder.orderSn, getInstance().currentOrder.payType);
                    } else {
                        if (event.response.errCode == BaseResp.ErrCode.ERR_COMM) {
                            ToastUtils2.showToastResId(R.string.pay_failure);
                        } else if (event.response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            ToastUtils2.showToastResId(R.string.pay_failure);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 由支付宝SDK拦截http(s)支付链接，其它链接不加载
     */
    public final boolean interceptPayUrl(WebView webView, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            // Any URL that starts with http matches, which already covers https. URLs with other
            // schemes are neither intercepted nor loaded.
            if (url.startsWith("http") || url.startsWith("https")) {
                PayTask payTask = new PayTask(activity);
                // payInterceptorWithUrl tells whether Alipay took the URL; when it did, the
                // outcome arrives later through onAlipayResult.
                boolean payRes = payTask.payInterceptorWithUrl(url, true, result -> onAlipayResult(result));
                if (!payRes) { // 支付宝未拦截时，由WebView继续加载
                    webView.loadUrl(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true in every case, so the WebView never loads the request by itself; where
        // loading is needed, it is done by the explicit call above.
        return true;
    }

    /**
     * Handles the create-order response: it closes the loading dialog opened by request, checks
     * that the needed payment app is installed, and sends the order to its payment path.
     */
    public class OrderCreateTask extends PayOrderCreateRequest {
        @Override
        public void onPostExecute(PayOrderModel data) {
            try {
                LoadingManager.getInstance().dismissDialog();
                // A null order ends the flow with no message and leaves currentOrder as it was.
                if (data == null) {
                    return;
                }
                try {
                    // 检查所需的支付APP是否已安装
                    if (data.isCheckAlipayInstall) {
                        if (!isAlipayInstalled(activity)) {
                            ToastUtils2.showToastResId(R.string.no_install_alipay);
                            return;
                        }
                    }
                    if (data.isCheckWechatInstall) {
                        if (!WeChatApiManager.getInstance().getApi().isWXAppInstalled()) {
                            ToastUtils2.showToastResId(R.string.no_install_wx);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getInstance().currentOrder = data;
                // 支付方式
                String platform = data.payPlatform;
                // payPlatform decides first. Otherwise the first true flag wins, in the order H5,
                // WebView, deeplink, QR code; if no flag is set, nothing happens.
                if ("alipay".equals(platform)) { // 支付宝
                    startAlipayPay(data);
                } else if ("wxpay".equals(platform)) { // 微信
                    startWxPay(data);
                } else {
                    if (data.isWebLaunchPay) { // H5唤起支付
                        openH5Pay(data);
                    } else if (data.isWebViewLoadPay) { // webView内嵌支付
                        Map<String, String> mapResult = new Gson().fromJson(data.payInfo, new TypeToken<Map<String, String>>() {
                        }.getType());
                        Intent intent = new Intent(activity, PayWebViewActivity.class);
                        intent.putExtra("extra_url", mapResult.get("url"));
                        // payType 0 gets the membership title; any other value gets the coin
                        // title.
                        intent.putExtra("extra_title", data.payType == 0 ? activity.getString(R.string.member_recharge) : activity.getString(R.string.coin_recharge));
                        intent.putExtra("deeplink_prefix", data.deeplinkPrefix);
                        activity.startActivity(intent);
                    } else if (data.isDeeplinkPay) { // 深度链接支付
                        openDeeplink(data);
                    } else if (data.isQrcode) { // 扫码支付
                        Intent intent = new Intent(activity, QRCodePayActivity.class);
                        // The whole order travels as an intent extra, so PayOrderModel must be
                        // Serializable or Parcelable for this call to compile.
                        intent.putExtra("pay_order", data);
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // A failed create closes the dialog and shows the server's message; no order is
            // stored.
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);
        }

        @Override
        public Call request(int productId, String payCode, int payType) {
            // The loading dialog is shown here, so every create request has one; onPostExecute or
            // onErrorResult closes it.
            LoadingManager.getInstance().showLoadingRes(activity, R.string.dialog_request_submit);
            return super.request(productId, payCode, payType);
        }
    }

    /**
     * The activity from the last createOrder call; the order query path uses it too.
     */
    public Activity activity;

    @SuppressLint("SetJavaScriptEnabled")
    public final void openH5Pay(PayOrderModel orderModel) {
        try {
            Map<String, String> mapResult = new Gson().fromJson(orderModel.payInfo, new TypeToken<Map<String, String>>() {
            }.getType());
            String url = mapResult.get("url");
            String referer = mapResult.get("referer");
            // An empty or missing url shows the pay-failure toast and leaves currentOrder set.
            if (TextUtils.isEmpty(url)) {
                ToastUtils2.showToastResId(R.string.pay_failure);
                return;
            }
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // 有referer时带上Referer请求头
            if (!TextUtils.isEmpty(referer)) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", referer);
                webView.loadUrl(url, extraHeaders);
            } else {
                webView.loadUrl(url);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Each page start shows the loading dialog with a 6000 duration argument; the
                    // interception paths below close it.
                    LoadingManager.getInstance().showLoadingResFor(activity, R.string.dialog_request_submit, 6000);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // A page with a certificate error is not loaded.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    try {
                        // For the alipayH5 payCode every navigation goes to interceptPayUrl, which
                        // always returns true.
                        if ("alipayH5".equals(orderModel.payCode)) { // h5支付宝
                            LoadingManager.getInstance().dismissDialog();
                            return interceptPayUrl(view, request);
                        } else {
                            // 链接以深度链接前缀开头时，交给第三方APP处理
                            if (!TextUtils.isEmpty(orderModel.deeplinkPrefix)) {
                                if (request.getUrl().toString().toUpperCase().startsWith(orderModel.deeplinkPrefix.toUpperCase())) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                                    activity.startActivity(intent);
                                    LoadingManager.getInstance().dismissDialog();
                                    return true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Other URLs fall back to WebViewClient's default, so the WebView loads them.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openDeeplink(PayOrderModel data) {
        try {
            Map<String, String> mapResult = new Gson().fromJson(data.payInfo, new TypeToken<Map<String, String>>() {
            }.getType());
            // Opens the url from payInfo with a VIEW intent. A missing url, or no app able to open
            // it, throws inside the try, and the error is logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapResult.get("url")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One status query. isSucc decides whether an unpaid answer is retried (true) or failed at
     * once (false).
     */
    public class OrderQueryTask extends PayOrderQueryRequest {

        public boolean isSucc;

        public OrderQueryTask(boolean isSucc) {
            this.isSucc = isSucc;
        }

        @Override
        public Call request(String orderSn, int payType) {
            queryRetryCount++; // 每调用一次查询，就累加一次，给定一个最大查询次数
            return super.request(orderSn, payType);
        }

        @Override
        public void onPostExecute(PayQueryModel data) {
            if (data != null) {
                // orderStatus 1 counts as paid: the retry count is reset, the wallet is refreshed
                // and currentOrder is cleared. The loading dialog stays open until the wallet task
                // closes it.
                if (data.orderStatus == 1) {
                    ToastUtils2.showToastResId(R.string.pay_success);
                    queryRetryCount = 0;
                    new WalletBalanceTask().request();
                    getInstance().currentOrder = null;
                } else {
                    if (isSucc) {
                        scheduleQueryRetry(isSucc);
                    } else {
                        resetPayState();
                    }
                }
            } else {
                // A null response is retried even when isSucc is false, up to the same limit.
                scheduleQueryRetry(isSucc);
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // A network or server error follows the same isSucc rule as an unpaid status.
            if (isSucc) {
                scheduleQueryRetry(isSucc);
            } else {
                resetPayState();
            }
        }
    }

    /**
     * 未达最大查单次数时，间隔1500毫秒再次查单，否则重置支付状态
     */
    public final void scheduleQueryRetry(boolean isSucc) {
        try {
            // With the limit at 3, the queries start about 0, 1.5 and 3 seconds apart, plus
            // network time. When the third one fails, queryRetryCount is 3, so the state is reset.
            if (queryRetryCount < MAX_RETRY_COUNT) {
                new Handler().postDelayed(() -> queryOrderStatus(isSucc), 1500);
            } else {
                resetPayState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示支付失败，并重置查单次数和当前订单
     */
    public final void resetPayState() {
        LoadingManager.getInstance().dismissDialog();
        ToastUtils2.showToastResId(R.string.pay_failure);
        queryRetryCount = 0;
        getInstance().currentOrder = null;
    }

    private void queryOrderStatus(boolean isSucc) {
        // If the order was cleared in the meantime, the retry chain stops here with no query.
        if (getInstance().currentOrder != null) {
            new OrderQueryTask(isSucc).request(getInstance().currentOrder.orderSn, getInstance().currentOrder.payType);
        }
    }

    /**
     * Refreshes the wallet after a confirmed payment and hands it to LoginManager; it also closes
     * the loading dialog left open by the query.
     */
    public class WalletBalanceTask extends UsersWalletBalanceRequest {
        @Override
        public void onPostExecute(WalletModel data) {
            try {
                if (data != null) {
                    LoadingManager.getInstance().dismissDialog();
                    // 更新钱包余额
                    LoginManager.getInstance().updateWallet(data);
                    walletRetryCount = 0;
                } else {
                    // An empty answer is retried right away, with no delay, up to three times;
                    // after that the dialog closes with no message.
                    if (walletRetryCount < MAX_RETRY_COUNT) {
                        walletRetryCount++;
                        new WalletBalanceTask().request();
                    } else {
                        LoadingManager.getInstance().dismissDialog();
                        walletRetryCount = 0;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LoadingManager.getInstance().dismissDialog();
                walletRetryCount = 0;
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // Errors are retried the same way; the server's message is shown only when the retries
            // are used up.
            if (walletRetryCount < MAX_RETRY_COUNT) {
                walletRetryCount++;
                new WalletBalanceTask().request();
            } else {
                LoadingManager.getInstance().dismissDialog();
                walletRetryCount = 0;
                ToastUtils2.showToast(result.msg);
            }
        }
    }

}
