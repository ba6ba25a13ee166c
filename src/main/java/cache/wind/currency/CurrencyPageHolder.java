/*
 * Joins the currency-info load to the base-code load. It uses the MainPage's activity as the
 * context and passes itself along, so the binder can reach the page's views.
 */
package cache.wind.currency;

import java.util.Map;

/**
 * First step of the main page: takes the currencies map and has a MainPageBinder wait for the base
 * code.
 */
final class CurrencyPageHolder implements ResultCallback {
	final MainPage parent;

	CurrencyPageHolder(MainPage parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		CurrencyData.loadBaseCode(parent.activity, new MainPageBinder(this, (Map) result));
	}
}
