/*
 * Writes a loaded currency symbol, followed by one space, into the header rate view of the
 * CurrencySelectCallback that started the load.
 */
package cache.wind.currency;

class RateCallback implements ResultCallback {
	private final CurrencySelectCallback parent;

	RateCallback(CurrencySelectCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		setRate((String) result);
	}

	public void setRate(String rate) {
		parent.rateView.setText((rate + " "));
	}
}
