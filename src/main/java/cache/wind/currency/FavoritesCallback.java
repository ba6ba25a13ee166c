/*
 * Callback for the first step of the type 1 list: it passes the list from loadAllCodes and the
 * fragment's view to showCurrencies, the same path CurrencyListCallback takes.
 */
package cache.wind.currency;

import android.view.View;

import java.util.List;

class FavoritesCallback implements ResultCallback {
	private final CurrencyFragment fragment;
	private final View view;

	FavoritesCallback(CurrencyFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		showFavorites((List) result);
	}

	public void showFavorites(List list) {
		fragment.showCurrencies(this.view, list);
	}
}
