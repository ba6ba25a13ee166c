/*
 * Shows one of two currency lists, chosen by the integer argument KEY_FRAGMENT_TYPE. Type 0 starts
 * from loadCodes and type 1 from loadAllCodes. Both continue through showCurrencies, which loads
 * the currency info map and passes the chain on until a later callback sets the adapter field. The
 * adapter stays null until then, so the search and preference listeners check it first. The
 * fragment listens to the default shared preferences from onCreate to onDestroy, and any type
 * other than 0 or 1 throws.
 */
package cache.wind.currency;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

public class CurrencyFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
	CurrencyAdapter adapter;
	
	private void loadCurrencies(View view) {
		CurrencyData.loadCodes(getActivity(), new CurrencyListCallback(this, view));
	}

	/**
	 * Both list types meet here; list is the code list their first load produced, and the view is
	 * kept so the final step can find the list widgets.
	 */
	void showCurrencies(View view, List list) {
		CurrencyData.loadCurrencyInfo(getActivity(), new CodeMapCallback(this, list, view));
	}

	private void loadFavorites(View view) {
		CurrencyData.loadAllCodes(getActivity(), new FavoritesCallback(this, view));
	}

	// Debug logging is disabled.
	static void logDebug(String msg) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.currency_list_fragment, container, false);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.menu_search_currency);
		// Type 0 hides the search item and type 1 shows it; any other value throws, matching the
		// check in onViewCreated.
		int category = getArguments().getInt("KEY_FRAGMENT_TYPE");
		if (category == 0) {
			item.setVisible(false);
		} else if (category == 1) {
			item.setVisible(true);
		} else {
			throw new RuntimeException();
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_currency, menu);

		MenuItem item = menu.findItem(R.id.menu_search_currency);
		// findItem returns null if the inflated menu lacks the search item, in which case no
		// search listeners are attached.
		if (item != null) {
			SearchView searchView = (SearchView) item.getActionView();
			EditText textView = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
			textView.setLongClickable(false);

			searchView.setQueryHint(searchView.getResources().getString(R.string.action_search));
			// Losing focus collapses the search and resets the filter; each query change filters
			// the adapter.
			searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, searchView));
			searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		int category = getArguments().getInt("KEY_FRAGMENT_TYPE");
		if (category == 0) {
			loadCurrencies(view);
		} else if (category == 1) {
			loadFavorites(view);
		} else {
			throw new RuntimeException();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The fragment itself is the listener, and it is unregistered again in onDestroy.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only a change to the favorite code list refreshes the list, and only once the load chain
		// has built the adapter.
		if ("KEY_FAVORITE_CURRENCY_CODE_LIST".equals(key) && adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
}
