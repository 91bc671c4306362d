// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth): the SDK's sign-in
// page. The stand-in never opens it, since the service is unavailable here.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
