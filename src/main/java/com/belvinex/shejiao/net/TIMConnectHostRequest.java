package com.belvinex.shejiao.net;

import com.belvinex.shejiao.net.base.MyOkHttp;

/**
 * Fetches the IM server to connect to. The IM client calls it from its own thread, so the call
 * blocks and returns the reply as it came, {code, msg, data}, with the host in data; null when
 * the call fails.
 */
public class TIMConnectHostRequest {

    //获取 IM 的连接地址
    public String request() {
        return MyOkHttp.execute(MyOkHttp.request("https://api.example", "/im/connect/host", null));
    }
}
