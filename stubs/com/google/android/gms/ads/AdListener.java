package com.google.android.gms.ads;

/**
 * Stand-in for the ads library, which is not served here: onAdClosed() tells that the ad was
 * closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
