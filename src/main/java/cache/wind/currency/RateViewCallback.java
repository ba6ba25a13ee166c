/*
 * Receives the converted amount text for one row and writes it into the rate view of the holder
 * captured when that row was bound.
 */
package cache.wind.currency;

class RateViewCallback implements ResultCallback {
	private final CurrencyListAdapter adapter;
	private final CurrencyViewHolder holder;

	RateViewCallback(CurrencyListAdapter adapter, CurrencyViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onResult(Object result) {
		setOutputText((String) result);
	}

	public void setOutputText(String text) {
		holder.rateText.setText(text);
	}
}
