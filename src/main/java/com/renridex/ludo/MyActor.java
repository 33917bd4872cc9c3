/*
 * Static helpers that load a texture from an internal file path, wrap it in an Image or MyImage,
 * set position, visibility, touchability, origin and scale, and add it to a given Stage or Group.
 * Each call creates its own Texture, so the caller owns it and can release it later through
 * disposeTexture or disposeTextures. The overloads differ in the image type, in whether scale is
 * uniform, and in whether w and h are applied: only the two Group overloads that call setSize use
 * them.
 */
package com.renridex.ludo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class MyActor {

    /**
     * Each call loads a separate texture rather than reusing one, so every image built here holds
     * its own texture that must be disposed on its own. Linear filtering smooths the image when it
     * is scaled or rotated.
     */
    public static Texture getTexture(String image) {
        Texture texture = new Texture(image);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    public static Image getImage(String image, float x, float y, float w, float h, float scale, int id, boolean visible, Touchable touch, Stage stage) {
        MyImage img = new MyImage(getTexture(image), id);
        img.setPosition(x, y);
        img.setScale(scale);
        // setSize is never called in this overload, so getWidth and getHeight are the texture's
        // pixel size and the origin is the centre of the texture.
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setVisible(visible);
        img.setTouchable(touch);
        img.setAlign(Align.top);
        stage.addActor(img);

        return img;
    }

    public static Image getImage(String image, float x, float y, float w, float h, float scaleX, float scaleY, Boolean visible, Touchable touchable, Group group) {
        Image img = new Image(getTexture(image));
        img.setPosition(x, y);
        img.setVisible(visible);
        // setSize runs before setOrigin so the origin is the centre of w by h; for example, 32 by
        // 32 gives an origin of (16, 16).
        img.setSize(w, h);
        img.setTouchable(touchable);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(scaleX, scaleY);
        img.setAlign(Align.top);
        group.addActor(img);
        return img;

    }

    public static Image getMyImage(String image, float x, float y, float w, float h, float scaleX, float scaleY, int id, Boolean visible,
                                   Touchable touchable, Stage stage) {
        // Like the first overload, w and h are never applied, so the image keeps the texture's
        // size and centre.
        MyImage img = new MyImage(getTexture(image), id);
        img.setPosition(x, y);
        img.setVisible(visible);
        img.setTouchable(touchable);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(scaleX, scaleY);
        stage.addActor(img);

        return img;

    }

    public static MyImage getMyImage(String image, float x, float y, float w, float h, float scaleX, float scaleY, int id, int value,
                                     boolean visible, Touchable touchable, Group group) {
        MyImage img = new MyImage(getTexture(image), id);
        img.setPosition(x, y);
        img.setVisible(visible);
        img.setTouchable(touchable);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(scaleX, scaleY);
        group.addActor(img);

        return img;

    }

    public static MyImage getMyImage(Pawns_Goti parent, String image, float x, float y, float w, float h, float scaleX, float scaleY, int id, int path,
                                     boolean visible, Touchable touchable, Group group) {
        // This constructor also creates the pawn's ring image inside the same group, so one call
        // adds two actors to group.
        MyImage img = new MyImage(MyActor.getTexture(image), id, path, parent, group);
        img.setPosition(x, y);
        img.setVisible(visible);
        img.setTouchable(touchable);
        img.setSize(w, h);
        // For a 38 by 58 pawn the origin is (19, 29), so scaling and rotation pivot on the pawn's
        // centre.
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(scaleX, scaleY);
        group.addActor(img);
        return img;
    }

    /**
     * Disposes the texture that an image drawn from getTexture shows, as a plain image or as a
     * sprite.
     */
    public static void disposeTexture(Image image) {
        // A SpriteDrawable yields its sprite's texture; any other drawable is cast to
        // TextureRegionDrawable, so a different type throws ClassCastException and a null drawable
        // throws NullPointerException.
        Drawable drawable = image.getDrawable();
        (drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite().getTexture()
                : ((TextureRegionDrawable) drawable).getRegion().getTexture()).dispose();
    }

    /**
     * Disposes the textures of the images in group and in the groups inside it.
     */
    public static void disposeTextures(Group group) {
        // Walks the tree depth first; the groups themselves are not disposed, only the textures of
        // Image leaves.
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Group) {
                disposeTextures((Group) actor);
            } else if (actor instanceof Image) {
                disposeTexture((Image) actor);
            }
        }
    }

}
