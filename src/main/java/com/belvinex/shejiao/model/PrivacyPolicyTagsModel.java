/*
 * A simple holder for a tag, its url, and prefix and suffix text for a privacy-policy notice. It
 * is filled through the constructor and has getters and setters for every field, with no checks or
 * defaults.
 */
package com.belvinex.shejiao.model;

public class PrivacyPolicyTagsModel {

    /**
     * 标签的内容
     */
    private String tag;

    /**
     * 链接
     */
    private String url;

    /**
     * 隐私政策说明前缀
     */
    private String privacyPrefix;

    /**
     * 隐私政策说明后缀
     */
    private String privacySuffix;

    /**
     * Stores all four arguments as given, so null is accepted for any of them.
     */
    public PrivacyPolicyTagsModel(String tag, String url, String privacyPrefix, String privacySuffix) {
        this.tag = tag;
        this.url = url;
        this.privacyPrefix = privacyPrefix;
        this.privacySuffix = privacySuffix;
    }

    public String getPrivacyPrefix() {
        return privacyPrefix;
    }

    public String getPrivacySuffix() {
        return privacySuffix;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setPrivacyPrefix(String privacyPrefix) {
        this.privacyPrefix = privacyPrefix;
    }

    public void setPrivacySuffix(String privacySuffix) {
        this.privacySuffix = privacySuffix;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
