package com.belvinex.tim.model;

import com.belvinex.tim.proto.TIMProto;
import com.google.protobuf.DynamicMessage;

/**
 * The bind request: who the client is, with its token, and the device it runs on.
 */
public class TIMSendBindUser {
    private String appId;
    private String appAccount;
    private String imUserId;
    private String token;
    private long expTime;
    private String ssoCode;
    private String msgId;
    private String deviceId;
    private String deviceName;
    private String osVersion;
    private String packageName;
    private String language;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppAccount(String appAccount) {
        this.appAccount = appAccount;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public void setSsoCode(String ssoCode) {
        this.ssoCode = ssoCode;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /** The BIND packet. */
    public DynamicMessage getProtoSendBody() {
        DynamicMessage.Builder user = DynamicMessage.newBuilder(TIMProto.BIND_USER);
        TIMProto.set(user, "app_id", appId);
        TIMProto.set(user, "app_account", appAccount);
        TIMProto.set(user, "im_user_id", imUserId);
        TIMProto.set(user, "token", token);
        TIMProto.set(user, "exp_time", expTime);
        TIMProto.set(user, "sso_code", ssoCode);
        TIMProto.set(user, "device_id", deviceId);
        TIMProto.set(user, "device_name", deviceName);
        TIMProto.set(user, "os_version", osVersion);
        TIMProto.set(user, "package_name", packageName);
        TIMProto.set(user, "language", language);
        return TIMProto.set(TIMProto.newPacket(TIMProto.BIND, msgId), "bind", user.build()).build();
    }
}
