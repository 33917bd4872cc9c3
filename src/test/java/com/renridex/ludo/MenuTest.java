/*
 * Tests the main menu. Each test taps it at game coordinates through GameHost, whose rolls fixes
 * the dice faces before a game starts. The tests then wait for the resulting screen, the panel
 * contents, whose turn it is (PlayScreen.currentColor) or a started intent. Colours are numbered
 * yellow 1, green 2, red 3, blue 4, which is also the seat order.
 */
package com.renridex.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 to 6: what the main menu starts and opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Rule
    public final GameHost host = new GameHost();

    @Test
    public void computerGameLetsRedRollAndMoveOnItsOwn() throws InterruptedException {
        // Yellow's 4 moves nothing, because no pawn is out, so the turn goes to red. The computer
        // rolls 6 and brings a pawn out to path 1. That 6 comes from a draw with bound 3: 6 - 4 =
        // 2, then 2 + 4. It then rolls 3 and moves that pawn from 1 to 4.
        GameHost.rolls(4, 6, 3);
        host.play(1);
        assertEquals(1, PlayScreen.yellowPawnsGoti.mainId);
        assertEquals(3, PlayScreen.redPawnsGoti.mainId);
        assertTrue(PlayScreen.redPawnsGoti.isSystemChaal);
        host.roll();
        host.waitFor("red's pawn out and moved by the computer", () -> PlayScreen.redPawnsGoti.child1.path == 4);
        host.waitFor("yellow's turn again", () -> PlayScreen.currentColor == 1 && PlayScreen.diceImageAnim.isTouchable());
    }

    @Test
    public void computerMovesItsPawnFurthestAlong() throws InterruptedException {
        // Yellow's 4 passes the turn. Red's pawns are placed at 20, 10 and 30, so the computer's 2
        // should take the one at 30 to 32 and leave the others where they are.
        GameHost.rolls(4, 2);
        host.play(1);
        Pawns_Goti red = PlayScreen.redPawnsGoti;
        host.onGl(() -> {
            GameHost.place(red.child1, 20);
            GameHost.place(red.child2, 10);
            GameHost.place(red.child3, 30);
        });
        host.roll();
        host.waitFor("red's furthest pawn moved", () -> red.child3.path == 32);
        assertEquals(20, red.child1.path);
        assertEquals(10, red.child2.path);
    }

    @Test
    public void localGamePanelClosesAndStartsTwoThreeOrFourColoursInSeatOrder() throws InterruptedException {
        MainMenuScreen menu = host.menu();
        // The LOCAL button opens the player-count panel and disables the menu group under it; the
        // tap at (420, 527) closes the panel and enables the group again.
        host.tap(355, 445);
        assertTrue(menu.groupPannel.getChildren().size > 0);
        assertEquals(Touchable.disabled, menu.group.getTouchable());
        host.tap(420, 527);
        assertEquals(0, menu.groupPannel.getChildren().size);
        assertEquals(Touchable.enabled, menu.group.getTouchable());

        // Expected seats for 2P, 3P and 4P. Arrays.binarySearch below needs each row in ascending
        // order.
        int[][] seats = {{1, 3}, {1, 2, 3}, {1, 2, 3, 4}};
        for (int[] order : seats) {
            // With no pawn out, a 4 moves nothing, so each roll passes the turn to the next seat.
            // The loop rolls order.length + 1 times, at most 5, and so comes back to the first
            // seat.
            GameHost.rolls(4, 4, 4, 4, 4);
            PlayScreen game = host.play(order.length);
            Pawns_Goti[] colours = {PlayScreen.yellowPawnsGoti, PlayScreen.greenPawnsGoti, PlayScreen.redPawnsGoti, PlayScreen.bluePawnsGoti};
            for (int colour = 1; colour <= 4; colour++) {
                Pawns_Goti pawns = colours[colour - 1];
                boolean seated = java.util.Arrays.binarySearch(order, colour) >= 0;
                // A colour without a seat must be null, or its pawns must belong to no stage of
                // this game. The static can still hold the pawns of an earlier game.
                assertEquals("colour " + colour, seated, pawns != null && pawns.child1.getStage() == game.stage);
            }
            for (int turn = 0; turn <= order.length; turn++) {
                int seat = order[turn % order.length];
                host.waitFor("seat " + seat, () -> PlayScreen.currentColor == seat);
                host.roll();
            }
            // Back opens the game's exit panel, and (308, 340) is its yes button, which returns to
            // the menu that the next play() waits for.
            host.back();
            host.tap(308, 340);
        }
    }

    @Test
    public void privacyOpensThePrivacyPage() throws InterruptedException {
        host.menu();
        host.tap(240, 141);
        host.waitFor("privacy page", () -> shadowOf(host.activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/p/privacy-policy.html", intent.getDataString());
    }

    @Test
    public void privacyAndRateDoNothingInAGameWithoutAds() throws InterruptedException {
        MainMenuScreen menu = host.menu();
        // With no ads object, the privacy tap and the rate tap must start no activity. The close
        // tap at (128, 340) must still leave the exit panel empty.
        MyGdxGame.ads = null;
        host.tap(240, 141);
        host.back();
        host.tap(238, 340);
        host.tap(128, 340);
        assertEquals(0, menu.exitPannel.getChildren().size);
        assertNull(shadowOf(host.activity).getNextStartedActivity());
    }

    @Test
    public void backOpensTheExitPanelWhoseButtonsCloseRateAndLeave() throws Exception {
        MainMenuScreen menu = host.menu();
        InterstitialAd interstitial = GameHost.interstitial();
        int shown = interstitial.getShownCount();
        host.back();
        assertTrue(menu.exitPannel.getChildren().size > 0);
        host.waitFor("interstitial shown", () -> interstitial.getShownCount() == shown + 1);
        host.tap(128, 340);
        assertEquals(0, menu.exitPannel.getChildren().size);
        assertEquals(Touchable.enabled, menu.group.getTouchable());

        host.back();
        host.tap(238, 340);
        host.waitFor("store page", () -> shadowOf(host.activity).peekNextStartedActivity() != null);
        assertEquals("https://play.google.com/store/apps/details?id=com.sydaria.ludoboard.classicking",
                shadowOf(host.activity).getNextStartedActivity().getDataString());

        // No Back comes before this tap, so the test expects the exit panel to stay open after
        // Rate. Its button at (348, 340) finishes the activity.
        host.tap(348, 340);
        host.waitFor("activity finished", () -> host.activity.isFinishing());
    }

    @Test
    public void backClosesThePlayerCountPanelWithoutTheExitPanel() throws InterruptedException {
        MainMenuScreen menu = host.menu();
        host.tap(355, 445);
        // While the player-count panel is open, Back only closes it: the exit panel does not open
        // and the activity keeps running.
        host.back();
        assertEquals(0, menu.groupPannel.getChildren().size);
        assertEquals(0, menu.exitPannel.getChildren().size);
        assertEquals(Touchable.enabled, menu.group.getTouchable());
        assertFalse(host.activity.isFinishing());
    }
}
