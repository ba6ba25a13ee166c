/*
 * Static access point for the currency data. The table is parsed once into three static
 * collections, with currenciesByCode serving as the loaded flag. Favorites and the base code live
 * in the default SharedPreferences. Each edit copies the stored list, changes the copy and writes
 * it back as one comma-joined string. The asynchronous loads nest their callbacks: loadCodes wraps
 * the caller in PrependCurrencyCallback, loadBaseCode wraps that in LocalCurrencyCallback, and
 * loadDetectedCode passes the outermost wrapper to the country lookup inside a
 * CountryCodeCallback.
 */
package cache.wind.currency;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cache.wind.currency.dao.CountryCodeDao;
import cache.wind.currency.dao.DaoFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The currency table (res/raw/currencies.tsv), the stored favorites and base currency, and the
 * rates. Loads hand on to the tasks and callbacks and report through a ResultCallback.
 */
final class CurrencyData {
    static final String[] defaultCurrencies = {"USD", "EUR", "JPY", "GBP", "CNY", "HKD", "TWD", "AUD", "CAD", "CHF", "KRW", "SGD"};
    // The favorites on a first start.
    private static final String DEFAULT_FAVORITES = "EUR,JPY,GBP,CNY,HKD";
    /**
     * Maps a currency code to the first table row read for it. It is null until loadData has
     * finished.
     */
    static Map<String, Map<String, String>> currenciesByCode;
    /**
     * Maps a country code to its row; a later row for the same country replaces an earlier one.
     */
    static Map<String, Map<String, String>> countriesByCode;
    /**
     * The keys of currenciesByCode, sorted alphabetically.
     */
    static List<String> currencyCodes;

