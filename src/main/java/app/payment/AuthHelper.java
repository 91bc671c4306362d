/*
 * Sets up the phone-number one-tap login SDK and lays out its login page. getAuthHelper gets the
 * SDK helper from getInstance with a token listener, turns on its logger, applies the secret key
 * from AppConfigManager and starts an environment check. configureAndLogin then takes that helper,
 * clears earlier custom registrations, attaches the listeners, registers a custom layout, builds
 * the whole UI config and finally requests a login token. Neither method returns the login result;
 * it reaches the listeners given to the SDK, so getAuthHelper is meant to run first and
 * configureAndLogin after it.
 */
package app.payment;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.os.Build;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.netc.ayhjy.R;

import app.constants.ApiPaths;

import account.AppConfigManager;

import app.util2.DrawableUtil;
import app.util2.ThemeColorUtil;

import androidx.core.content.ContextCompat;

public class AuthHelper {
    /**
     * The listener passed here goes to getInstance; configureAndLogin later sets its own token
     * listener through setAuthListener before asking for a token.
     */
    public static PhoneNumberAuthHelper getAuthHelper(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, listener);
        phoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        phoneNumberAuthHelper.setAuthSDKInfo(AppConfigManager.getInstance().getAliyunSecretKey());
        phoneNumberAuthHelper.checkEnvAvailable(2);
        return phoneNumberAuthHelper;
    }

    public static void configureAndLogin(Context context, PhoneNumberAuthHelper authHelper, TokenResultListener tokenListener, AuthUIControlClickListener uiClickListener, AbstractPnsViewDelegate customViewDelegate) {
        // Both earlier registrations are removed first, so calling this again on the same helper
        // does not add the custom layout a second time.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // Token results, including the one requested at the end of this method, go to
        // tokenListener; clicks on the SDK's own controls go to uiClickListener.
        authHelper.setAuthListener(tokenListener);
        authHelper.setUIClickListener(uiClickListener);
        AuthRegisterXmlConfig.Builder xmlConfigBuilder = new AuthRegisterXmlConfig.Builder();
        // The custom view_mobile_auth layout is placed on the login page and customViewDelegate
        // binds it, so app code can add its own views there.
        xmlConfigBuilder.setLayout(R.layout.view_mobile_auth, customViewDelegate);
        authHelper.addAuthRegisterXmlConfig(xmlConfigBuilder.build());
        AuthUIConfig.Builder authBuilder = new AuthUIConfig.Builder();
        authBuilder.setNavColor(-1);
        authBuilder.setNavHidden(false);
        authBuilder.setNavReturnHidden(false);
        authBuilder.setNavReturnImgHeight(25);
        authBuilder.setNavReturnImgWidth(25);
        authBuilder.setNavText(null);
        // The same close icon is used for the native page's return button and for the return
        // button of the SDK's web page bar set below.
        authBuilder.setNavReturnImgDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_24px));
        authBuilder.setWebNavColor(-1);
        authBuilder.setWebNavTextColor(-16777216);
        authBuilder.setWebNavReturnImgDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_24px));
        authBuilder.setStatusBarColor(-1);
        authBuilder.setStatusBarHidden(false);
        authBuilder.setStatusBarUIFlag(1);
        authBuilder.setLightColor(true);
        authBuilder.setWebViewStatusBarColor(-1);
        authBuilder.setLogoHidden(false);
        authBuilder.setLogoImgDrawable(AppCompatResources.getDrawable(context, R.mipmap.ic_launcher));
        // Vertical offsets stack the page from top to bottom: the logo at 60 with height 80 ends
        // at 140, the number at 170, the login button at 230 with height 45 ends at 275, and the
        // switch link at 320. Changing one height or offset can make neighbours overlap.
        authBuilder.setLogoOffsetY(60);
        authBuilder.setLogoWidth(80);
        authBuilder.setLogoHeight(80);
        // The slogan is hidden, so its size and offset only matter if it is shown again.
        authBuilder.setSloganHidden(true);
        authBuilder.setSloganTextSizeDp(12);
        authBuilder.setSloganOffsetY(210);
        authBuilder.setLogBtnBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.selector_button_bg));
        authBuilder.setLogBtnHeight(45);
        authBuilder.setLogBtnOffsetY(230);
        authBuilder.setSwitchAccHidden(false);
        authBuilder.setSwitchAccTextSizeDp(13);
        authBuilder.setSwitchAccTextColor(context.getResources().getColor(R.color.my_color_secondary, null));
        authBuilder.setSwitchOffsetY(320);
        authBuilder.setNumberSizeDp(23);
        authBuilder.setNumFieldOffsetY(170);
        // The privacy line is made of this lead-in text and the two app agreements, each built as
        // prefix + name + suffix and linked to a URL from ApiPaths. The vendor's own agreement
        // gets the same prefix and suffix below.
        authBuilder.setPrivacyBefore(context.getString(R.string.privacy_content_01));
        authBuilder.setAppPrivacyOne(context.getString(R.string.privacy_prefix) + context.getString(R.string.protoco_02) + context.getString(R.string.privacy_suffix), ApiPaths.userAgreementUrl);
        authBuilder.setAppPrivacyTwo(context.getString(R.string.privacy_prefix) + context.getString(R.string.protoco_03) + context.getString(R.string.privacy_suffix), ApiPaths.privacyPolicyUrl);
        // The agreement checkbox starts unchecked and stays visible.
        authBuilder.setPrivacyState(false);
        authBuilder.setCheckboxHidden(false);
        // Both box images are tinted bitmaps of size 20. The unchecked one uses the secondary
        // color and the checked one the theme's colorPrimary, the same two colors passed to
        // setAppPrivacyColor below.
        authBuilder.setUncheckedImgDrawable(DrawableUtil.getTintedBitmapDrawable(context, R.mipmap.icon_checked_03, context.getResources().getColor(R.color.my_color_secondary, null), 20));
        authBuilder.setCheckedImgDrawable(DrawableUtil.getTintedBitmapDrawable(context, R.mipmap.icon_checked_04, ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary), 20));
        authBuilder.setVendorPrivacyPrefix(context.getString(R.string.privacy_prefix));
        authBuilder.setVendorPrivacySuffix(context.getString(R.string.privacy_suffix));
        authBuilder.setAppPrivacyColor(context.getResources().getColor(R.color.my_color_secondary, null), ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
        authBuilder.setPrivacyTextSize(12);
        authBuilder.setCheckBoxHeight(15);
        authBuilder.setCheckBoxWidth(15);
        authBuilder.setPrivacyOffsetY_B(8);
        authBuilder.setLogBtnToastHidden(true);
        // The orientation value depends on the API level: 3 on API 26 and 7 on every other level.
        authBuilder.setScreenOrientation(Build.VERSION.SDK_INT == 26 ? 3 : 7);
        authHelper.setAuthUIConfig(authBuilder.create());
        // The logging turned on in getAuthHelper is switched off here, and the secret key is
        // applied again just before the token request.
        authHelper.getReporter().setLoggerEnable(false);
        authHelper.setAuthSDKInfo(AppConfigManager.getInstance().getAliyunSecretKey());
        // Asks for the login token with a timeout of 8000; the outcome reaches tokenListener, not
        // this method.
        authHelper.getLoginToken(context, 8000);
    }
}
