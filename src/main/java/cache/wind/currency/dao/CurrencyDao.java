/*
 * Results come back through Callback, either as the list of loaded entries or as an error that
 * carries no details.
 */
package cache.wind.currency.dao;

import android.content.Context;

import cache.wind.currency.model.ExchangeRateEntry;

import java.util.List;

/**
 * Loads exchange rates for keys such as "USDEUR" from the rate service.
 */
public interface CurrencyDao {
    void loadExchangeRates(Context context, String[] keys, Callback callback);

    interface Callback {
        void onError();

        void onRatesLoaded(List<ExchangeRateEntry> rates);
    }
}
