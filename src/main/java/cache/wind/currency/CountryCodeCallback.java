/*
 * Links country detection to currency lookup. When the country-code DAO reports a detected code,
 * it asks CurrencyData for that country's currency and passes along a CountryCurrencyCallback
 * built around this object, which carries the stored context, editor, country code and result
 * callback.
 */
package cache.wind.currency;

import android.content.Context;
import android.content.SharedPreferences;

import cache.wind.currency.dao.CountryCodeDao;

final class CountryCodeCallback implements CountryCodeDao.Callback {
    final ResultCallback callback;
    final Context context;
    final String countryCode;
    final SharedPreferences.Editor editor;

    CountryCodeCallback(Context context, SharedPreferences.Editor editor, String countryCode, ResultCallback callback) {
        this.context = context;
        this.editor = editor;
        this.countryCode = countryCode;
        this.callback = callback;
    }

    @Override
    public void onCountryCode(String detectedCountryCode) {
        CurrencyData.getCurrencyCode(this.context, detectedCountryCode, new CountryCurrencyCallback(this));
    }
}
