package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library, which is not served here. No ad can be shown, so show() reports
 * the ad closed at once.
 */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if(listener != null) {
            // The ad counts as closed at once, unlike the real InterstitialAd, whose onAdClosed
            // comes only after a shown ad is dismissed.
            listener.onAdClosed();
        }
    }
}
