package app.openid;

import android.content.Context;

public interface OpenIdSupplier {
    /**
     * fetchOpenId swallows exceptions thrown here and returns null instead.
     */
    String getOpenId(Context context);
}
