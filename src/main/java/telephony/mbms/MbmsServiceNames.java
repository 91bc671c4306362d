package telephony.mbms;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.mbms.ServiceInfo;

import java.util.Locale;
import java.util.Set;

public final class MbmsServiceNames {
    /**
     * Returns the name of this service in the current locale, if its provider specified a list of
     * localized names in the service announcement.
     *
     * This feature requires API version {@link Build.VERSION_CODES#P}.
     *
     * @param context 取其中的LocaleList对象
     * @param serviceInfo
     * The {@link ServiceInfo} for which the name will be fetched.
     * @return The service name in the current locale, or null if a name couldn't be found.
     */
    @Nullable
    public static CharSequence getServiceName(@NonNull Context context,
                                              @NonNull ServiceInfo serviceInfo) {
        // Below API 28 no lookup is attempted and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Helper.getLocalizedName(context, serviceInfo);
        }
        return null;
    }

    /**
     * Kept in a nested class so the API 28 calls are reached only behind the SDK check above.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public static class Api28Helper {
        public static CharSequence getLocalizedName(Context context,
                                                    ServiceInfo serviceInfo) {
            final Set<Locale> namedContentLocales = serviceInfo.getNamedContentLocales();
            // An announcement without localized names returns null before an empty range array is
            // built.
            if (namedContentLocales.isEmpty()) {
                return null;
            }
            int count = 0;
            // Each locale becomes a BCP 47 tag, such as "en-US" or "fr", for getFirstMatch.
            final String[] languageRanges = new String[namedContentLocales.size()];
            for (final Locale namedContentLocale : serviceInfo.getNamedContentLocales()) {
                languageRanges[count++] = namedContentLocale.toLanguageTag();
            }

            final LocaleList locales = context.getResources().getConfiguration().getLocales();
            // The order of the device's configured locales decides which announced name is chosen.
            final Locale bestMatch = locales.getFirstMatch(languageRanges);
            return (bestMatch != null) ? serviceInfo.getNameForLocale(bestMatch) : null;
        }
    }
}
