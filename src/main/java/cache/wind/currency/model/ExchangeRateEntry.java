/*
 * An immutable pair of rate key and value, for example USDEUR with 0.92.
 */
package cache.wind.currency.model;

/**
 * One rate from the rate service: key is "USD" followed by the target code, rate is per US dollar.
 */
public class ExchangeRateEntry {
    public final String key;
    public final double rate;

    public ExchangeRateEntry(String key, double rate) {
        this.key = key;
        this.rate = rate;
    }
}
