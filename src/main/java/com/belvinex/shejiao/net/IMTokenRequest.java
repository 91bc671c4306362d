package com.belvinex.shejiao.net;

import com.belvinex.shejiao.net.base.MyOkHttp;

/**
 * Fetches the IM token of the logged-in user. The IM client calls it from its own thread, so the
 * call blocks and returns the reply as it came, {code, msg, data}, with the token in data; null
 * when the call fails.
 */
public class IMTokenRequest {

    //获取 IM 的 token
    public String request() {
        return MyOkHttp.execute(MyOkHttp.request("https://api.example", "/im/token/v2", null));
    }
}
