/*
 * When the search field loses focus, it collapses the search view, hides the soft keyboard and
 * clears the filter on the fragment's adapter; gaining focus only logs.
 */
package cache.wind.currency;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusListener implements View.OnFocusChangeListener {
	private final SearchView searchView;
	private final CurrencyFragment fragment;

	SearchFocusListener(CurrencyFragment fragment, SearchView searchView) {
		this.fragment = fragment;
		this.searchView = searchView;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		CurrencyFragment.logDebug("onFocusChange -- v:" + v + ", hasFocus:"
				+ hasFocus);
		if (!hasFocus) {
			searchView.setIconified(true);
			InputMethodManager inputMethodManager = (InputMethodManager) searchView
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					searchView.getWindowToken(), 0);
			// The adapter stays null until the fragment's load chain builds it, so the reset is
			// skipped before then.
			if (fragment.adapter != null) {
				fragment.adapter.resetFilter();
			}
		}
	}
}
