/*
 * Holds one currency code for the main favorites list; equality and hash come from the code, which
 * is mutable and can be replaced in place when a row trades places with the base currency.
 */
package cache.wind.currency;

final class CurrencyItem {
	public String code;

	public CurrencyItem(String code) {
		this.code = code;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CurrencyItem)) return false;
		CurrencyItem item = (CurrencyItem) o;
		return this.code.equals(item.code);
	}

	@Override
	public int hashCode() {
		return this.code.hashCode();
	}
}
