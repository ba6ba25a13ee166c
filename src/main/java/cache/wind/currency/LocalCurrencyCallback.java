/*
 * Settles which currency code counts as local and passes it to the wrapped callback.
 */
package cache.wind.currency;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

final class LocalCurrencyCallback implements ResultCallback<String> {
    final Context context;
    final ResultCallback callback;

    LocalCurrencyCallback(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(String detectedCode) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // A saved KEY_LOCAL_CURRENCY_CODE preference wins. Otherwise the detected code is used, or
        // "USD" when detection gave null or empty, so no preference and "" yield "USD".
        String localCode = preferences.getString("KEY_LOCAL_CURRENCY_CODE", TextUtils.isEmpty(detectedCode) ? "USD" : detectedCode);
        this.callback.onResult(localCode);
    }
}
