// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth): the result the SDK
// reports as JSON ({"code": ..., "msg": ..., "token": ...}).
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
