/*
 * Handles row taps on the fragment's currency list. Each tap loads the base code and hands it,
 * with the tapped position, to CodeSelectCallback, which toggles that row's favorite; long presses
 * do nothing.
 */
package cache.wind.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements com.du.android.recyclerview.OnItemClickListener {
	final CurrencyListBuilder owner;

	ItemClickListener(CurrencyListBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, int position) {
		CurrencyData.loadBaseCode(owner.parent.parent.fragment.getActivity(),
				new CodeSelectCallback(this, position));
	}

	@Override
	public void onItemLongClick(RecyclerView parent, View view, int position) {
	}
}
