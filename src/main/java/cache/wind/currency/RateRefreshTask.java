package cache.wind.currency;

import android.text.format.DateUtils;

import java.util.TimerTask;

class RateRefreshTask extends TimerTask {
	private final MainActivity activity;

	RateRefreshTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Refreshes only when the last update is more than a minute old.
		if ((System.currentTimeMillis() - CurrencyData.getLastUpdateTime(activity)) <= DateUtils.MINUTE_IN_MILLIS) {
			return;
		}
		
		CurrencyData.refreshRates(activity);
	}
}
