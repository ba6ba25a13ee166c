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
        // Works on a copy so defaultCurrencies itself stays unchanged. A code that is not already
        // present goes first, and a duplicate is not added.
        List codes = new ArrayList(Arrays.asList(CurrencyData.defaultCurrencies));
        if(!codes.contains(currencyCode)) {
            codes.add(0, currencyCode);
        }

        this.callback.onResult(codes);
    }
}
