/*
 * Tests what the Android launcher does for the game. Before each test the GameHost rule starts the
 * app and runs its GL thread, and @Before waits for the main menu. Each test then calls AdInfo,
 * MyGdxGame or GameInfo directly and reads the results from Robolectric: the interstitial's shown
 * and loaded state, the banner's visibility and lifecycle, the music player, and the intents the
 * activity started.
 */
package com.renridex.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 to 13: what the launcher answers for the game: ads, music and links. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * before() starts the activity and the GL thread for each test, and after() stops that thread,
     * so no test sees frames left running by an earlier test.
     */
    @Rule
    public final GameHost host = new GameHost();

    @Before
    public void start() {
        // Loading has finished once the menu shows with its input set, so every test starts from
        // the same point.
        host.menu();
    }

    @Test
    public void interstitialIsShownWhenLoadedAndReplacedElseRequested() throws Exception {
        InterstitialAd loaded = GameHost.interstitial();
        // Between checks, waitFor idles the main looper, so the show is counted even when it is
        // handed to the UI thread.
        MyGdxGame.ads.showInterstitalPageAd();
        host.waitFor("shown", () -> loaded.getShownCount() == 1);
        assertTrue(loaded.isLoaded());

        // A new ad that has not loaded replaces AdInfo's private static field, so showInterstital
        // can't show it. The test takes isLoaded becoming true, with zero shows, as the sign that
        // a load was requested.
        InterstitialAd unloaded = new InterstitialAd(host.activity);
        GameHost.interstitialField().set(null, unloaded);
        AdInfo.showInterstital();
        host.waitFor("requested", unloaded::isLoaded);
        assertEquals(0, unloaded.getShownCount());
    }

    @Test
    public void bannerHidesShowsAndFollowsTheActivity() {
        AdView banner = AdInfo.adView;
        MyGdxGame.ads.hideAds();
        host.waitFor("banner hidden", () -> banner.getVisibility() == View.INVISIBLE && !banner.isEnabled());
        AdInfo.showBannerAd();
        host.waitFor("banner shown", () -> banner.getVisibility() == View.VISIBLE && banner.isEnabled());

        // The banner's pause and resume follow the activity's lifecycle through the controller,
        // with no direct call to the banner.
        host.controller.pause();
        assertTrue(banner.isPaused());
        host.controller.resume();
        assertFalse(banner.isPaused());
        // Robolectric moves the activity through pause and stop before destroy, as a device does,
        // and only then is the banner expected to be destroyed.
        host.controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void embedViewLaysTheBannerOverTheContentAtTheBottom() {
        AdView banner = AdInfo.adView;
        ((ViewGroup) banner.getParent()).removeView(banner);
        AdInfo.embedView(new FrameLayout(host.activity));
        RelativeLayout layer = (RelativeLayout) banner.getParent();
        assertSame(host.activity.findViewById(android.R.id.content), layer.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void musicPlaysPausesWithTheAppAndStaysOffWhenMuted() throws InterruptedException {
        host.waitFor("music playing", MyGdxGame.bgmusic::isPlaying);
        assertTrue(MyGdxGame.bgmusic.isLooping());
        assertEquals(0.6f, MyGdxGame.bgmusic.getVolume(), 0.001f);
        host.controller.pause();
        host.waitFor("music paused", () -> !MyGdxGame.bgmusic.isPlaying());
        host.controller.resume();
        host.waitFor("music again", MyGdxGame.bgmusic::isPlaying);

        // Called on the GL thread while music plays, playMusic leaves it stopped; the second call
        // at the end starts it again, so it acts as a switch.
        host.onGl(MyGdxGame::playMusic);
        assertFalse(MyGdxGame.bgmusic.isPlaying());
        host.controller.pause();
        host.controller.resume();
        // Two empty GL runnables let the frames after resume run, so any restart of the music that
        // resume might cause would show up before the check.
        host.onGl(() -> { });
        host.onGl(() -> { });
        assertFalse(MyGdxGame.bgmusic.isPlaying());
        host.onGl(MyGdxGame::playMusic);
        assertTrue(MyGdxGame.bgmusic.isPlaying());
    }

    @Test
    public void linksOpenTheirPagesAndInstalledPackagesAreFound() {
        Runnable[] links = {GameInfo::rateGame, GameInfo::privacyPolicy, GameInfo::moreGames};
        String[] pages = {"https://play.google.com/store/apps/details?id=com.sydaria.ludoboard.classicking",
                "https://privacy.example/p/privacy-policy.html", ""};
        // Each link must start exactly one ACTION_VIEW intent, with the data at the same index of
        // pages. Taking it with getNextStartedActivity removes it, so the check after the loop
        // shows that no extra activity was started.
        for (int i = 0; i < links.length; i++) {
            links[i].run();
            Intent intent = shadowOf(host.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        assertTrue(GameInfo.isApplicationIstalledByPackageName("com.sydaria.ludoboard.classicking", host.activity));
        assertFalse(GameInfo.isApplicationIstalledByPackageName("no.such.app", host.activity));
        // A null package name gives false rather than an exception.
        assertFalse(GameInfo.isApplicationIstalledByPackageName(null, host.activity));
    }
}
