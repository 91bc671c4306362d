package com.belvinex.shejiao.activity.base;

import com.belvinex.shejiao.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import account.WeChatApiManager;

import util.ToastUtils2;

/**
 * Base for the screens that sign in or register with a third-party account. It sends the WeChat
 * authorization request; the answer comes back through WXEntryActivity as an AuthResultEvent,
 * which each subclass matches against the state it passed here.
 */
public class ThirdAccountBaseActivity extends BaseActivity {

    /**
     * True from a request handed to WeChat until the subclass receives its answer and clears it.
     */
    public boolean isAuthorizing = false;

    /**
     * 微信授权
     *
     * @param state sent with the request and returned unchanged in the answer
     */
    public void requestWechatAuth(String state) {
        try {
            IWXAPI api = WeChatApiManager.getInstance().getApi();
            // Without the WeChat app nothing could answer, so the request is not sent.
            if (!api.isWXAppInstalled()) {
                ToastUtils2.showToastResId(R.string.no_install_wx);
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            isAuthorizing = api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
