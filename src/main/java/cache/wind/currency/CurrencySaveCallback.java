/*
 * Given a currency code, asks CurrencyDao for USD-based rates of every favourite currency plus
 * that code. A RateUpdateCallback writes the results through this object's editor.
 */
package cache.wind.currency;

import android.content.Context;
import android.content.SharedPreferences;

import cache.wind.currency.dao.CurrencyDao;
import cache.wind.currency.dao.DaoFactory;

final class CurrencySaveCallback implements ResultCallback<String> {
    final SharedPreferences.Editor editor;
    final Context context;

    CurrencySaveCallback(Context context, SharedPreferences.Editor editor) {
        this.context = context;
        this.editor = editor;
    }

    @Override
    public void onResult(String currencyCode) {
        String[] selected = CurrencyData.getFavoriteCodes(this.context);
        // Favourites EUR and JPY with code GBP give keys USDEUR, USDJPY and USDGBP; the extra last
        // slot holds the new code even when it is already a favourite.
        String[] keys = new String[1 + selected.length];
        for(int i = 0; i < selected.length; ++i) {
            keys[i] = "USD" + selected[i];
        }

        keys[keys.length - 1] = "USD" + currencyCode;
        ((CurrencyDao)DaoFactory.getInstance().getDao(CurrencyDao.class)).loadExchangeRates(this.context, keys, new RateUpdateCallback(this));
    }
}
