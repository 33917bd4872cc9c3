/*
 * Keeps the ad objects in static fields shared by all callers: the activity, the banner AdView and
 * the interstitial. loadAd must run first, because the other methods use the activity and the ad
 * objects it sets. It requests a banner, sets up an interstitial that requests a new ad whenever
 * one is closed, and then marks the banner as shown. The show and hide methods post their view
 * changes through runOnUiThread, so they may be called off the UI thread.
 */
package com.renridex.ludo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.lang.reflect.Method;

public class AdInfo {

    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String INTERSTITAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    /**
     * When false, loadAd skips creating that ad and the matching show and hide methods do nothing;
     * with HAS_BANNER false, adView stays null.
     */
    private static boolean HAS_BANNER = true;
    private static boolean HAS_INTERSTITAL = true;
    private static Activity _appActiviy;
    private static RewardedVideoAd mAd;
    private static InterstitialAd interstitialAd;

    /**
     * AndroidLauncher adds this view to its layout and passes pause, resume and destroy on to it;
     * it is null until loadAd runs.
     */
    public static AdView adView;


    /**
     * Calling this again builds a new AdView and InterstitialAd and overwrites the static fields;
     * a banner already added to a layout keeps its parent.
     */
    public static void loadAd(Activity activity) {
        //Initialise Ad
        _appActiviy = activity;

        if (AdInfo.HAS_BANNER) {
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(BANNER_AD_UNIT_ID);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        }

        if (AdInfo.HAS_INTERSTITAL) {

            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(INTERSTITAL_AD_UNIT_ID);
            // Each close triggers a fresh request, so a later showInterstital can find a loaded
            // ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    requestNewInterstitial();
                }
            });

            requestNewInterstitial();

        }

        showBannerAd();
    }


    private static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * If no ad has finished loading, this requests another and shows nothing; the call is not
     * remembered, so the caller must ask again later.
     */
    public static void showInterstital() {
        if (AdInfo.HAS_INTERSTITAL) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        requestNewInterstitial();
                    }

                }
            });
        }
    }

    public static void embedView(FrameLayout f) {
        final RelativeLayout rl = new RelativeLayout(_appActiviy);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // adView must have no parent yet, because Android's addView throws IllegalStateException
        // for a child that is already in a layout.
        rl.addView(adView, adParams);

        _appActiviy.addContentView(rl, new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));

        rl.bringToFront();

        adView.setEnabled(true);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the banner's space in the layout; the checks only skip calls that would
     * change nothing.
     */
    public static void hideBannerAd() {
        if (AdInfo.HAS_BANNER) {
            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    if (adView.isEnabled())
                        adView.setEnabled(false);
                    if (adView.getVisibility() != View.INVISIBLE)
                        adView.setVisibility(View.INVISIBLE);

                }
            });
        }
    }

    /**
     * Only an INVISIBLE banner is made visible, so a banner set to GONE elsewhere stays hidden.
     */
    public static void showBannerAd() {
        if (AdInfo.HAS_BANNER) {
            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    if (adView.isEnabled() == false)
                        adView.setEnabled(true);
                    if (adView.getVisibility() == View.INVISIBLE)
                        adView.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    /**
     * Reads the display size through reflection on Display.getWidth and getHeight. A failure
     * returns a point with both coordinates negative, coded by cause: -1 when a method is missing,
     * -2 for an illegal argument, -3 for an access error and -4 when the getter itself threw.
     */
    @SuppressWarnings("deprecation")
    private android.graphics.Point getDisplaySizeLT11(android.view.Display display)
    {
        int width = -1, height = -1;

        try
        {
            final Method methodGetWidth = android.view.Display.class.getMethod("getWidth");
            final Method methodGetHeight = android.view.Display.class.getMethod("getHeight");

            width = (Integer)methodGetWidth.invoke(display);
            height = (Integer)methodGetHeight.invoke(display);
        }
        catch(final NoSuchMethodException nsme)
        {
            return new android.graphics.Point(-1, -1);
        }
        catch(final IllegalArgumentException iae)
        {
            return new android.graphics.Point(-2, -2);
        }
        catch(final IllegalAccessException iae)
        {
            return new android.graphics.Point(-3, -3);
        }
        catch(final java.lang.reflect.InvocationTargetException e)
        {
            return new android.graphics.Point(-4, -4);
        }

        return new android.graphics.Point(width, height);
    }
}
