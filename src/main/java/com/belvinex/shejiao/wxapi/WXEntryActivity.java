/*
 * Receives the WeChat SDK callback after an auth request: the intent is handed to the shared SDK
 * api, which calls onResp on this handler, and the auth result is posted on the default EventBus
 * as an AuthResultEvent as the activity closes.
 */
package com.belvinex.shejiao.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belvinex.shejiao.activity.base.BaseActivity;

import app.event.AuthResultEvent;

import account.WeChatApiManager;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatApiManager.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent);
        WeChatApiManager.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            // A response of any other type fails this cast and lands in the catch, which closes
            // the activity without posting.
            SendAuth.Resp authResp = (SendAuth.Resp)resp;
            finish();
            EventBus.getDefault().post(new AuthResultEvent(authResp));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
