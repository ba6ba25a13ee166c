/*
 * Fills the base-currency header. It sets the code text at once, then starts two loads:
 * NameCallback writes the name into nameView, and RateCallback writes the symbol into rateView.
 */
package cache.wind.currency;

import android.widget.TextView;

class CurrencySelectCallback implements ResultCallback {
	private final MainActivity activity;
	private final TextView codeView;
	final TextView nameView;
	final TextView rateView;

	CurrencySelectCallback(MainActivity activity, TextView codeView,
			TextView nameView, TextView rateView) {
		this.activity = activity;
		this.codeView = codeView;
		this.nameView = nameView;
		this.rateView = rateView;
	}

	@Override
	public void onResult(Object result) {
		bindCurrency((String) result);
	}

	public void bindCurrency(final String code) {
		this.codeView.setText(code);
		CurrencyData.loadName(activity, code,
				new NameCallback(this));

		// The symbol result is shown in the rate view; RateCallback appends a trailing space to
		// it.
		CurrencyData.getCurrencySymbol(activity, code,
				new RateCallback(this));
	}
}
