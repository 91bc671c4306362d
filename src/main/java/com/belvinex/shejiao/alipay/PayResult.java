package com.belvinex.shejiao.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果；resultStatus 为 "9000" 时客户端支付成功
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
