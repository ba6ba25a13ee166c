/*
 * Loads CurrencyData off the main thread, then returns the "currency_symbol" column for the stored
 * code to the callback.
 */
package cache.wind.currency;

import android.content.Context;

import cache.wind.currency.util.WeakAsyncTask;

final class CurrencySymbolTask extends WeakAsyncTask<Context, Void, Void, Void> {
    final ResultCallback callback;
    final String currencyCode;

    CurrencySymbolTask(Context context, ResultCallback callback, String currencyCode) {
        super(context);
        this.callback = callback;
        this.currencyCode = currencyCode;
    }

    @Override
    protected Void doInBackground(Context context, Void... params) {
        CurrencyData.loadData(context);
        return null;
    }

    @Override
    protected void onPostExecute(Context context, Void result) {
        // The code must have an entry in currenciesByCode or this lookup throws; a row without
        // that column passes null on.
        String symbol = CurrencyData.currenciesByCode.get(this.currencyCode).get("currency_symbol");
        this.callback.onResult(symbol);
    }
}
