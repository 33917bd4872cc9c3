/*
 * Tests the Ludo rules in play: dice ranges, moves, captures, safe squares, finishing and leaving.
 * A test starts a game through the menu, fixes the dice with GameHost.rolls or its own Random, and
 * places pawns on the GL thread with GameHost.place, so the frames never see a board that is half
 * set. It then rolls and taps like a player and waits for pawn paths, the turn (currentColor: 1
 * yellow, 2 green, 3 red, 4 blue) or diceRealValue. Board squares are related between seats by
 * steps of 13, and a pawn's own path ends at 57.
 */
package com.renridex.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/** Jobs 7 to 10 and the rules they rest on: dice, moves, captures, finishing and leaving a game. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @Rule
    public final GameHost host = new GameHost();

    /**
     * The static is read on each call, because starting a new game replaces PlayScreen's pawn
     * groups.
     */
    private static Pawns_Goti yellow() {
        return PlayScreen.yellowPawnsGoti;
    }

    private static Pawns_Goti red() {
        return PlayScreen.redPawnsGoti;
    }

    private void yellowRollsAgain() {
        host.waitFor("yellow to roll again", () -> PlayScreen.currentColor == 1 && PlayScreen.diceImageAnim.isTouchable());
    }

    @Test
    public void sixBringsOutTheTappedPawnAndRollsAgainThenASinglePawnMovesByItself() throws InterruptedException {
        // The first 6 comes with no pawn out, from a bound-3 draw, and marks every pawn. The
        // tapped child2 comes out to path 1, and the six gives another roll. The 3 comes from a
        // draw with another bound, so 3 - 1 = 2, then 2 + 1. With only child2 out, it moves by
        // itself from 1 to 4.
        GameHost.rolls(6, 3);
        host.play(2);
        host.roll();
        host.waitFor("pawns marked", () -> yellow().child1.isTouchable() && yellow().child1.ring.isVisible());
        assertTrue(yellow().isParentActive);
        host.tap(yellow().child2);
        host.waitFor("pawn out", () -> yellow().child2.path == 1);
        yellowRollsAgain();
        host.roll();
        host.waitFor("pawn moved by itself", () -> yellow().child2.path == 4);
        host.waitFor("red's turn", () -> PlayScreen.currentColor == 3);
        assertEquals(-1, yellow().child1.path);
    }

    @Test
    public void rollsAndTurnsKeepNoTextureOfAnEarlierRoll() throws InterruptedException {
        GameHost.rolls(4, 4);
        host.play(1);
        int[] textures = new int[2];
        // Texture counts are read on the GL thread, between frames. The same count after one roll
        // and a full round (yellow 4, red 4, both passing) means no dice texture piles up.
        host.onGl(() -> textures[0] = Texture.getNumManagedTextures());
        host.roll();
        host.waitFor("red's turn", () -> PlayScreen.diceRealValue == 4 && PlayScreen.currentColor == 3);
        yellowRollsAgain();
        host.onGl(() -> textures[1] = Texture.getNumManagedTextures());
        assertEquals(textures[0], textures[1]);
    }

    @Test
    public void rollsFourToSixOnlyWhileNoPawnIsOut() throws InterruptedException {
        // Every draw returns 0. With no pawn out the bound is 3 and the roll is 0 + 4 = 4, which
        // passes yellow's turn. Once red has a pawn at 20 the roll is 0 + 1 = 1, and that lone
        // pawn moves to 21.
        PlayScreen._rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        host.play(2);
        host.roll();
        host.waitFor("red's turn", () -> PlayScreen.currentColor == 3);
        assertEquals(4, PlayScreen.diceRealValue);
        host.onGl(() -> GameHost.place(red().child1, 20));
        host.roll();
        host.waitFor("red moved one", () -> red().child1.path == 21);
        assertEquals(1, PlayScreen.diceRealValue);
    }

    @Test
    public void aThirdSixInARowIsRolledAgainFromOneToFive() throws InterruptedException {
        GameHost.rolls(6, 2);
        host.play(2);
        host.onGl(() -> {
            GameHost.place(yellow().child1, 10);
            // Two sixes are recorded for yellow first, so the 6 rolled next is the third in a row.
            // It is rolled again, giving the face 2, and the pawn goes from 10 to 12.
            yellow().inside3Six(6);
            yellow().inside3Six(6);
        });
        host.roll();
        host.waitFor("pawn moved", () -> yellow().child1.path == 12);
        assertEquals(2, PlayScreen.diceRealValue);
    }

    @Test
    public void noPawnPasses57AndARollNoPawnCanUsePassesTheTurn() throws InterruptedException {
        GameHost.rolls(4, 4);
        host.play(2);
        host.onGl(() -> {
            // 55 + 4 = 59 would pass 57, so child1 must stay untouchable and unmarked while child2
            // and child3 can move.
            GameHost.place(yellow().child1, 55);
            GameHost.place(yellow().child2, 10);
            GameHost.place(yellow().child3, 20);
        });
        host.roll();
        host.waitFor("pawns marked", () -> yellow().child2.isTouchable() && yellow().child3.isTouchable());
        assertFalse(yellow().child1.isTouchable());
        assertFalse(yellow().child1.ring.isVisible());

        host.onGl(() -> {
            // The first roll's pending choice is dropped and the dice made tappable again, so the
            // second 4 is judged against pawns at 55, 57 and 57. None can use it, so the turn
            // passes to red.
            yellow().removeAction();
            PlayScreen.allTouchDisbale();
            GameHost.place(yellow().child2, 57);
            GameHost.place(yellow().child3, 57);
            PlayScreen.diceImageAnim.setTouchable(Touchable.enabled);
        });
        host.roll();
        host.waitFor("red's turn", () -> PlayScreen.currentColor == 3);
        assertEquals(55, yellow().child1.path);
    }

    @Test
    public void landingOnAnOpponentSendsItHomeAndTheMoverRollsAgain() throws InterruptedException {
        GameHost.rolls(3);
        host.play(2);
        host.onGl(() -> {
            // Yellow's path 13 and red's path 39 are the same board square: red's seat is two
            // quarters on, so 13 + 26 = 39. The 3 takes yellow from 10 to 13 and sends red's pawn
            // home to (332, 537), leaving red with no pawn out.
            GameHost.place(yellow().child1, 10);
            GameHost.place(red().child1, 39);
        });
        host.roll();
        host.waitFor("red pawn home", () -> red().child1.path == -1 && red().child1.getX() == 332 && red().child1.getY() == 537);
        assertEquals(13, yellow().child1.path);
        assertFalse(red().isParentActive);
        yellowRollsAgain();
    }

    @Test
    public void capturesMatchEachSeatsOffsetButNotOnASafeSquare() throws InterruptedException {
        // All four faces are yellow's, since each capture gives yellow another roll. Each 3 takes
        // yellow to a target: from 17 to 20, where green sits at 7 (7 + 13); from 27 to 30, where
        // red sits at 4 (4 + 26); from 17 to 20, where blue sits at 33 (33 + 39 = 72, and 72 - 52
        // = 20).
        GameHost.rolls(3, 3, 3, 4);
        host.play(4);
        MyImage[] targets = {PlayScreen.greenPawnsGoti.child1, red().child1, PlayScreen.bluePawnsGoti.child1};
        int[] from = {17, 27, 17};
        int[] at = {7, 4, 33};
        for (int i = 0; i < 3; i++) {
            MyImage target = targets[i];
            int start = from[i];
            int square = at[i];
            host.onGl(() -> {
                GameHost.place(yellow().child1, start);
                GameHost.place(target, square);
            });
            host.roll();
            host.waitFor("captured at seat offset " + i, () -> target.path == -1);
            yellowRollsAgain();
        }
        host.onGl(() -> {
            // 5 + 4 = 9, and red's 35 is the same square (35 + 26 - 52 = 9). The test expects that
            // square to be safe: red stays, and with no capture and no six the turn passes to
            // green.
            GameHost.place(yellow().child1, 5);
            GameHost.place(red().child1, 35);
        });
        host.roll();
        host.waitFor("green's turn", () -> PlayScreen.currentColor == 2);
        assertEquals(9, yellow().child1.path);
        assertEquals(35, red().child1.path);
    }

    @Test
    public void aTwoColourGameAfterAFourColourGameCapturesNoPawnOfTheEarlierGame() throws InterruptedException {
        host.play(4);
        // Green's pawn at 7 would share a square with yellow's 20 in a four-colour game.
        host.onGl(() -> GameHost.place(PlayScreen.greenPawnsGoti.child1, 7));
        host.back();
        host.tap(308, 340);
        GameHost.rolls(3);
        host.play(2);
        // After leaving and starting a two-colour game, 17 + 3 = 20 must capture nothing and the
        // turn goes to red. No green pawn from the earlier game may count.
        host.onGl(() -> GameHost.place(yellow().child1, 17));
        host.roll();
        host.waitFor("red's turn", () -> PlayScreen.currentColor == 3);
        assertEquals(20, yellow().child1.path);
    }

    @Test
    public void fourthPawnHomeWinsAndTheWinPanelStartsAgainOrGoesHome() throws InterruptedException {
        GameHost.rolls(2, 3, 1);
        host.play(2);
        host.onGl(() -> {
            GameHost.place(yellow().child1, 57);
            GameHost.place(yellow().child2, 57);
            // place counts no pawn as home, so winCounter is set to match the two pawns at 57.
            yellow().winCounter = 2;
            GameHost.place(yellow().child3, 55);
            GameHost.place(yellow().child4, 54);
        });
        host.roll();
        host.waitFor("pawns marked", () -> yellow().child3.isTouchable());
        // The 2 could move child3 from 55 to 57 or child4 from 54 to 56. Tapping child3 brings it
        // home at half scale, and reaching home gives yellow another roll. The 3 then takes
        // child4, the only pawn that can move, from 54 to 57 by itself, which is the fourth pawn
        // home.
        host.tap(yellow().child3);
        host.waitFor("pawn in the centre", () -> yellow().child3.path == 57 && yellow().child3.getScaleX() == 0.5f);
        yellowRollsAgain();
        host.roll();
        host.waitFor("win panel", () -> PlayScreen.groupWin.getChildren().contains(PlayScreen.image_Play_again, true));
        assertEquals(4, yellow().winCounter);

        PlayScreen won = (PlayScreen) GameHost.screen();
        // The play-again image is at (325, 100); the tap goes 40 and 42 further in, onto the
        // image.
        host.tap(325 + 40, 100 + 42);
        host.waitFor("new game", () -> GameHost.screen() != won && GameHost.screen() instanceof PlayScreen);
        assertEquals(2, PlayScreen.gameMode);
        assertEquals(1, PlayScreen.currentColor);
        assertEquals(-1, yellow().child1.path);

        host.onGl(() -> {
            GameHost.place(yellow().child1, 57);
            GameHost.place(yellow().child2, 57);
            GameHost.place(yellow().child3, 57);
            yellow().winCounter = 3;
            GameHost.place(yellow().child4, 56);
        });
        // This is the third face, 1, taken by the new game, because _rand is kept across games. It
        // moves child4 from 56 to 57 and wins again, this time choosing the home button.
        host.roll();
        host.waitFor("win panel", () -> PlayScreen.groupWin.getChildren().contains(PlayScreen.image_Home, true));
        host.tap(80 + 40, 100 + 42);
        host.menu();
    }

    @Test
    public void backOpensTheExitPanelWhoseNoClosesItAndYesGoesToTheMenu() throws Exception {
        PlayScreen game = host.play(1);
        InterstitialAd interstitial = GameHost.interstitial();
        int shown = interstitial.getShownCount();
        host.back();
        assertTrue(PlayScreen.exitPannel.getChildren().size > 0);
        assertEquals(Touchable.disabled, PlayScreen.group.getTouchable());
        // (178, 340) is the game exit panel's no button and (308, 340) its yes button. The extra
        // interstitial show is checked only after the menu is back.
        host.tap(178, 340);
        assertEquals(0, PlayScreen.exitPannel.getChildren().size);
        assertEquals(Touchable.enabled, PlayScreen.group.getTouchable());
        host.back();
        host.tap(308, 340);
        host.menu();
        host.waitFor("interstitial shown", () -> interstitial.getShownCount() == shown + 1);
    }

    @Test
    public void aPawnEndingOnItsOwnColourShrinksAndOneOnAFreeSquareDoesNot() throws InterruptedException {
        GameHost.rolls(6, 2);
        host.play(2);
        host.onGl(() -> {
            GameHost.place(yellow().child1, 10);
            GameHost.place(yellow().child2, 4);
        });
        host.roll();
        host.waitFor("pawns marked", () -> yellow().child2.isTouchable());
        host.tap(yellow().child2);
        // A 6 takes child2 from 4 to 10, onto child1, and the test expects only the pawn that
        // arrives to shrink to 0.8. The six gives another roll: the 2 then takes child2 to 12, and
        // it is back at full scale there.
        host.waitFor("stacked", () -> yellow().child2.path == 10 && yellow().child2.getScaleX() == 0.8f);
        assertEquals(1f, yellow().child1.getScaleX(), 0f);
        yellowRollsAgain();
        host.roll();
        host.waitFor("pawns marked", () -> yellow().child2.isTouchable());
        host.tap(yellow().child2);
        host.waitFor("moved on", () -> yellow().child2.path == 12 && yellow().child2.getScaleX() == 1f);
    }
}
