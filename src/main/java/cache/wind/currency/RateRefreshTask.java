package cache.wind.currency;

import java.util.TimerTask;

class RateRefreshTask extends TimerTask {
	private final MainActivity activity;

	RateRefreshTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Refreshes only when the last update is more than 60000 ms (one minute) old.
		if ((System.currentTimeMillis() - CurrencyData.getLastUpdateTime(activity)) <= 60000) {
			return;
		}
		
		CurrencyData.refreshRates(activity);
	}
}
