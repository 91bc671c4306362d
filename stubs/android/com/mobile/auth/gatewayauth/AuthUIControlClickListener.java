// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth): taps on the sign-in
// page's own controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String pageData);
}
