/*
 * Filters the fragment's currency adapter as the query text changes. Submitting a query collapses
 * and unfocuses the search and resets the filter, so a submitted query does not leave the list
 * filtered.
 */
package cache.wind.currency;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	private final SearchView searchView;
	private final CurrencyFragment fragment;

	SearchQueryListener(CurrencyFragment fragment, SearchView searchView) {
		this.fragment = fragment;
		this.searchView = searchView;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		CurrencyFragment.logDebug("onQueryTextSubmit -- text:" + query);
		searchView.setIconified(true);
		searchView.clearFocus();
		if (fragment.adapter != null) {
			fragment.adapter.resetFilter();
		}
		// Returning false leaves the SearchView's default submit handling in place.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		CurrencyFragment.logDebug("onQueryTextChange -- text:" + newText);
		if (fragment.adapter != null) {
			fragment.adapter.filter(newText);
		}
		return false;
	}
}
