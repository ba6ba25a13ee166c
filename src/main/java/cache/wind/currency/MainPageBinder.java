/*
 * Sets up the main page once the base code has loaded. It builds the CurrencyListAdapter from the
 * currency map, the base code and the amount hint, and stores it on the activity. It then wires
 * the amount watcher, the list's touch handlers and the add button, and reveals the page. The
 * adapter is assigned first because the watcher and the touch handlers reach it through
 * holder.parent.activity whenever they fire.
 */
package cache.wind.currency;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

final class MainPageBinder implements ResultCallback {
	private final Map currencies;
	final CurrencyPageHolder holder;

	MainPageBinder(CurrencyPageHolder holder, Map currencies) {
		this.holder = holder;
		this.currencies = currencies;
	}

	@Override
	public void onResult(Object result) {
		bindPage((String) result);
	}

	/**
	 * baseCode becomes the adapter's selected code. The amount hint must parse as a float, because
	 * it seeds the starting amount.
	 */
	public void bindPage(String baseCode) {
		EditText amount=holder.parent.activity.findViewById(R.id.output_amount);
		
		holder.parent.activity.adapter=new CurrencyListAdapter(holder.parent.activity, currencies, baseCode,Float.parseFloat(amount.getHint().toString()));
		final SwipeCallback swipe = new SwipeCallback(this, holder.parent.list, holder.parent.activity);

		amount.addTextChangedListener(new AmountTextWatcher(this, amount));
		holder.parent.list.setAdapter(holder.parent.activity.adapter);
		// Three touch listeners go on the list. The first handles drag and drop. The second is a
		// click adapter, where a tap sets the base currency and a long press starts a drag. The
		// third handles swipe to dismiss.
		holder.parent.list.addOnItemTouchListener(swipe);
		holder.parent.list.addOnItemTouchListener(new com.du.android.recyclerview.ItemTouchListenerAdapter(holder.parent.list,
				new SwipeTouchListener(this, swipe)));
		holder.parent.list.addOnItemTouchListener(new com.du.android.recyclerview.SwipeToDismissTouchListener(holder.parent.list,
				new ItemSwipeCallback(this)));
		// The list is bound before the header is filled and before the add button and main card
		// appear; the loading bar is hidden last.
		holder.parent.activity.onListBound();
		holder.parent.activity.showBaseCurrency(holder.parent.codeView,
				holder.parent.nameView, holder.parent.rateView);
		FloatingActionButton fab = holder.parent.activity
				.findViewById(R.id.fab);
		fab.setVisibility(View.VISIBLE);
		fab.setOnClickListener(new AddCurrencyClickListener(this));
		holder.parent.activity.findViewById(R.id.main_card)
				.setVisibility(View.VISIBLE);
		holder.parent.activity.findViewById(R.id.lineloading).setVisibility(
				View.GONE);

	}

}
