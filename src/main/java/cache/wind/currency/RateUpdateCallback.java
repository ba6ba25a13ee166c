/*
 * Handles the rate load started by CurrencySaveCallback and records it in that owner's preference
 * editor. The loading flag is cleared whether the load succeeds or fails.
 */
package cache.wind.currency;

import cache.wind.currency.dao.CurrencyDao;
import cache.wind.currency.model.ExchangeRateEntry;

import java.util.Iterator;
import java.util.List;

class RateUpdateCallback implements CurrencyDao.Callback {
    final CurrencySaveCallback owner;

    RateUpdateCallback(CurrencySaveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError() {
        this.owner.editor.putBoolean("KEY_LOADING", false).apply();
    }

    @Override
    public void onRatesLoaded(List<ExchangeRateEntry> rates) {
        // The timestamp, the rates and the loading flag are all written by the single apply below,
        // so they are saved together.
        this.owner.editor.putLong("KEY_LAST_UPDATE_EXCHANGE_RATE_TIME_MILLS", System.currentTimeMillis());
        Iterator iterator = rates.iterator();

        while(iterator.hasNext()) {
            ExchangeRateEntry entry = (ExchangeRateEntry)iterator.next();
            // Each entry's key, such as USDEUR, becomes a float preference, the form
            // RateFormatCallback reads.
            this.owner.editor.putFloat(entry.key, (float)entry.rate);
        }

        this.owner.editor.putBoolean("KEY_LOADING", false);
        this.owner.editor.apply();
    }
}
