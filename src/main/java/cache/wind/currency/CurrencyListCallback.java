/*
 * Callback for the first step of the type 0 list: it receives the loaded code list and passes it,
 * with the fragment's view, to showCurrencies to continue loading.
 */
package cache.wind.currency;

import android.view.View;

import java.util.List;

class CurrencyListCallback implements ResultCallback {
	private final CurrencyFragment fragment;
	private final View view;

	CurrencyListCallback(CurrencyFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		this.showList((List) result);
	}

	public void showList(List list) {
		fragment.showCurrencies(this.view, list);
	}
}
