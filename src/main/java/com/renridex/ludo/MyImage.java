/*
 * Image subclass for a pawn that carries an id, a path step counter and its owning Pawns_Goti. The
 * full constructor creates a hidden ring image in the same group and picks the board path list
 * from parent.mainId; act then keeps the ring following the pawn every frame. addMyAction spins
 * and shows the ring to mark the pawn as playable, and deleteAllAction stops and hides it.
 */
package com.renridex.ludo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class MyImage extends Image {

    public int id, path;
    public Pawns_Goti parent;
    public Image ring;
    ArrayList<Vector2> alPath;

    public MyImage(Texture texture, int id, int path, Pawns_Goti parent, Group group) {
        super(texture);
        this.parent = parent;
        this.id = id;
        this.path = path;

        // The ring starts hidden below the screen and untouchable, so it never takes taps meant
        // for the pawn.
        ring = MyActor.getImage("pawns/28.png", 0f, -100f, 32f, 32f, 1f, 1f, false, Touchable.disabled, group);


        // A mainId outside 1 to 4 leaves alPath null.
        if (parent.mainId == 1) {
            alPath = PlayScreen.PositionFirstPatha1;
        } else if (parent.mainId == 3) {
            alPath = PlayScreen.PositionThirdPatha3;
        } else if (parent.mainId == 2) {
            alPath = PlayScreen.PositionSecondPatha2;
        } else if (parent.mainId == 4) {
            alPath = PlayScreen.PositionFourPatha4;
        }
    }

    /**
     * This constructor has no parent, ring or path, so methods that use ring or alPath
     * must not be called on it.
     */
    public MyImage(Texture texture, int id) {
        super(texture);
        parent = null;
        this.id = id;
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if (ring != null) {
            // Runs every frame so the ring stays offset by (3, -2) from the pawn's corner while
            // the pawn moves.
            ring.setPosition(getX() + 3f, getY() - 2f);
        }
    }

    public void addMyAction() {
        // One full turn every 1.5 seconds, repeating until deleteAllAction clears it.
        ring.addAction(Actions.forever(Actions.rotateBy(360, 1.5f)));
        ring.setVisible(true);
    }

    public void deleteAllAction() {
        ring.clearActions();
        // Rotation is reset so the next spin starts upright.
        ring.setRotation(0);
        ring.setVisible(false);
    }
}
