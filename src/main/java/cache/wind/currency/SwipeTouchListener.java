/*
 * Handles clicks on rows of the main list: a tap makes the tapped currency the base, and a long
 * press starts dragging through the supplied DragDropTouchListener.
 */
package cache.wind.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.du.android.recyclerview.DragDropTouchListener;

class SwipeTouchListener implements com.du.android.recyclerview.OnItemClickListener {
	private final DragDropTouchListener swipe;
	private final MainPageBinder page;

	SwipeTouchListener(MainPageBinder page,
			DragDropTouchListener swipe) {
		this.page = page;
		this.swipe = swipe;
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, int position) {
		CurrencyItem item = page.holder.parent.activity.adapter.getItem(position);
		if (item != null) {
			// On success the row takes the code still shown in the header, which is the old base,
			// so the two currencies trade places. For example, with USD as the base, tapping EUR
			// turns that row into USD and the header then shows EUR.
			if (CurrencyData
					.setBaseCurrency(page.holder.parent.activity, item.code)) {
				String code = page.holder.parent.codeView.getText()
						.toString();
				item.code = code;
				page.holder.parent.activity.showBaseCurrency(
						page.holder.parent.codeView, page.holder.parent.nameView,
						page.holder.parent.rateView);
				page.holder.parent.activity.adapter.notifyItemChanged(position);
				// Every row is rebound, so each converted amount is loaded again.
				page.holder.parent.activity.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemLongClick(RecyclerView parent, View view, int position) {
		swipe.startDrag();
	}
}
