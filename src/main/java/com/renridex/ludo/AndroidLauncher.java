/*
 * Android activity that hosts the libGDX game and its ads. onCreate records the context and URLs
 * in GameInfo, inflates activity_main and adds the game view to the RelativeLayout. It then has
 * AdInfo create the banner and adds it to the same layout, centred at the bottom. The Ads
 * callbacks forward to AdInfo and GameInfo, and the lifecycle overrides pass pause, resume and
 * destroy on to the banner.
 */
package com.renridex.ludo;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sydaria.ludoboard.classicking.R;

public class AndroidLauncher extends AndroidApplication implements Ads {

    RelativeLayout rl;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;

        //----------------GAME INFO-------------------------------------------------------------------------------------------------------
        GameInfo.loadURL(this);

        //----------------GAME SETTER-----------------------------------------------------------------------------------------------------
        setContentView(R.layout.activity_main);
        rl = findViewById(R.id.rl);
        // The game view is added before the banner, so the banner, added later, draws on top of
        // it.
        rl.addView(initializeForView(new MyGdxGame(this), config));


        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        //Main Ad
        AdInfo.loadAd(this);

        // AdInfo.loadAd creates AdInfo.adView, so it must run before this addView.
        rl.addView(AdInfo.adView, adParams);

    }


    @Override
    public void showInterstitalPageAd() {
        AdInfo.showInterstital();
    }


    @Override
    public void hideAds() {
        AdInfo.hideBannerAd();
    }


    @Override
    public void privacy_Policy() {
        GameInfo.privacyPolicy();

    }

    @Override
    public void rateGame() {
        GameInfo.rateGame();
    }


    @Override
    protected void onPause() {
        // adView is null if loadAd has not run.
        if (AdInfo.adView != null) {
            AdInfo.adView.pause();
        }
        // The banner pauses before the activity does, and it resumes only after super.onResume.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AdInfo.adView != null) {
            AdInfo.adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AdInfo.adView != null) {
            AdInfo.adView.destroy();
        }
    }
}
