// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth): binds the app's own
// views laid over the sign-in page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
