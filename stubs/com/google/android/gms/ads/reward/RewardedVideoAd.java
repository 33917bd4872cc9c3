// Stand-in for the ad service's RewardedVideoAd (AdMob is not rebuilt here): the app only declares a field of it.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
