/*
 * Fetches rates in the background: doInBackground sends one POST and parses the answer, then
 * onPostExecute passes either the entries or an error to the callback.
 */
package cache.wind.currency.dao;

import android.content.Context;
import android.text.TextUtils;

import cache.wind.currency.R;
import cache.wind.currency.model.ExchangeRateEntry;
import cache.wind.currency.util.ConnectedTask;
import cache.wind.currency.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Posts the asked keys to the rate service, which answers one JSON object of key to rate per US
 * dollar. An empty or unreadable answer ends in onError.
 */
class ExchangeRateTask extends ConnectedTask<String, Void, List<ExchangeRateEntry>> {
    private final CurrencyDao.Callback callback;

    ExchangeRateTask(Context context, CurrencyDao.Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected List<ExchangeRateEntry> doInBackground(Context context, String... keys) {
        // For example, the keys USDEUR and USDJPY are sent as the body keys=USDEUR,USDJPY.
        String answer = NetworkUtils.postRequest(context.getString(R.string.rate_service_url), "keys=" + TextUtils.join(",", keys));
        try {
            JSONObject rates = new JSONObject(answer);
            List<ExchangeRateEntry> entries = new ArrayList<>();
            // Entries follow the answer's key order, not the order asked for, and a key missing
            // from the answer produces no entry. For example, {"USDEUR":0.92,"USDJPY":150} gives
            // two entries.
            Iterator<String> iterator = rates.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                entries.add(new ExchangeRateEntry(key, rates.getDouble(key)));
            }

            return entries;
        } catch (JSONException e) {
            // A JSON failure, including a rate that is not a number, discards every entry;
            // onPostExecute turns the null into onError.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Context context, List<ExchangeRateEntry> entries) {
        if(entries == null) {
            this.callback.onError();
        } else {
            this.callback.onRatesLoaded(entries);
        }
    }
}
