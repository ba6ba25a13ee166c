/*
 * Drag-and-drop listener for the main favorites list. Drag-state changes and drops are ignored.
 * Each switch between two rows is saved to storage and then mirrored in the adapter.
 */
package cache.wind.currency;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.du.android.recyclerview.DragDropTouchListener;

class SwipeCallback extends DragDropTouchListener {
	private final MainPageBinder owner;

	SwipeCallback(MainPageBinder owner, RecyclerView recyclerView,
			Activity activity) {
		super(recyclerView, activity);
		this.owner = owner;
	}

	@Override
	public void onDragStateChanged(boolean dragging) {
	}

	@Override
	protected void onItemDrop(RecyclerView mainList, int adjPos) {
	}

	@Override
	protected void onItemSwitch(RecyclerView recyclerView, int fromPos, int toPos) {
		CurrencyItem srcItem = this.owner.holder.parent.activity.adapter.getItem(fromPos);
		CurrencyItem destItem = this.owner.holder.parent.activity.adapter.getItem(toPos);
		// The stored order changes only when both positions hold items, but the adapter swap and
		// the notifications below always run.
		if (srcItem != null && destItem != null) {
			CurrencyData.swapCurrencies(recyclerView.getContext(), srcItem.code,
					destItem.code);
		}
		owner.holder.parent.activity.adapter.swapPositions(fromPos, toPos);
		// notifyDragMove follows the dragged row, and both rows are redrawn so their contents
		// match their new places.
		owner.holder.parent.activity.adapter.notifyDragMove(fromPos);
		owner.holder.parent.activity.adapter.notifyItemChanged(fromPos);
		owner.holder.parent.activity.adapter.notifyItemChanged(toPos);
	}
}
