// Stand-in for the ad service's InterstitialAd (AdMob is not rebuilt here): loadAd makes it loaded;
// show() uses it up and reports it closed to its listener at once, as a user closing it. No network.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once and without a unit ID, while AdMob loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shown++;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** How many times an ad was shown. */
    public int getShownCount() {
        return shown;
    }
}
