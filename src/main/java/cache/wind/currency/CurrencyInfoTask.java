/*
 * Loads CurrencyData on a background thread, then hands the currenciesByCode map to the callback
 * on the main thread; nothing is delivered if the context has been collected in the meantime.
 */
package cache.wind.currency;

import android.content.Context;

import cache.wind.currency.util.WeakAsyncTask;

final class CurrencyInfoTask extends WeakAsyncTask<Context, Void, Void, Void> {
    final ResultCallback callback;

    CurrencyInfoTask(Context context, ResultCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Context context, Void... params) {
        CurrencyData.loadData(context);
        return null;
    }

    @Override
    protected void onPostExecute(Context context, Void result) {
        this.callback.onResult(CurrencyData.currenciesByCode);
    }
}
