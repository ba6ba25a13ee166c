/*
 * The country is reported through Callback rather than returned.
 */
package cache.wind.currency.dao;

import android.content.Context;

/**
 * Tells the country the device is in.
 */
public interface CountryCodeDao {
    void loadCountryCode(Context context, Callback callback);

    interface Callback {
        void onCountryCode(String countryCode);
    }
}
