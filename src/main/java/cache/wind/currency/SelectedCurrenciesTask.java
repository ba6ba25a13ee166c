/*
 * Loads CurrencyData on a background thread, then passes its currencyCodes to the callback on the
 * main thread, provided the context is still reachable.
 */
package cache.wind.currency;

import android.content.Context;

import cache.wind.currency.util.WeakAsyncTask;

final class SelectedCurrenciesTask extends WeakAsyncTask<Context, Void, Void, Void> {
    final ResultCallback callback;

    SelectedCurrenciesTask(Context context, ResultCallback callback) {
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
        this.callback.onResult(CurrencyData.currencyCodes);
    }
}
