/*
 * Finishes the start activity when its ad is closed, so closing the ad also leaves that screen.
 */
package cache.wind.currency;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {
	private final StartActivity activity;

	StartAdListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		this.activity.finish();
	}
}
