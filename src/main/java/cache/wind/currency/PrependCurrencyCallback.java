package cache.wind.currency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PrependCurrencyCallback implements ResultCallback<String> {
    final ResultCallback callback;

    PrependCurrencyCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String currencyCode) {
        // Works on a copy so defaultCurrencies itself stays unchanged. The code goes first, and is
        // not listed twice.
        List codes = new ArrayList(Arrays.asList(CurrencyData.defaultCurrencies));
        codes.remove(currencyCode);
        codes.add(0, currencyCode);

        this.callback.onResult(codes);
    }
}
