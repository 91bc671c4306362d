// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth): its feature switches.
package com.mobile.auth.gatewayauth.manager;

import java.util.HashMap;
import java.util.Map;

public class FeatureManager {

    private static final FeatureManager INSTANCE = new FeatureManager();

    private final Map<String, Object> features = new HashMap<>();

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        features.put(key, value);
    }
}
