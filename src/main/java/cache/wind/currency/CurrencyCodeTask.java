/*
 * Ensures CurrencyData is loaded off the main thread. Then, on the main thread, it looks up the
 * stored code in countriesByCode and passes that entry's "currency_code" to the callback.
 */
package cache.wind.currency;

import android.content.Context;

import cache.wind.currency.util.WeakAsyncTask;

import java.util.Map;

final class CurrencyCodeTask extends WeakAsyncTask<Context, Void, Void, Void> {
    final ResultCallback callback;
    final String currencyCode;

    CurrencyCodeTask(Context context, String currencyCode, ResultCallback callback) {
        super(context);
        this.currencyCode = currencyCode;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Context context, Void... params) {
        CurrencyData.loadData(context);
        return null;
    }

    @Override
    protected void onPostExecute(Context context, Void result) {
        Map<String, String> country = CurrencyData.countriesByCode.get(this.currencyCode);
        String code;
        // A code with no entry yields null; if the context was collected before completion, the
        // callback is not called at all.
        if(country == null) {
            code = null;
        } else {
            code = country.get("currency_code");
        }

        this.callback.onResult(code);
    }
}
