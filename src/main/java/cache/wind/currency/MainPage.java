/*
 * Groups the activity and the views that the load callbacks need, so one object can be passed down
 * the chain; every field is set once.
 */
package cache.wind.currency;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * The main screen's views that the page chain binds.
 */
final class MainPage {
	final MainActivity activity;
	final RecyclerView list;
	final TextView codeView;
	final TextView nameView;
	final TextView rateView;

	MainPage(MainActivity activity, RecyclerView list, TextView codeView,
			TextView nameView, TextView rateView) {
		this.activity = activity;
		this.list = list;
		this.codeView = codeView;
		this.nameView = nameView;
		this.rateView = rateView;
	}
}
