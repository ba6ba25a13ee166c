/*
 * Handles taps on the main page's add button by starting AddCurrencyActivity for a result, with
 * request code 1, from the page's activity.
 */
package cache.wind.currency;

import android.content.Intent;
import android.view.View;

class AddCurrencyClickListener implements View.OnClickListener {
	private final MainPageBinder page;

	AddCurrencyClickListener(MainPageBinder page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.holder.parent.activity
				.startActivityForResult(new Intent(page.holder.parent.activity,
						AddCurrencyActivity.class),
						1);
	}
}
