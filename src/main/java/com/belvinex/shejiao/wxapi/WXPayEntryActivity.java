/*
 * Receives the WeChat SDK payment callback through the app-id api from WeChatApiManager, which
 * dispatches to onResp; a pay response is posted on the default EventBus as a PayResultEvent and
 * the activity then closes.
 */
package com.belvinex.shejiao.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belvinex.shejiao.activity.base.BaseActivity;

import app.event.PayResultEvent;

import account.WeChatApiManager;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI appIdApi = WeChatApiManager.getInstance().getAppIdApi();
        // With no app-id api there is nothing to dispatch the intent to, so the activity closes at
        // once.
        if (appIdApi != null) {
            appIdApi.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        IWXAPI appIdApi = WeChatApiManager.getInstance().getAppIdApi();
        // Here a missing api only skips handling and leaves the activity open.
        if (appIdApi != null) {
            appIdApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            // Responses of other types are dropped, but the activity finishes on every path,
            // including a failed cast.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                EventBus.getDefault().post(new PayResultEvent((PayResp)resp));
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
