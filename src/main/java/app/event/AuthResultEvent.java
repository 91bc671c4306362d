/*
 * Holds a Tencent OpenSDK SendAuth.Resp in a final field named response.
 */
package app.event;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class AuthResultEvent {

    public final SendAuth.Resp response;

    public AuthResultEvent(SendAuth.Resp resp) {
        this.response = resp;
    }
}
