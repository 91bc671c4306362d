/*
 * Holds a Tencent OpenSDK PayResp in a final field named response.
 */
package app.event;

import com.tencent.mm.opensdk.modelpay.PayResp;

public class PayResultEvent {

    public final PayResp response;

    public PayResultEvent(PayResp resp) {
        this.response = resp;
    }
}
