// Stand-in for the ad service's AdListener (AdMob is not rebuilt here): the one callback the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
