/*
 * Starts an ExchangeRateTask for the keys and makes sure the callback hears onError when the task
 * cannot start.
 */
package cache.wind.currency.dao;

import android.content.Context;

/**
 * Loads the rates from the rate service named by the rate_service_url setting.
 */
class NetworkCurrencyDao implements CurrencyDao {
    @Override
    public void loadExchangeRates(Context context, String[] keys, Callback callback) {
        // executeIfOnline gives null when the task never starts.
        if(new ExchangeRateTask(context, callback).executeIfOnline(keys) == null) {
            callback.onError();
        }
    }
}
