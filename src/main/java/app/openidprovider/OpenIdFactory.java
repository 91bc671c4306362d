package app.openidprovider;

import android.content.Context;

import java.lang.reflect.Method;

import app.openid.OpenIdSupplier;

/**
 * Picks the device's open anonymous id provider: the system id provider class that some ROMs ship
 * ("com.android.id.impl.IdProviderImpl", read through reflection). Returns null when the device
 * has none.
 */
public class OpenIdFactory {

    public static final String ID_PROVIDER = "com.android.id.impl.IdProviderImpl";

    public static OpenIdSupplier create(Context context) {
        try {
            Class<?> providerClass = Class.forName(ID_PROVIDER);
            final Object provider = providerClass.newInstance();
            final Method getOaid = providerClass.getMethod("getOAID", Context.class);
            return new OpenIdSupplier() {
                @Override
                public String getOpenId(Context context) {
                    try {
                        return (String) getOaid.invoke(provider, context);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            };
        } catch (Exception e) {
            return null;
        }
    }
}
