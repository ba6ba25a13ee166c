/*
 * Undo action for a swipe removal: it puts each removed currency back, in storage and in the
 * adapter, at its recorded position.
 */
package cache.wind.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

class UndoClickListener implements View.OnClickListener {
	private final ItemSwipeCallback owner;
	private final List<CurrencyItem> removed;
	private final RecyclerView recycler;
	private final List<Integer> positions;

	UndoClickListener(ItemSwipeCallback owner, List<CurrencyItem> removed,
			RecyclerView recycler, List<Integer> positions) {
		this.owner = owner;
		this.removed = removed;
		this.recycler = recycler;
		this.positions = positions;
	}

	@Override
	public void onClick(View v) {
		int len = removed.size();
		for (int i = 0; i < len; i++) {
			// Items and positions are parallel lists of equal length, built together in
			// ItemSwipeCallback; replaying them in removal order puts each item back at the index
			// it was taken from.
			CurrencyData.addCurrency(recycler.getContext(), false,
					positions.get(i), removed.get(i).code);

			owner.page.holder.parent.activity.adapter
					.insertItem(positions.get(i), removed.get(i));

			owner.page.holder.parent.activity.adapter
					.notifyItemInserted(positions.get(i));
		}
	}
}
