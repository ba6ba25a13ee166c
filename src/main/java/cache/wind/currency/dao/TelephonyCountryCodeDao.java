/*
 * Takes the first non-empty country source from TelephonyManager or the locale, and calls back at
 * once on the caller's thread.
 */
package cache.wind.currency.dao;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The country of the phone's network, else of its SIM, else of the locale, in upper case.
 */
class TelephonyCountryCodeDao implements CountryCodeDao {
    @Override
    public void loadCountryCode(Context context, Callback callback) {
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // When there is no TelephonyManager, both telephony sources are skipped and the locale is
        // used.
        String country = manager == null ? null : manager.getNetworkCountryIso();
        if(TextUtils.isEmpty(country) && manager != null) {
            country = manager.getSimCountryIso();
        }

        if(TextUtils.isEmpty(country)) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }

        // ISO codes arrive in lower case, so jp becomes JP. Locale.US avoids language-specific
        // case rules.
        callback.onCountryCode(country.toUpperCase(Locale.US));
    }
}
