/*
 * Checks the start of the app: the layout holds the game view with the ad banner over it at the
 * bottom, the interstitial has loaded, and the loading screen stays for at least 900 ms before the
 * menu.
 */
package com.renridex.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1 and 2: the app starts in its Android host, shows the loading screen, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final GameHost host = new GameHost();

    @Test
    public void startsWithGameViewAndBannerThenLoadingThenMenu() throws ReflectiveOperationException {
        // The layout must hold exactly two children in this order, the game view first and the
        // banner second, so the banner is drawn over the game.
        RelativeLayout rl = host.activity.findViewById(com.sydaria.ludoboard.classicking.R.id.rl);
        assertEquals(2, rl.getChildCount());
        assertSame(host.graphics.getView(), rl.getChildAt(0));
        AdView banner = (AdView) rl.getChildAt(1);
        assertSame(AdInfo.adView, banner);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
        assertTrue(GameHost.interstitial().isLoaded());

        host.waitFor("loading screen", () -> GameHost.screen() instanceof LoadingScreen);
        // GameHost's rule has already seen the loading screen, so the timing starts no earlier
        // than its first frame. The 900 ms then bounds how long it stays before the menu.
        long shown = System.currentTimeMillis();
        host.menu();
        assertTrue(System.currentTimeMillis() - shown >= 900);
    }
}