    /**
     * Reads the table once, a row per country. A currency is described by its first row, and
     * currencyCodes lists every currency in order.
     */
    static synchronized void loadData(Context context) {
        // The method is synchronized, so a second caller waits for the first load to finish and
        // then returns here.
        if(currenciesByCode != null) {
            return;
        }

        Map<String, Map<String, String>> currencies = new HashMap<>();
        Map<String, Map<String, String>> countries = new HashMap<>();
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.currencies), "UTF-8"))) {
            // The first line holds the column names, which become the keys of every row map.
            String[] columns = reader.readLine().split("\t");
            String line;
            while((line = reader.readLine()) != null) {
                String[] values = line.split("\t");
                Map<String, String> row = new HashMap<>();
                for(int i = 0; i < columns.length; ++i) {
                    // Values are matched to columns by position.
                    row.put(columns[i], values[i]);
                }

                countries.put(row.get("country_code"), row);
                // When several countries share a currency, for example two euro rows, the first
                // row read stays as that currency's row.
                if(!currencies.containsKey(row.get("currency_code"))) {
                    currencies.put(row.get("currency_code"), row);
                }
            }
        } catch (IOException e) {
            // The failure is rethrown unchecked. The fields are still null at this point, so a
            // later call tries the load again.
            throw new IllegalStateException(e);
        }

        List<String> codes = new ArrayList<>(currencies.keySet());
        Collections.sort(codes);
        countriesByCode = countries;
        currencyCodes = codes;
        // This field is assigned last, because a non-null value is what tells later calls that the
        // other two are ready.
        currenciesByCode = currencies;
    }

    /**
     * These start a task each and return at once; the result arrives later through the callback.
     */
    static void loadCurrencyInfo(Context context, ResultCallback callback) {
        new CurrencyInfoTask(context, callback).execute();
    }

    static void loadAllCodes(Context context, ResultCallback callback) {
        new SelectedCurrenciesTask(context, callback).execute();
    }

    static void getCurrencyCode(Context context, String countryCode, ResultCallback callback) {
        new CurrencyCodeTask(context, countryCode, callback).execute();
    }

    static void getCurrencySymbol(Context context, String code, ResultCallback callback) {
        new CurrencySymbolTask(context, callback, code).execute();
    }

    /**
     * The currency of the device's country, or null when the table lacks that country.
     */
    static void loadDetectedCode(Context context, ResultCallback callback) {
        // A single preferences object supplies both the editor and the last detected value given
        // to CountryCodeCallback.
        SharedPreferences preferences = getPreferences(context);
        // The stored value handed on is the currency detected the last time.
        ((CountryCodeDao)DaoFactory.getInstance().getDao(CountryCodeDao.class)).loadCountryCode(context,
                new CountryCodeCallback(context, preferences.edit(), preferences.getString("KEY_DETECTED_CURRENCY_CODE", null), callback));
    }

    static void loadBaseCode(Context context, ResultCallback callback) {
        // The base code is worked out from the detected code by LocalCurrencyCallback, which is
        // handed the caller's callback.
        loadDetectedCode(context, new LocalCurrencyCallback(context, callback));
    }

    static void loadCodes(Context context, ResultCallback callback) {
        // PrependCurrencyCallback is given the base code and is handed the caller's callback.
        loadBaseCode(context, new PrependCurrencyCallback(callback));
    }

    /**
     * The name in the locale's column, by the adapters' rule.
     */
    static void loadName(Context context, String code, ResultCallback callback) {
        // The table is parsed on the caller's thread before it is read, and the callback runs
        // before this method returns.
        loadData(context);
        Locale locale = context.getResources().getConfiguration().locale;
        String tag = locale.getLanguage() + "-r" + locale.getCountry();
        // A zh_TW locale gives the tag zh-rTW and the key currency_name_zh-rTW. An en_US locale
        // gives en-rUS, which is not in the list, so the plain currency_name column is used.
        String key = "zh-rCN".equals(tag) || "zh-rTW".equals(tag) || "zh-rHK".equals(tag) ? "currency_name_" + tag : "currency_name";
        callback.onResult(currenciesByCode.get(code).get(key));
    }

    static void loadConvertedAmount(Context context, String code, float amount, ResultCallback callback) {
        // The conversion waits for the base code, which ExchangeRateCallback receives along with
        // the target code and the amount.
        loadBaseCode(context, new ExchangeRateCallback(context, code, callback, amount));
    }

    static String[] getFavoriteCodes(Context context) {
        String codes = getPreferences(context).getString("KEY_FAVORITE_CURRENCY_CODE_LIST", DEFAULT_FAVORITES);
        // An empty stored string would split into one blank code, so it is turned into no
        // favorites. A missing value gives the five defaults.
        return TextUtils.isEmpty(codes) ? new String[0] : codes.split(",");
    }

    static void addCurrencies(Context context, boolean flag, String[] codes) {
        List<String> favorites = favoriteList(context);
        // The codes are appended after the existing favorites, in the order given.
        favorites.addAll(Arrays.asList(codes));
        saveFavorites(getPreferences(context).edit(), favorites).apply();
    }

    static void addCurrency(Context context, boolean flag, int position, String code) {
        List<String> favorites = favoriteList(context);
        // Inserting shifts the later favorites one place along; position must be between 0 and the
        // list size.
        favorites.add(position, code);
        saveFavorites(getPreferences(context).edit(), favorites).apply();
    }

    static void removeCurrency(Context context, String code) {
        List<String> favorites = favoriteList(context);
        // Only the first match is removed. A code that is not in the list leaves it unchanged, but
        // the list is still written back.
        favorites.remove(code);
        saveFavorites(getPreferences(context).edit(), favorites).apply();
    }

    static void swapCurrencies(Context context, String from, String to) {
        List<String> favorites = favoriteList(context);
        // Both codes must be in the list. For example, swapping EUR and JPY in EUR,JPY,GBP gives
        // JPY,EUR,GBP.
        Collections.swap(favorites, favorites.indexOf(from), favorites.indexOf(to));
        saveFavorites(getPreferences(context).edit(), favorites).apply();
    }

    /**
     * Makes code the base, and the old base takes its place among the favorites. Reports false and
     * changes nothing when code already is the base.
     */
    static boolean setBaseCurrency(Context context, String code) {
        SharedPreferences preferences = getPreferences(context);
        String detected = preferences.getString("KEY_DETECTED_CURRENCY_CODE", null);
        // The base falls back to the detected code, and to USD when nothing was detected.
        String base = preferences.getString("KEY_LOCAL_CURRENCY_CODE", TextUtils.isEmpty(detected) ? "USD" : detected);
        if(base.equals(code)) {
            return false;
        }

        List<String> favorites = favoriteList(context);
        int index = favorites.indexOf(code);
        // With base USD and favorites EUR,JPY,GBP,CNY,HKD, choosing JPY replaces index 1 and
        // stores EUR,USD,GBP,CNY,HKD. When code is not a favorite, the list is stored as it is.
        if(index >= 0) {
            favorites.set(index, base);
        }

        // Favorites and the new base go through one editor, so they are applied together.
        saveFavorites(preferences.edit(), favorites).putString("KEY_LOCAL_CURRENCY_CODE", code).apply();
        return true;
    }

    private static List<String> favoriteList(Context context) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that can grow
        // and shrink.
        return new ArrayList<>(Arrays.asList(getFavoriteCodes(context)));
    }

    private static SharedPreferences.Editor saveFavorites(SharedPreferences.Editor editor, List<String> codes) {
        return editor.putString("KEY_FAVORITE_CURRENCY_CODE_LIST", TextUtils.join(",", codes));
    }

    /**
     * The drawable flag_<code>, else the fallback.
     */
    static int getFlagResource(Context context, String code, int fallback) {
        // For example, JPY looks up flag_jpy. Locale.US keeps the lower-casing independent of the
        // device language, and getIdentifier gives 0 when no such drawable exists.
        int id = context.getResources().getIdentifier("flag_" + code.toLowerCase(Locale.US), "drawable", context.getPackageName());
        return id == 0 ? fallback : id;
    }

    static long getLastUpdateTime(Context context) {
        // The value is 0 when no update time has been stored.
        return getPreferences(context).getLong("KEY_LAST_UPDATE_EXCHANGE_RATE_TIME_MILLS", 0L);
    }

    static void refreshRates(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // The loading flag is applied before the base-code lookup starts, and the same editor is
        // then handed to CurrencySaveCallback.
        editor.putBoolean("KEY_LOADING", true).apply();
        loadBaseCode(context, new CurrencySaveCallback(context, editor));
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
