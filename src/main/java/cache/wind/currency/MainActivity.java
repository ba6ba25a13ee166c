/*
 * Main screen. onCreate starts loading the currency info with a MainPage of its views, and the
 * callback chain started there binds the list. While the screen is resumed, a Timer runs
 * RateRefreshTask every minute. Once the list is bound, a change to the stored update time redraws
 * the rows, and a result from the add screen rebuilds the favorites list.
 */
package cache.wind.currency;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The base currency with the amount, and the favorites converted from it.
 */
public class MainActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	CurrencyListAdapter adapter;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		RecyclerView list = findViewById(R.id.list_favorites);
		list.setLayoutManager(new LinearLayoutManager(this));
		CurrencyData.loadCurrencyInfo(this, new CurrencyPageHolder(new MainPage(this, list,
				findViewById(R.id.base_code), findViewById(R.id.base_name),
				findViewById(R.id.base_rate))));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The task itself skips refreshing while the rates are under a minute old.
		timer = new Timer();
		// The task runs at once and then every minute. A cancelled Timer can't take new tasks, so
		// each resume creates a new one.
		timer.schedule(new RateRefreshTask(this), 0, DateUtils.MINUTE_IN_MILLIS);
	}

	@Override
	protected void onPause() {
		// Stops the periodic refresh while the screen is not in front.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made in onListBound.
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * From now on, newly stored rates redraw the rows.
	 */
	void onListBound() {
		// Registering here rather than in onCreate keeps redraws from starting before the list is
		// bound.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only the update-time key triggers a redraw, so rates written together with it cause a
		// single redraw.
		if ("KEY_LAST_UPDATE_EXCHANGE_RATE_TIME_MILLS".equals(key)) {
			adapter.notifyDataSetChanged();
		}
	}

	void showBaseCurrency(TextView codeView, TextView nameView, TextView rateView) {
		CurrencyData.loadBaseCode(this, new CurrencySelectCallback(this, codeView, nameView, rateView));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one used when opening the add screen. The adapter check covers a
		// result that arrives before the list is bound.
		if (requestCode == 1 && resultCode == RESULT_OK && adapter != null) {
			List<CurrencyItem> items = new ArrayList<CurrencyItem>();
			for (String code : CurrencyData.getFavoriteCodes(this)) {
				items.add(new CurrencyItem(code));
			}
			adapter.replaceItems(items);
			adapter.notifyDataSetChanged();
		}
	}
}
