package com.belvinex.shejiao.model;

/**
 * <pre>
 *      推荐设置
 * </pre>
 */
public class RecommendSettingModel {
    /**
     * 是否开启个性化推荐
     */
    private boolean personaliseRecommend;

    public boolean isPersonaliseRecommend() {
        return personaliseRecommend;
    }

    public void setPersonaliseRecommend(boolean personaliseRecommend) {
        this.personaliseRecommend = personaliseRecommend;
    }
}
