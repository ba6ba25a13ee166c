/*
 * Converts the owner's amount from the given currency to the owner's target currency using stored
 * USD rates, and returns the target symbol followed by the formatted value.
 */
package cache.wind.currency;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.DecimalFormat;

class RateFormatCallback implements ResultCallback<String> {
    final String currency;
    final ExchangeRateCallback owner;

    RateFormatCallback(ExchangeRateCallback owner, String currency) {
        this.owner = owner;
        this.currency = currency;
    }

    @Override
    public void onResult(String symbol) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.owner.context);
        // Rates are stored relative to USD
        float fromRate = preferences.getFloat("USD" + this.currency, 0.0F);
        float toRate = preferences.getFloat("USD" + this.owner.currencyCode, 0.0F);
        // 0 is also the default for a rate that was never saved; if either rate is 0, the result
        // is the symbol followed by "-".
        if(fromRate != 0.0F && toRate != 0.0F) {
            // Amount 10, source rate 0.5 and target rate 100 give 10 / 0.5 = 20, then 20 * 100 =
            // 2000, formatted as "2000.00".
            float ratio = this.owner.amount / fromRate;
            float converted = toRate * ratio;
            DecimalFormat format = new DecimalFormat("0.00");
            String formatted = format.format(converted);
            this.owner.callback.onResult(symbol + " " + formatted);
        } else {
            this.owner.callback.onResult(symbol + " -");
        }
    }
}
