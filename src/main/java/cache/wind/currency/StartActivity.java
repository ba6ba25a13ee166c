/*
 * Launch entry point. It puts the main screen on the stack first and then shows an interstitial ad
 * over it, with StartAdListener receiving the ad's events.
 */
package cache.wind.currency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: opens the main screen and shows the start ad, whose close finishes this activity.
 */
public class StartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainActivity.class));
		InterstitialAd ad = new InterstitialAd(this);
		ad.setAdListener(new StartAdListener(this));
		ad.show();
	}
}
