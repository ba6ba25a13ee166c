/*
 * Handles the base code that loads after a tap on a row of the fragment's currency list. When the
 * tapped entry's code differs from the base code, it adds that code to the saved favorites or
 * removes it from them. It then refreshes the fragment's adapter and sets the activity result.
 */
package cache.wind.currency;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

class CodeSelectCallback implements ResultCallback {
	private final int position;
	private final ItemClickListener parent;

	CodeSelectCallback(ItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onResult(Object result) {
		this.onCodeSelected((String) result);
	}

	public void onCodeSelected(String currency) {
		// The saved favorite codes are wrapped as a list so that contains can test whether the
		// tapped code is already a favorite.
		List favoriteCodes = Arrays.asList(CurrencyData
				.getFavoriteCodes(parent.owner.parent.parent.fragment.getActivity()));
		CodeEntry entry = parent.owner.parent.parent.fragment.adapter
				.getItem(position);

		// The parameter holds the base code from loadBaseCode. Tapping the base currency, or
		// getting a null entry, leaves the favorites and the result unchanged.
		if (entry != null && !currency.equals(entry.code)) {
			if (favoriteCodes.contains(entry.code)) {
				CurrencyData.removeCurrency(
						parent.owner.parent.parent.fragment.getActivity(),
						entry.code);
			} else {
				CurrencyData.addCurrencies(
						parent.owner.parent.parent.fragment.getActivity(), false,
						new String[] { entry.code });
			}

			parent.owner.parent.parent.fragment.adapter.notifyDataSetChanged();
			// RESULT_OK tells the caller the favorites changed.
			parent.owner.parent.parent.fragment.getActivity()
					.setResult(Activity.RESULT_OK);
		}
	}
}
