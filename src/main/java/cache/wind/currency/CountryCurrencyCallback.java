/*
 * Second step of the detection chain: it receives a currency code, may write it through the editor
 * held by its CountryCodeCallback owner, and then hands it to the owner's callback.
 */
package cache.wind.currency;

import android.text.TextUtils;

/**
 * Hands on the currency of the detected country. When it differs from the stored one, it is
 * stored through the owner's editor, so that setBaseCurrency knows the base without detecting.
 */
final class CountryCurrencyCallback implements ResultCallback<String> {
    final CountryCodeCallback owner;

    CountryCurrencyCallback(CountryCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String currencyCode) {
        if(!TextUtils.equals(currencyCode, this.owner.countryCode)) {
            this.owner.editor.putString("KEY_DETECTED_CURRENCY_CODE", currencyCode).apply();
        }

        // The code is forwarded whether or not it was written.
        this.owner.callback.onResult(currencyCode);
    }
}
