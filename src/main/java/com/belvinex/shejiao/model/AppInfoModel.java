/*
 * Holds one application record: an id, a package name, and the app ids, app keys and secrets that
 * the third-party services named in each field need. It is a plain bean. Every field is private
 * and reached through its own getter and setter, with no defaults, checks or derived values. A
 * field that was never set therefore reads as null, or 0 for the id, and callers must handle that
 * before passing it to a service.
 */
package com.belvinex.shejiao.model;

/**
 * <pre>
 *      应用相关信息
 * </pre>
 */
public class AppInfoModel {
    /**
     * id
     */
    private int id;

    /**
     * 包名
     */
    private String packageName;

    /**
     * 高德APPkey
     */
    private String amapAppkey;

    /**
     * 阿里云一键登录secretkey
     */
    private String aliyunPhoneAuthSecretkey;

    /**
     * 微信APPID
     */
    private String wxAppid;

    /**
     * umeng的APPKEY
     */
    private String umengAppkey;

    /**
     * vpush的APPID
     */
    private String vpushAppid;

    /**
     * vpush的APPKEY
     */
    private String vpushAppkey;

    /**
     * 小米APPID
     */
    private String miAppid;

    /**
     * 小米APPKEY
     */
    private String miAppkey;

    /**
     * 华为APPID
     */
    private String huaweiAppid;

    /**
     * oppoAPPkey
     */
    private String oppoAppkey;

    /**
     * oppoAppSecret
     */
    private String oppoAppsecret;

    /**
     * Returns the stored secret exactly as it was set, with no masking or trimming, so it should
     * be handled like any other credential.
     */
    public String getAliyunPhoneAuthSecretkey() {
        return aliyunPhoneAuthSecretkey;
    }

    public String getAmapAppkey() {
        return amapAppkey;
    }

    public String getHuaweiAppid() {
        return huaweiAppid;
    }

    /**
     * Returns 0 until setId is called or a deserializer fills the field, because Java
     * zero-initializes int fields.
     */
    public int getId() {
        return id;
    }

    public String getMiAppid() {
        return miAppid;
    }

    public String getMiAppkey() {
        return miAppkey;
    }

    public String getOppoAppkey() {
        return oppoAppkey;
    }

    public String getOppoAppsecret() {
        return oppoAppsecret;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public String getVpushAppid() {
        return vpushAppid;
    }

    public String getVpushAppkey() {
        return vpushAppkey;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    /**
     * Like every setter here, this accepts null or an empty string unchanged. Nothing in the class
     * rejects a missing key.
     */
    public void setAliyunPhoneAuthSecretkey(String aliyunPhoneAuthSecretkey) {
        this.aliyunPhoneAuthSecretkey = aliyunPhoneAuthSecretkey;
    }

    public void setAmapAppkey(String amapAppkey) {
        this.amapAppkey = amapAppkey;
    }

    public void setHuaweiAppid(String huaweiAppid) {
        this.huaweiAppid = huaweiAppid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMiAppid(String miAppid) {
        this.miAppid = miAppid;
    }

    public void setMiAppkey(String miAppkey) {
        this.miAppkey = miAppkey;
    }

    public void setOppoAppkey(String oppoAppkey) {
        this.oppoAppkey = oppoAppkey;
    }

    public void setOppoAppsecret(String oppoAppsecret) {
        this.oppoAppsecret = oppoAppsecret;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
    }

    public void setVpushAppid(String vpushAppid) {
        this.vpushAppid = vpushAppid;
    }

    public void setVpushAppkey(String vpushAppkey) {
        this.vpushAppkey = vpushAppkey;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }
}
