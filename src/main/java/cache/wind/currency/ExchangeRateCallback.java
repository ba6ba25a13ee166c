/*
 * First step of formatting a converted amount. Once the source currency code arrives, it fetches
 * the target currency's symbol, and a RateFormatCallback then reads this object's context, code,
 * amount and callback to finish.
 */
package cache.wind.currency;

import android.content.Context;

final class ExchangeRateCallback implements ResultCallback<String> {
    final float amount;
    final ResultCallback callback;
    final String currencyCode;
    final Context context;

    ExchangeRateCallback(Context context, String currencyCode, ResultCallback callback, float amount) {
        this.context = context;
        this.currencyCode = currencyCode;
        this.callback = callback;
        this.amount = amount;
    }

    @Override
    public void onResult(String fromCurrency) {
        CurrencyData.getCurrencySymbol(this.context, this.currencyCode, new RateFormatCallback(this, fromCurrency));
    }
}
