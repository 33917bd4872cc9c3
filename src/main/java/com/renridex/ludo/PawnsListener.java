/*
 * Handles taps on a pawn. A pawn still at home (path -1) leaves only on a dice value of 6,
 * stepping to path 1 at the first point of its path; a pawn already on the board is passed to
 * PlayScreen.pawansMoveClockWise. Either way the pawn is re-added to PlayScreen.group so it is
 * drawn above the others, every ring of its player is cleared and all touches are disabled until
 * the move is finished.
 */
package com.renridex.ludo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class PawnsListener extends InputListener {

    MyImage img;

    public PawnsListener(MyImage img) {
        this.img = img;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
        touch_Down_Working(img);
        // Returning false leaves the touch unhandled, so no touchUp or drag events follow for this
        // listener.
        return false;
    }

    public static void touchActive(MyImage img) {
        img.remove();
        PlayScreen.group.addActor(img);
        PlayScreen.pawansMoveClockWise(img);
        img.parent.removeAction();
        PlayScreen.allTouchDisbale();
    }

    public static void touch_Down_Working(final MyImage img) {
        if (img.path == -1 && PlayScreen.diceValue == 6) {
            img.remove();
            PlayScreen.group.addActor(img);
            img.parent.removeAction();
            img.path = 1;
            // Targets the first path point shifted by -5 in x and -1 in y (-15.5 + 10.5 and -15.5
            // + 14.5).
            img.addAction(Actions.moveTo(
                    img.alPath.get(0).x - 15.5f + 10.5f,
                    img.alPath.get(0).y - 15.5f + 14.5f, 0.5f));

            PlayScreen.allTouchDisbale();
            // The 0.8 second delay outlasts the 0.5 second move, then re-enables the dice; on a
            // system turn diceRotated is called so play continues without a tap.
            PlayScreen.dummy.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {

                @Override
                public void run() {
                    if (PlayScreen.arrowHints != null)
                        PlayScreen.arrowHints.setVisible(true);
                    PlayScreen.diceImageAnim.setTouchable(Touchable.enabled);

                    if (img.parent.isSystemChaal) {
                        PlayScreen.diceRotated();
                    }
                }
            })));
        } else if (img.path >= 0) {

            img.remove();
            PlayScreen.group.addActor(img);
            touchActive(img);
        }
    }

}
