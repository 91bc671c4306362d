package com.belvinex.tim.model;

/**
 * The IM token, read with Gson from the "data" of what the token fetcher returns.
 */
public class TIMToken {
    private String appId;
    private String appAccount;
    private String imUserId;
    private String token;
    private long expTime;
    private String ssoCode;

    public String getAppId() {
        return appId;
    }

    public String getAppAccount() {
        return appAccount;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getToken() {
        return token;
    }

    public long getExpTime() {
        return expTime;
    }

    public String getSsoCode() {
        return ssoCode;
    }
}
