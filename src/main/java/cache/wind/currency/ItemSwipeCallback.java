/*
 * Swipe-to-dismiss handler for the main favorites list, allowing swipes in both directions. Each
 * dismissed row is removed from the adapter and from the saved favorites, and a Snackbar then
 * offers undo. The removed items and their positions are kept in two parallel lists, in removal
 * order, for UndoClickListener.
 */
package cache.wind.currency;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class ItemSwipeCallback implements com.du.android.recyclerview.DismissCallbacks {
	final MainPageBinder page;

	ItemSwipeCallback(MainPageBinder page) {
		this.page = page;
	}

	@Override
	public com.du.android.recyclerview.SwipeDirection dismissDirection(int position) {
		return com.du.android.recyclerview.SwipeDirection.BOTH;
	}

	@Override
	public void onDismiss(RecyclerView mainList,
			List itemPositions) {
		final List<CurrencyItem> removedItems = new ArrayList<CurrencyItem>();
		final List<Integer> removedPositions = new ArrayList<Integer>();
		for (com.du.android.recyclerview.PendingDismissData pos
				: (List<com.du.android.recyclerview.PendingDismissData>) itemPositions) {
			// removeItem returns null for a position outside the list, so such entries are skipped
			// and not counted.
			CurrencyItem item = page.holder.parent.activity.adapter
					.removeItem(pos.position);
			if (item != null) {
				CurrencyData.removeCurrency(mainList.getContext(), item.code);
				removedItems.add(item);
				// Each position is recorded at the moment of its removal, after earlier removals
				// in this batch have already shifted the list; undo replays the removals in the
				// same order.
				removedPositions.add(pos.position);
				page.holder.parent.activity.adapter
						.notifyItemRemoved(pos.position);
			}
		}

		// The message is filled with the removed count, so two dismissed rows put 2 into
		// snackbar_delete_msg_w_num.
		if (removedItems.size() > 0) {
			Snackbar
					.make(mainList,
							page.holder.parent.activity
									.getString(
											R.string.snackbar_delete_msg_w_num,
											removedItems.size()),
							Snackbar.LENGTH_LONG)
					.setAction(
							R.string.snackbar_undo,
							new UndoClickListener(this, removedItems, mainList,
									removedPositions)).show();
		}
	}
}
