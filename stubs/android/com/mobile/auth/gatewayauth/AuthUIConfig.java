// Stand-in for the one-key number sign-in SDK (com.mobile.auth.gatewayauth): the look of the
// sign-in page. The stand-in never shows that page, so the settings are only taken.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    public static class Builder {
        public Builder setNavColor(int v) { return this; }
        public Builder setNavHidden(boolean v) { return this; }
        public Builder setNavReturnHidden(boolean v) { return this; }
        public Builder setNavReturnImgHeight(int v) { return this; }
        public Builder setNavReturnImgWidth(int v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setNavReturnImgDrawable(Drawable v) { return this; }
        public Builder setWebNavColor(int v) { return this; }
        public Builder setWebNavTextColor(int v) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable v) { return this; }
        public Builder setStatusBarColor(int v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setStatusBarUIFlag(int v) { return this; }
        public Builder setLightColor(boolean v) { return this; }
        public Builder setWebViewStatusBarColor(int v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setLogoImgDrawable(Drawable v) { return this; }
        public Builder setLogoOffsetY(int v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setSloganHidden(boolean v) { return this; }
        public Builder setSloganTextSizeDp(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setSwitchAccHidden(boolean v) { return this; }
        public Builder setSwitchAccTextSizeDp(int v) { return this; }
        public Builder setSwitchAccTextColor(int v) { return this; }
        public Builder setSwitchOffsetY(int v) { return this; }
        public Builder setNumberSizeDp(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setPrivacyBefore(String v) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setCheckboxHidden(boolean v) { return this; }
        public Builder setUncheckedImgDrawable(Drawable v) { return this; }
        public Builder setCheckedImgDrawable(Drawable v) { return this; }
        public Builder setVendorPrivacyPrefix(String v) { return this; }
        public Builder setVendorPrivacySuffix(String v) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setCheckBoxHeight(int v) { return this; }
        public Builder setCheckBoxWidth(int v) { return this; }
        public Builder setPrivacyOffsetY_B(int v) { return this; }
        public Builder setLogBtnToastHidden(boolean v) { return this; }
        public Builder setScreenOrientation(int v) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
