/*
 * Runs one Ludo match on a 480×800 scene2d stage: show() builds the board, player boxes, dice and
 * the pawn sets of the colours the mode uses, and precomputes each colour's 57-point route with
 * getPath. Play is driven by static methods that share static state (currentColor, diceValue, the
 * pawn sets and route lists): a dice tap or a scheduled call enters diceRotated, which draws a
 * value and then moves a pawn with pawansMoveClockWise, ends the branch so a pawn can be picked,
 * or hands the turn to changeTurnsPawns after a short delay. A move advances one cell per action
 * callback; on landing, collidePawns looks for a capture, moveBackHome walks a captured pawn back,
 * and resultPannel and winPannel count finished pawns and show the win screen. In mode 1 red plays
 * by itself through scheduled diceRotated calls. Because the state is static, the last PlayScreen
 * constructed and reset() decide what the next game starts from.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.Random;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Game logic lives in static members so that listeners, scheduled Runnables and other classes can
 * call it without an instance; only stage, font and the labels belong to an instance, and all
 * PlayScreen instances share one set of game state.
 */
public class PlayScreen implements Screen {

    /**
     * Colour whose turn it is: 1 yellow, 2 green, 3 red, 4 blue, matching the ids given to
     * Pawns_Goti in show(). Only changeTurnsPawns moves it on, and reset() puts it back to 1.
     */
    static int currentColor = 1;
    Stage stage;
    /**
     * Steps still to walk during a move: set by diceRotated and decremented by each step of
     * pawansMoveClockWise, so it reaches 0 when the pawn lands; diceRealValue keeps the rolled
     * number for the landing decision.
     */
    static int diceValue = 0;

    /**
     * First cell of each colour's route in stage coordinates; getPath derives most other cells
     * from these by whole multiples of gap. Example: yellow cell 4 is (195, 240 + 4·31) = (195,
     * 364).
     */
    float yellowX = 195, yellowY = 240;
    float greenX = 40f, greenY = 457f;
    float redX = 257f, redY = 612f;
    float blueX = 412, blueY = 395.5f;
    /**
     * Cell size in stage units: getPath steps by 31, and pawansMoveClockWise subtracts half of it
     * (15.5) to place a pawn on a cell.
     */
    static float gap = 31;
    /**
     * Written by the constructor through this although static, so the PlayScreen built last sets
     * rotation and gameMode for every static method. gameMode is the number of colours: mode 1 is
     * yellow against a self-playing red, modes 2 to 4 are that many user colours.
     */
    static int rotation = 0;
    static int gameMode;
    /**
     * Looping roll animation shown while a roll is pending; created in diceRotated and removed,
     * with its frame textures disposed, once the value is drawn, so it is null between rolls.
     */
    static AnimationFun animation;
    /**
     * Static so the static turn methods can reach them. dummy is an off-screen, near zero-scale
     * image used only to host delayed actions; diceImageAnim is the tappable dice face that
     * changeTurnsPawns moves to the next player's corner.
     */
    static Image image_Main, arrowHints, diceImageAnim, image_b_Box, imgRect, image_Win_pannel, image_Home, image_Play_again, image_win, dummy;
    /**
     * group holds the board's play actors and is the one whose touches are switched off when a
     * panel opens; groupWin and exitPannel are added after it in show(), so they draw above it.
     */
    static Group group, groupWin, exitPannel;
    Label labelPayer1, labelPlayer2, labelPlayer3, labelPlayer4;
    /**
     * Value of the last roll, kept while diceValue counts down, so the landing code can tell a 6
     * (same colour again) from a lower value (turn passes).
     */
    static int diceRealValue;
    /**
     * One pawn set per colour; only the colours of the current mode are created in show(), and the
     * others are null, which overLappredPawns treats as having no pawns.
     */
    static Pawns_Goti yellowPawnsGoti, greenPawnsGoti, redPawnsGoti, bluePawnsGoti;
    static Random _rand = new Random();

    /**
     * Per-colour cell lists from getPath, 57 points each (indices 0 to 56); a pawn's path field
     * indexes into its colour's list.
     */
    static ArrayList<Vector2> PositionFirstPatha1, PositionThirdPatha3, PositionSecondPatha2, PositionFourPatha4;
    /**
     * Route of the colour of the pawn being captured, chosen by pawanMoveAntiClockWise during
     * collision checks and read when moveBackHome starts.
     */
    static ArrayList<Vector2> alAntiClockWise;
    /**
     * Route of the colour whose turn it is, set at the start of every pawansMoveClockWise call;
     * resultPannel reads its last point, so it must run after a move has set it.
     */
    static ArrayList<Vector2> current;
    /**
     * Pawn captured by the latest landing, or null; moveBackHome uses it for the final slide home,
     * and the landing code treats null as no capture.
     */
    static MyImage PawnsReversImage;
    BitmapFont font;

    /**
     * Stores the board rotation and mode in the shared static fields; no actors are built until
     * show().
     */
    PlayScreen(int rotation, int gameMode) {
        this.rotation = rotation;
        this.gameMode = gameMode;
    }

    @Override
    public void show() {

        // Keeps the platform back key from leaving the app, so it arrives as Keys.BACK in the
        // stage listener added below.
        Gdx.input.setCatchBackKey(true);
        // Every position and size in this class is in this 480×800 virtual space, which the
        // viewport stretches to the window.
        this.stage = new Stage(new StretchViewport(480f, 800f));
        group = new Group();
        groupWin = new Group();
        exitPannel = new Group();
        exitPannel.setPosition(0, 0);
        this.font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
        // Half-size glyphs; the linear filter below keeps the scaled font smooth.
        this.font.getData().setScale(0.5f, 0.5f);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.setColor(Color.WHITE);
        MyActor.getImage("image/lodeBg.jpg", 0, 0, 0f, 0f, 1f, 0, true, Touchable.disabled, stage);
        // Only the board image is rotated; getPath ignores rotation, so the cell points stay the
        // same at any rotation.
        MyActor.getImage("image/ludoboard.png", 0, 200, 0f, 0f, 1f, 0, true, Touchable.disabled, stage)
                .setRotation(rotation);
        // Backing rectangle for the win screen, kept in groupWin; winPannel scales it before
        // showing the buttons.
        imgRect = MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 0, 0, true, Touchable.disabled, groupWin);
        // The win panel pieces are made here but added to groupWin only by winPannel; scale 0
        // keeps the panel and the title invisible until winPannel scales them to 1.
        image_Win_pannel = new Image(MyActor.getTexture("image/winpannel.png"));
        image_Win_pannel.setSize(480, 662);
        image_Win_pannel.setPosition(8, 69);
        image_Win_pannel.setScale(0, 0);
        // Origin at the centre of imgRect, so scaling grows the panel from the middle of the
        // screen.
        image_Win_pannel.setOrigin(imgRect.getWidth() / 2, imgRect.getHeight() / 2);


        image_win = new Image(MyActor.getTexture("image/winnerText.png"));
        image_win.setSize(234, 168);
        image_win.setScale(0, 0);
        // Centres the title on the 480-wide panel: 480/2 − 234/2 = 123.
        image_win.setPosition(image_Win_pannel.getWidth() / 2 - image_win.getWidth() / 2, 180);
        image_win.setOrigin(image_Win_pannel.getWidth() / 2 - image_win.getWidth() / 2, 100);

        image_Home = new Image(MyActor.getTexture("image/home.png"));
        image_Home.setSize(80, 85);
        // x = 480/4 − 80 + 40 = 80; the play-again button below gets 480 − 40 − 115 = 325, both at
        // y 100.
        image_Home.setPosition(image_Win_pannel.getWidth() / 4 - image_Home.getWidth() + 40, 100);

        image_Play_again = new Image(MyActor.getTexture("image/playagain.png"));
        image_Play_again.setSize(80, 85);
        image_Play_again.setPosition(image_Win_pannel.getWidth() - image_Play_again.getWidth() / 2 - 115, 100);


        // Placed below the screen at a tiny scale, so it is never seen; the static methods hang
        // every delayed turn change on it.
        dummy = MyActor.getImage("btn/0.png", 0, -100, 0f, 0f, 0.01f, 0.01f, true, Touchable.disabled, group);
        // One player box per colour in play; mode 1 has none. Mode 2 puts box 0 at (12,106) and
        // box 1 at (312,676); mode 3 takes the column from a%2 and the row from a/2, giving
        // (12,680), (312,680), (12,110); mode 4 gives (12,106), (312,106), (12,676), (312,676).
        if (gameMode >= 2) {
            for (int a = 0; a < gameMode; a++) {
                image_b_Box = MyActor.getImage("btn/" + a + ".png", 0, 0, 145f, 95f, 1f, 1f, true, Touchable.disabled, group);
                if (gameMode == 2) {
                    image_b_Box.setPosition(12 + (a) * 300, 106 + (a) * 570);
                } else if (gameMode == 3) {
                    image_b_Box.setPosition(12 + (a % 2) * 300, 680 - (a) / 2 * 570);
                } else if (gameMode == 4) {
                    image_b_Box.setPosition(12 + (a % 2) * 300, 106 + (a) / 2 * 570);
                }
            }

        }

        // Yellow's dice starts at the bottom left, at (200,90) for mode 1 at rotation 0 and
        // (70,117) otherwise; both listeners start a roll on touch.
        if (rotation == 0 && gameMode == 1) {
            diceImageAnim = MyActor.getImage("dice/" + 1 + ".png", 200f, 90f, 80f, 80f, 1f, 1f, true, Touchable.enabled, group);
            diceImageAnim.setVisible(true);
            diceImageAnim.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    diceRotated();
                    return false;
                }
            });
        } else {
            diceImageAnim = MyActor.getImage("dice/" + 1 + ".png", 70f, 117f, 80f, 80f, 1f, 1f, true, Touchable.enabled, group);
            diceImageAnim.setVisible(true);
            diceImageAnim.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    diceRotated();
                    return false;
                }
            });
        }

        // Mode 1 shows a turn indicator and an arrow that bobs forever, 0.25 s down to y 115 and
        // 0.15 s back to 140; changeTurnsPawns swaps the indicator and hides the arrow on red's
        // turn.
        if (gameMode == 1) {
            MyActor.getMyImage("image/pannel.png", 1, 80f, 477f, 75f, 1f, 1f, 0, true, Touchable.disabled, stage);
            image_Main = MyActor.getImage("image/man.png", 17f, 105f, 50f, 50f, 1f, 1f, true, Touchable.disabled, group);
            arrowHints = MyActor.getImage("image/arrow.png", 115f, 220f, 50f, 50f, 1f, 1f, true, Touchable.disabled, group);
            arrowHints.addAction(Actions.forever(Actions.sequence(Actions.moveTo(115, 115, 0.25f, Interpolation.linear),
                    Actions.moveTo(115, 140, 0.15f, Interpolation.linear))));

        }
        // Colours left from an earlier game with more players must not be met by collidePawns.
        greenPawnsGoti = bluePawnsGoti = null;
        // Only the routes of colours in play are built; pawansMoveClockWise picks a route by
        // currentColor, so every colour that can get a turn needs its list here.
        if (gameMode == 1) {
            PositionFirstPatha1 = getPath(1);
            PositionThirdPatha3 = getPath(3);
            yellowPawnsGoti = new Pawns_Goti("yellow", group, 1);
            redPawnsGoti = new Pawns_Goti("red", group, 3);
            // Flag on red's set for mode 1, where diceRotated and changeTurnsPawns also roll and
            // choose moves for red.
            redPawnsGoti.isSystemChaal = true;
            // This branch does not add labelPayer1 to group; the addActor after the key listener
            // does that for every mode.
            labelPayer1 = new Label("USER 1", new Label.LabelStyle(this.font, Color.WHITE));
            labelPayer1.setPosition(60, 207);

            labelPlayer2 = new Label("COMPUTER", new Label.LabelStyle(this.font, Color.WHITE));
            labelPlayer2.setPosition(365, 487);
            group.addActor(labelPlayer2);
        } else if (gameMode == 2) {

            PositionFirstPatha1 = getPath(1);
            PositionThirdPatha3 = getPath(3);

            yellowPawnsGoti = new Pawns_Goti("yellow", group, 1);
            redPawnsGoti = new Pawns_Goti("red", group, 3);
            MyActor.getImage("extra/yellow.png", 18f, 122f, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            MyActor.getImage("extra/red.png", 410f, 692, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            labelPayer1 = new Label("USER 1", new Label.LabelStyle(this.font, Color.WHITE));
            labelPayer1.setPosition(50, 207);
            group.addActor(labelPayer1);

            labelPlayer2 = new Label("USER 2", new Label.LabelStyle(this.font, Color.WHITE));
            labelPlayer2.setPosition(335, 487);
            group.addActor(labelPlayer2);
        } else if (gameMode == 3 && rotation == 0) {
            PositionFirstPatha1 = getPath(1);
            PositionSecondPatha2 = getPath(2);
            PositionThirdPatha3 = getPath(3);

            yellowPawnsGoti = new Pawns_Goti("yellow", group, 1);
            greenPawnsGoti = new Pawns_Goti("green", group, 2);
            redPawnsGoti = new Pawns_Goti("red", group, 3);
            MyActor.getImage("extra/yellow.png", 18f, 124f, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            MyActor.getImage("extra/green.png", 18f, 694f, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            MyActor.getImage("extra/red.png", 410f, 694, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);

            labelPayer1 = new Label("USER 1", new Label.LabelStyle(this.font, Color.WHITE));
            labelPayer1.setPosition(50, 207);
            group.addActor(labelPayer1);

            labelPlayer2 = new Label("USER 2", new Label.LabelStyle(this.font, Color.WHITE));
            labelPlayer2.setPosition(50, 487);
            group.addActor(labelPlayer2);

            labelPlayer3 = new Label("USER 3", new Label.LabelStyle(this.font, Color.WHITE));
            labelPlayer3.setPosition(335, 487);
            group.addActor(labelPlayer3);
        } else if (gameMode == 4 && rotation == 0) {
            PositionFirstPatha1 = getPath(1);
            PositionSecondPatha2 = getPath(2);
            PositionThirdPatha3 = getPath(3);
            PositionFourPatha4 = getPath(4);
            yellowPawnsGoti = new Pawns_Goti("yellow", group, 1);
            greenPawnsGoti = new Pawns_Goti("green", group, 2);
            redPawnsGoti = new Pawns_Goti("red", group, 3);
            bluePawnsGoti = new Pawns_Goti("blue", group, 4);
            MyActor.getImage("extra/yellow.png", 18f, 122f, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            MyActor.getImage("extra/green.png", 18f, 692f, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            MyActor.getImage("extra/red.png", 410f, 692, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            MyActor.getImage("extra/blue.png", 410f, 122, 38f, 58f, 1f, 1f, true, Touchable.disabled, group);
            labelPayer1 = new Label("USER 1", new Label.LabelStyle(this.font, Color.WHITE));
            labelPayer1.setPosition(50, 207);
            group.addActor(labelPayer1);

            labelPlayer2 = new Label("USER 2", new Label.LabelStyle(this.font, Color.WHITE));
            labelPlayer2.setPosition(50, 487);
            group.addActor(labelPlayer2);

            labelPlayer3 = new Label("USER 3", new Label.LabelStyle(this.font, Color.WHITE));
            labelPlayer3.setPosition(335, 487);
            group.addActor(labelPlayer3);

            labelPlayer4 = new Label("USER 4", new Label.LabelStyle(this.font, Color.WHITE));
            labelPlayer4.setPosition(335, 207);
            group.addActor(labelPlayer4);
        }
        // BACK or ESCAPE opens the exit panel and blocks board touches until No is pressed;
        // returning false lets the event go on.
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
                    show_Exit_Pannel();
                    group.setTouchable(Touchable.disabled);

                }
                return false;
            }
        });
        // Adds labelPayer1 for all modes; in modes 2 to 4 it is already a child of group, and
        // addActor only moves it to the end of the child list.
        group.addActor(labelPayer1);
        // This order fixes drawing: board actors first, then the win layer, then the exit panel on
        // top.
        stage.addActor(group);
        stage.addActor(groupWin);
        stage.addActor(exitPannel);
        // The stage must be the input processor for the dice and back-key listeners to fire.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Builds the exit confirmation into exitPannel only when it is empty, so repeated back presses
     * do not stack panels. No disposes the panel's textures and clears it, which lets the next
     * back press rebuild it, and re-enables board touches. Yes switches to the main menu, clears
     * the turn state and asks MyGdxGame.ads, when set, to show its page ad.
     */
    public void show_Exit_Pannel() {
        if (exitPannel.getChildren().size == 0) {
            MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, exitPannel);
            MyActor.getImage("image/exitPanel.png", 95f, 300f, 300f, 190f, 1f, 1f, true, Touchable.disabled, exitPannel);
            Image noBtn = MyActor.getImage("image/no.png", 128, 315f, 100f, 50f, 1f, 1f, true, Touchable.enabled, exitPannel);
            Image yesBtn = MyActor.getImage("image/yes.png", 258, 315f, 100f, 50f, 1f, 1f, true, Touchable.enabled, exitPannel);
            exitPannel.addAction(Actions.delay(0.5f, Actions.sequence(Actions.scaleTo(1, 1, 0.1f))));
            noBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // A touch after the panel was already cleared does nothing.
                    if (exitPannel.getChildren().size > 0) {
                        MyActor.disposeTextures(exitPannel);
                        exitPannel.clear();
                        group.setTouchable(Touchable.enabled);
                        return false;
                    } else {
                        return false;
                    }
                }
            });
            yesBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
                    // setScreen hides this screen, which disposes it; reset() then clears
                    // currentColor and both dice values.
                    reset();
                    if (MyGdxGame.ads != null) {
                        MyGdxGame.ads.showInterstitalPageAd();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Rolls for currentColor: hides the dice and arrow, plays a looping roll animation, and after
     * 0.4 s draws the value, acts on it for that colour and shows the matching face. Called from a
     * dice touch and, for red in mode 1, from scheduled actions; it reads diceImageAnim's
     * position, so show() must have run first.
     */
    public static void diceRotated() {
        if (diceImageAnim != null) {
            diceImageAnim.setVisible(false);
        }
        if (arrowHints != null) {
            arrowHints.setVisible(false);
        }
        // Built only when no roll animation exists; its four frames get their own textures, which
        // are disposed when the value is shown.
        if (animation == null) {
            TextureRegion[] frames = new TextureRegion[4];
            frames[0] = new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll1.png")));
            frames[1] = new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll2.png")));
            frames[2] = new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll3.png")));
            frames[3] = new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll4.png")));
            // Placed 4 units left of the dice face at 90×90, so it covers the 80×80 face.
            animation = new AnimationFun(frames, .1f, Animation.PlayMode.LOOP, diceImageAnim.getX() - 4, diceImageAnim.getY(), 90f, 90f);
            group.addActor(animation);
        }
        // The value is drawn in an action 0.4 s later, so the animation plays first; everything in
        // this Runnable runs on that later frame.
        diceImageAnim.addAction(sequence(delay(0.4f), run(new Runnable() {
            @Override
            public void run() {
                // A colour whose isParentActive is false rolls only 4 to 6 (nextInt(3) gives 0 to
                // 2, plus 4), so it gets a 6 one time in three instead of one in six. Each pawn
                // set is read only when currentColor names it, so colours not in play are never
                // touched.
                if ((currentColor == 1 && !yellowPawnsGoti.isParentActive)
                        || (currentColor == 3 && !redPawnsGoti.isParentActive)
                        || (currentColor == 2 && !greenPawnsGoti.isParentActive)
                        || (currentColor == 4 && !bluePawnsGoti.isParentActive)) {
                    diceValue = _rand.nextInt(3) + 4;
                } else {
                    diceValue = _rand.nextInt(6) + 1;
                }
                // If this 6 would be a third six in a row, as judged by checkFor3Six, it is
                // redrawn from 1..5. That way a 6 is never produced here.
                if (currentColor == 1 && diceValue == 6 && yellowPawnsGoti.checkFor3Six(diceValue)) {
                    diceValue = _rand.nextInt(5) + 1;
                } else if (currentColor == 3 && diceValue == 6 && redPawnsGoti.checkFor3Six(diceValue)) {
                    diceValue = _rand.nextInt(5) + 1;
                } else if (currentColor == 2 && diceValue == 6 && greenPawnsGoti.checkFor3Six(diceValue)) {
                    diceValue = _rand.nextInt(5) + 1;
                } else if (currentColor == 4 && diceValue == 6 && bluePawnsGoti.checkFor3Six(diceValue)) {
                    diceValue = _rand.nextInt(5) + 1;
                }
                if (currentColor == 1 && diceValue == 6 && !yellowPawnsGoti.isParentActive) {
                    // Every branch first passes the roll to that colour's inside3Six. With nothing
                    // active, a 6 sets isParentActive and calls addActionInPawns without moving
                    // anything.
                    yellowPawnsGoti.inside3Six(diceValue);
                    yellowPawnsGoti.isParentActive = true;
                    yellowPawnsGoti.addActionInPawns(diceValue);
                } else if (currentColor == 1 && diceValue < 6 && !yellowPawnsGoti.isParentActive) {
                    yellowPawnsGoti.inside3Six(diceValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns("userdice <6");
                        }
                    })));
                } else if (currentColor == 1 && yellowPawnsGoti.isParentActive) {//user
                    yellowPawnsGoti.inside3Six(diceValue);
                    yellowPawnsGoti.addActionInPawns(diceValue);
                    // A 6 while any pawn is at path −1 ends the branch with no move and no turn
                    // change. Otherwise, with at most one active pawn, that pawn moves by itself;
                    // with several, the branch also ends without a move.
                    if ((yellowPawnsGoti.child1.path == -1 && diceValue == 6) || (yellowPawnsGoti.child2.path == -1 && diceValue == 6)
                            || (yellowPawnsGoti.child3.path == -1 && diceValue == 6) || (yellowPawnsGoti.child4.path == -1 && diceValue == 6)) {
                    } else if (yellowPawnsGoti.checkChildActive(yellowPawnsGoti) <= 1) {
                        MyImage activePawns = yellowPawnsGoti.retunSingleChild(yellowPawnsGoti);
                        // path + dice ≤ 57 keeps every step inside the 57-point list: from path 52
                        // a roll of 5 reads cells 52 to 56 and ends at path 57, while from 53 it
                        // would need cell 57, so the turn passes instead. A null from
                        // retunSingleChild also passes the turn.
                        if (activePawns != null && (activePawns.path + diceValue <= 57)) {
                            // Touch is shut off for this pawn and, through allTouchDisbale, for
                            // every pawn in play, so no touch can start a second move during the
                            // walk.
                            activePawns.setTouchable(Touchable.disabled);
                            activePawns.parent.removeAction();
                            pawansMoveClockWise(activePawns);
                            allTouchDisbale();
                        } else {
                            dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    changeTurnsPawns("user no hints");
                                }
                            })));
                        }

                    }

                } else if (gameMode == 1 && currentColor == 3 && diceValue == 6 && !redPawnsGoti.isParentActive) {
                    redPawnsGoti.inside3Six(diceValue);
                    redPawnsGoti.isParentActive = true;
                    PawnsListener.touch_Down_Working(redPawnsGoti.child1);

                } else if (gameMode == 1 && currentColor == 3 && (diceValue < 6) && !redPawnsGoti.isParentActive) {
                    redPawnsGoti.inside3Six(diceValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns("system<6");
                        }
                    })));
                } else if (gameMode == 1 && currentColor == 3 && redPawnsGoti.isParentActive) {

                    redPawnsGoti.inside3Six(diceValue);
                    if (diceValue == 6) {
                        // Example: red child at 10, yellow child at 40, roll 4: 10 + 4 + 26 = 40,
                        // so collision[0] is that red child.
                        MyImage collision[] = checkingOverLappingPawns(redPawnsGoti, diceValue, 26, yellowPawnsGoti);
                        if (collision != null) {
                            PawnsListener.touch_Down_Working(collision[0]);
                        } else if (collision == null) {
                            MyImage t = null;
                            if (redPawnsGoti.child1.path == -1) {
                                t = redPawnsGoti.child1;
                            } else if (redPawnsGoti.child2.path == -1) {
                                t = redPawnsGoti.child2;
                            } else if (redPawnsGoti.child3.path == -1) {
                                t = redPawnsGoti.child3;
                            } else if (redPawnsGoti.child4.path == -1) {
                                t = redPawnsGoti.child4;

                            }
                            if (t != null) {
                                PawnsListener.touch_Down_Working(t);
                            } else if (t == null) {
                                // Computed before the active count is checked, but played only
                                // when more than one red pawn is active.
                                MyImage pawnToSafe = redPawnsGoti.hightPath(redPawnsGoti, diceValue);
                                if (redPawnsGoti.checkChildActive(redPawnsGoti) <= 1) {
                                    MyImage activePawns = redPawnsGoti.retunSingleChild(redPawnsGoti);
                                    if (activePawns != null && (activePawns.path + diceValue <= 57)) {
                                        activePawns.setTouchable(Touchable.disabled);
                                        activePawns.parent.removeAction();
                                        pawansMoveClockWise(activePawns);
                                        allTouchDisbale();
                                    } else {
                                        dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                changeTurnsPawns("system no Hints");
                                            }
                                        })));
                                    }
                                } else if (pawnToSafe != null) {
                                    PawnsListener.touch_Down_Working(pawnToSafe);
                                } else {
                                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeTurnsPawns("system no Hints 2");
                                        }
                                    })));
                                }

                            }
                        }
                    } else if (diceValue < 6) {
                        MyImage collision[] = checkingOverLappingPawns(redPawnsGoti, diceValue, 26, yellowPawnsGoti);
                        if (collision != null) {
                            PawnsListener.touch_Down_Working(collision[0]);
                        } else if (collision == null) {
                            MyImage pawnToSafe = redPawnsGoti.hightPath(redPawnsGoti, diceValue);
                            if (redPawnsGoti.checkChildActive(redPawnsGoti) <= 1) {
                                MyImage activePawns = redPawnsGoti.retunSingleChild(redPawnsGoti);
                                if (activePawns != null && (activePawns.path + diceValue <= 57)) {
                                    activePawns.setTouchable(Touchable.disabled);
                                    activePawns.parent.removeAction();
                                    pawansMoveClockWise(activePawns);
                                    allTouchDisbale();
                                } else {
                                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeTurnsPawns("dice <6 && no Active");
                                        }
                                    })));
                                }
                            } else if (pawnToSafe != null) {
                                PawnsListener.touch_Down_Working(pawnToSafe);
                            } else {
                                dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeTurnsPawns("dice <6 && no Active 2");
                                    }
                                })));
                            }

                        }
                    }
                } else if (currentColor == 3 && diceValue == 6 && !redPawnsGoti.isParentActive) {
                    redPawnsGoti.inside3Six(diceValue);
                    redPawnsGoti.isParentActive = true;
                    redPawnsGoti.addActionInPawns(diceValue);
                } else if (currentColor == 3 && diceValue < 6 && !redPawnsGoti.isParentActive) {
                    redPawnsGoti.inside3Six(diceValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns(" game>1 current colour 3");
                        }
                    })));
                } else if (currentColor == 3 && redPawnsGoti.isParentActive) {
                    redPawnsGoti.inside3Six(diceValue);
                    redPawnsGoti.addActionInPawns(diceValue);
                    if ((redPawnsGoti.child1.path == -1 && diceValue == 6) || (redPawnsGoti.child2.path == -1 && diceValue == 6)
                            || (redPawnsGoti.child3.path == -1 && diceValue == 6) || (redPawnsGoti.child4.path == -1 && diceValue == 6)) {

                    } else if (redPawnsGoti.checkChildActive(redPawnsGoti) <= 1) {
                        MyImage activePawns = redPawnsGoti.retunSingleChild(redPawnsGoti);
                        if (activePawns != null && (activePawns.path + diceValue <= 57)) {
                            activePawns.setTouchable(Touchable.disabled);
                            activePawns.parent.removeAction();
                            pawansMoveClockWise(activePawns);
                            allTouchDisbale();
                        } else {
                            dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    changeTurnsPawns("red user");
                                }
                            })));
                        }
                    }
                } else if (currentColor == 2 && diceValue == 6 && !greenPawnsGoti.isParentActive) {
                    greenPawnsGoti.inside3Six(diceValue);
                    greenPawnsGoti.isParentActive = true;
                    greenPawnsGoti.addActionInPawns(diceValue);
                } else if (currentColor == 2 && diceValue < 6 && !greenPawnsGoti.isParentActive) {
                    greenPawnsGoti.inside3Six(diceValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns(" greenPawnsGoti<6");
                        }
                    })));
                } else if (currentColor == 2 && greenPawnsGoti.isParentActive) {
                    greenPawnsGoti.inside3Six(diceValue);
                    greenPawnsGoti.addActionInPawns(diceValue);
                    if ((greenPawnsGoti.child1.path == -1 && diceValue == 6) || (greenPawnsGoti.child2.path == -1 && diceValue == 6)
                            || (greenPawnsGoti.child3.path == -1 && diceValue == 6) || (greenPawnsGoti.child4.path == -1 && diceValue == 6)) {

                    } else if (greenPawnsGoti.checkChildActive(greenPawnsGoti) <= 1) {
                        MyImage activePawns = greenPawnsGoti.retunSingleChild(greenPawnsGoti);
                        if (activePawns != null && (activePawns.path + diceValue <= 57)) {
                            activePawns.setTouchable(Touchable.disabled);
                            activePawns.parent.removeAction();
                            pawansMoveClockWise(activePawns);
                            allTouchDisbale();
                        } else {
                            dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    changeTurnsPawns(" greenPawnsGoti");
                                }
                            })));
                        }
                    }

                } else if (currentColor == 4 && diceValue == 6 && !bluePawnsGoti.isParentActive) {
                    bluePawnsGoti.inside3Six(diceValue);
                    bluePawnsGoti.isParentActive = true;
                    bluePawnsGoti.addActionInPawns(diceValue);
                } else if (currentColor == 4 && diceValue < 6 && !bluePawnsGoti.isParentActive) {
                    bluePawnsGoti.inside3Six(diceValue);
                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            changeTurnsPawns(" blue change turn");
                        }
                    })));
                } else if (currentColor == 4 && bluePawnsGoti.isParentActive) {
                    bluePawnsGoti.inside3Six(diceValue);
                    bluePawnsGoti.addActionInPawns(diceValue);
                    if ((bluePawnsGoti.child1.path == -1 && diceValue == 6) || (bluePawnsGoti.child2.path == -1 && diceValue == 6) ||
                            (bluePawnsGoti.child3.path == -1 && diceValue == 6) || (bluePawnsGoti.child4.path == -1 && diceValue == 6)) {

                    } else if (bluePawnsGoti.checkChildActive(bluePawnsGoti) <= 1) {
                        MyImage activePawns = bluePawnsGoti.retunSingleChild(bluePawnsGoti);
                        if (activePawns != null && (activePawns.path + diceValue <= 57)) {
                            activePawns.setTouchable(Touchable.disabled);
                            activePawns.parent.removeAction();
                            pawansMoveClockWise(activePawns);
                            allTouchDisbale();
                        } else {
                            dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    changeTurnsPawns(" blue pawns chance");
                                }
                            })));
                        }
                    }
                }

                // Stored after the branches, yet before any move step reads it: each step's
                // callback fires only after its 0.3 s of scale and move actions, by which time
                // this line has run.
                diceRealValue = diceValue;
                // Removes the roll animation and disposes the textures of its four frames, made
                // for this roll only; nulling it makes the next roll build fresh frames.
                if (animation != null) {
                    animation.remove();
                    for (TextureRegion frame : animation.anim.getKeyFrames()) {
                        frame.getTexture().dispose();
                    }
                    animation = null;
                }
                if (diceImageAnim == null) {
                    diceImageAnim = MyActor.getImage("dice/" + diceRealValue + ".png", diceImageAnim.getX(), diceImageAnim.getY(), 40f, 40f, 1f, 1f, true, Touchable.enabled, group);
                } else {
                    // Frees the old face's texture before loading the face for the drawn value,
                    // e.g. dice/6.png after a 6.
                    MyActor.disposeTexture(diceImageAnim);
                    diceImageAnim.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
                }
                if (diceImageAnim != null) {
                    diceImageAnim.setVisible(true);
                }

            }
        })));
        // Runs at once, before the 0.4 s action, so further taps cannot start another roll;
        // changeTurnsPawns, moveBackHome or the landing code turn touch back on.
        diceImageAnim.setTouchable(Touchable.disabled);
    }


    /**
     * Builds the 57 points (indices 0 to 56) of one colour's route, with color 1 to 4 as in
     * currentColor. Each index range is a straight run of cells computed from that colour's start
     * point and gap, so a pawn's path value maps straight to a list index. Each pass allocates
     * four vectors but adds only the one for the colour, so any other color value yields an empty
     * list.
     */
    public ArrayList<Vector2> getPath(int color) {
        ArrayList<Vector2> alTOPath = new ArrayList<>();
        for (int a = 0; a <= 56; a++) {
            Vector2 path = new Vector2();
            Vector2 pathGreen = new Vector2();
            Vector2 pathRed = new Vector2();
            Vector2 pathBlue = new Vector2();
            // Cells 0 to 4 go straight from the start: yellow up, green right, red down, blue
            // left. Yellow cell 4 is (195, 364); red cell 4 is (257, 612 − 124) = (257, 488).
            if (a <= 4) {
                if (color == 1) {
                    path.set(yellowX, yellowY + a * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set(greenX + a * gap, greenY);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX, redY - a * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - a * gap, blueY);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 10) {
                if (color == 1) {
                    path.set(yellowX - 32 - (a - 5) * gap, yellowY + 5 * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set((greenX + 4 * gap) + gap, greenY + (a - 4) * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX + (a - 4) * gap, redY - 5 * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - 5 * gap, blueY - (a - 4) * gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 12) {
                if (color == 1) {
                    path.set(7, yellowY + (a - 5) * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set(greenX + (a - 5) * gap, greenY + 6 * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX + 6 * gap, redY - (a - 5) * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - (a - 5) * gap, blueY - 6 * gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 17) {
                if (color == 1) {
                    path.set(8 + (a - 12) * gap, yellowY + 7 * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set(greenX + 7 * gap, greenY + (18 - a) * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX + (18 - a) * gap, redY - 7 * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - 7 * gap, blueY - (18 - a) * gap);
                    alTOPath.add(pathBlue);
                }

            } else if (a <= 23) {
                if (color == 1) {
                    path.set(9 + 6 * gap, yellowY + (a - 11) * gap + gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set(greenX + (a - 10) * gap, greenY);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX, redY - (a - 10) * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - (a - 10) * gap, blueY);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 25) {
                if (color == 1) {
                    path.set(8 + (a - 17) * gap, yellowY + 13 * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.add(greenX + 13 * gap, greenY - (a - 23) * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX - (a - 23) * gap, redY - 13 * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - 13 * gap, blueY + (a - 23) * gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 30) {
                if (color == 1) {
                    path.set(8.67f * gap - 12, yellowY + ((38 - a) * gap));
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set(greenX + (38 - a) * gap, greenY - 2 * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX - 2 * gap, redY + (a - 38) * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - (38 - a) * gap, blueY + 2 * gap);
                    alTOPath.add(pathBlue);
                }

            } else if (a <= 36) {
                if (color == 1) {
                    path.set(10 + (a - 22) * gap, yellowY + 7 * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set(greenX + 7 * gap, greenY - (a - 28) * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX - (a - 28) * gap, redY + -7 * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - 7 * gap, blueY + (a - 28) * gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 38) {
                if (color == 1) {
                    path.set(10 + 14 * gap, yellowY + (43 - a) * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.add(greenX + (44 - a) * gap - gap, greenY - 8 * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX - 8 * gap, redY + (a - 43) * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - (43 - a) * gap, blueY + 8 * gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 43) {
                if (color == 1) {
                    path.set(10 + (52 - a) * gap, yellowY + 5 * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.add(greenX + 5 * gap, greenY - (46 - a) * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX + (a - 46) * gap, redY + -5 * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - 5 * gap, blueY - (a - 46) * gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 49) {
                if (color == 1) {
                    path.set(10 + 8 * gap, yellowY + (48 - a) * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.set(greenX + (48 - a) * gap, greenY - 2 * gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX - 2 * gap, redY + (a - 48) * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - (48 - a) * gap, blueY + 2 * gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 50) {
                if (color == 1) {
                    path.set(10 + (a - 43) * gap, yellowY + -1 * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.add(greenX - gap, greenY - gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX - gap, redY + gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - (49 - a) * gap, blueY + gap);
                    alTOPath.add(pathBlue);
                }
            } else if (a <= 56) {
                if (color == 1) {
                    path.set(10 + 7 * gap, yellowY + (a - 51) * gap);
                    alTOPath.add(path);
                } else if (color == 2) {
                    pathGreen.add(greenX + (a - 51) * gap, greenY - gap);
                    alTOPath.add(pathGreen);
                } else if (color == 3) {
                    pathRed.set(redX - gap, redY + (51 - a) * gap);
                    alTOPath.add(pathRed);
                } else if (color == 4) {
                    pathBlue.set(blueX - (a - 51) * gap, blueY + gap);
                    alTOPath.add(pathBlue);
                }
            }

        }
        return alTOPath;
    }

    /**
     * Walks img one cell per call along the current colour's route: it moves the pawn to
     * current[img.path] over 0.3 s, then in the callback increments path, decrements diceValue and
     * calls itself until diceValue reaches 0. path therefore names the next cell to enter: a roll
     * of 3 from path 10 visits cells 10, 11, 12 and lands with path 13. img must belong to
     * currentColor and have path 0 or more.
     */
    public static void pawansMoveClockWise(final MyImage img) {
        // The route is chosen by whose turn it is, not by img's own colour.
        if (currentColor == 1) {
            current = PositionFirstPatha1;
        } else if (currentColor == 2) {
            current = PositionSecondPatha2;
        } else if (currentColor == 3) {
            current = PositionThirdPatha3;
        } else if (currentColor == 4) {
            current = PositionFourPatha4;
        }
        if (img.path < 57) {
            // Cell point minus half a gap (15.5), plus a quarter of the pawn's size and 1 extra on
            // x, gives the pawn's bottom-left corner.
            final float x = current.get(img.path).x - (gap / 2) + (img.getWidth() / 4) + 1;
            final float y = current.get(img.path).y - (gap / 2) + (img.getHeight() / 4);
            // Squashes the pawn to 0.9×0.85 during the 0.2 s slide; the callback restores scale 1
            // before the next step.
            img.addAction(sequence(scaleTo(0.9f, 0.85f, 0.1f), moveTo(x, y, 0.2f), run(new Runnable() {
                @Override
                public void run() {
                    img.path++;
                    diceValue--;
                    img.addAction(scaleTo(1f, 1f));
                    if (diceValue <= 0) {
                        // combindPawns shrinks the pawn when it shares a cell with another of its
                        // own colour; pawns at 57 are placed by resultPannel instead.
                        if (img.path < 57) {
                            combindPawns(img);
                        }
                        // safe squares: no capture here
                        if (img.path == 9 || img.path == 14 || img.path == 22 || img.path == 27 || img.path == 35 || img.path == 40 || img.path == 48) {
                            // A roll below 6 passes the turn after 0.6 s; a 6 keeps the same
                            // colour, with red rolling again after 0.5 s in mode 1 and the dice
                            // re-enabled otherwise. Removing and re-adding img puts it last in
                            // group, so it draws over pawns on the same cell.
                            if (diceRealValue < 6) {
                                dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeTurnsPawns(" space case");
                                    }
                                })));
                                img.remove();
                                group.addActor(img);
                                if (arrowHints != null) {
                                    arrowHints.setVisible(true);
                                }
                            } else {
                                if (arrowHints != null) {
                                    arrowHints.setVisible(true);
                                }
                                img.remove();
                                group.addActor(img);
                                if (currentColor == 3 && gameMode == 1) {
                                    diceImageAnim.setTouchable(Touchable.disabled);
                                    dummy.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            diceRotated();
                                        }
                                    })));
                                } else {
                                    diceImageAnim.setTouchable(Touchable.enabled);
                                }
                                if (arrowHints != null) {
                                    arrowHints.setVisible(true);
                                }
                            }
                        } else {
                            // collidePawns also stores the captured colour's route in
                            // alAntiClockWise. n = path − 1 because path points one past the cell
                            // the captured pawn stands on.
                            PawnsReversImage = collidePawns(img);
                            // Landing on an opponent sends that pawn back. moveBackHome() then
                            // decides who rolls next.
                            if (PawnsReversImage != null) {
                                moveBackHome(PawnsReversImage, alAntiClockWise, PawnsReversImage.path - 1);
                            } else if (diceRealValue < 6) {
                                // Not at the end: the turn passes. At path 57 the pawn is counted
                                // as finished and the same colour rolls again even though the roll
                                // was below 6.
                                if (img.path != 57) {
                                    dummy.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeTurnsPawns(" 2spaici");
                                        }
                                    })));
                                } else {
                                    resultPannel(img);
                                    if (currentColor == 3 && gameMode == 1 && PawnsReversImage == null) {
                                        dummy.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                diceImageAnim.setTouchable(Touchable.disabled);
                                                System.out.println(" systen=mis dic rotated  ");
                                                diceRotated();
                                            }
                                        })));
                                    } else {
                                        diceImageAnim.setTouchable(Touchable.enabled);
                                    }
                                }
                            } else {
                                // A 6 keeps the turn; a pawn that reached 57 is also counted as
                                // finished.
                                if (img.path >= 57) {
                                    resultPannel(img);
                                }
                                img.remove();
                                group.addActor(img);
                                if (currentColor == 3 && gameMode == 1 && PawnsReversImage == null) {
                                    dummy.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            diceImageAnim.setTouchable(Touchable.disabled);
                                            System.out.println(" systen=mis dic rotated  ");
                                            diceRotated();
                                        }
                                    })));
                                } else {
                                    diceImageAnim.setTouchable(Touchable.enabled);
                                }
                            }
                            // After a capture the arrow is left to moveBackHome, which shows it
                            // when the walk back ends.
                            if (PawnsReversImage == null && arrowHints != null) {
                                arrowHints.setVisible(true);
                            }
                            if (currentColor == 3 && gameMode == 1 && PawnsReversImage == null) {
                                if (img.parent.winCounter == 4) {
                                    System.out.println(" game over ");
                                }
                            }
                        }
                    } else {
                        pawansMoveClockWise(img);
                    }


                }
            })));
        } else {
            // Reached when called with path 57 or more: nothing moves and no turn change is
            // scheduled.
            System.out.println(" game STop by user ........." + img.path);
        }

    }


    /**
     * Counts a pawn that reached the end for its colour and parks it at half scale beside
     * current's last point (index 56), with a per-colour offset for each of the four finishers:
     * for yellow (mainId 1) the x offsets are +2, −5, −12, −19, 7 apart, all 5 below. The fourth
     * finisher of a colour opens the win screen. It relies on current, so it must follow a
     * pawansMoveClockWise call for the same colour.
     */
    public static void resultPannel(final MyImage img) {
        img.addAction(scaleTo(0.5f, 0.5f));
        if (img.parent.mainId == 1) {
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                img.setPosition(current.get(56).x + 2, current.get(56).y - 5);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(current.get(56).x - 5, current.get(56).y - 5);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(current.get(56).x - 12, current.get(56).y - 5);
            } else {
                img.setPosition(current.get(56).x - 19, current.get(56).y - 5);
            }
            if (img.parent.winCounter == 4) {
                winPannel(img);
            }

        } else if (img.parent.mainId == 2) {
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                img.setPosition(current.get(56).x, current.get(56).y + 2);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(current.get(56).x, current.get(56).y - 7);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(current.get(56).x, current.get(56).y - 16);
            } else {
                img.setPosition(current.get(56).x, current.get(56).y - 25);
            }
            if (img.parent.winCounter == 4) {
                winPannel(img);
            }

        } else if (img.parent.mainId == 3) {
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                img.setPosition(current.get(56).x - 7, current.get(56).y - 10);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(current.get(56).x, current.get(56).y - 10);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(current.get(56).x - 14, current.get(56).y - 10);
            } else {
                img.setPosition(current.get(56).x - 21, current.get(56).y - 10);
            }
            if (img.parent.winCounter == 4) {
                winPannel(img);
                System.out.println(img.parent.winCounter + "  redpawns    is win ludo ************************" + redPawnsGoti);
            }
        } else {
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                img.setPosition(current.get(56).x, current.get(56).y + 2);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(current.get(56).x, current.get(56).y - 7);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(current.get(56).x, current.get(56).y - 16);
            } else {
                img.setPosition(current.get(56).x, current.get(56).y - 25);
            }
            if (img.parent.winCounter == 4) {
                winPannel(img);
            }
        }
    }

    /**
     * Shows the win screen for img's colour: turns off board, dice and pawn touches and adds the
     * panel and title still at scale 0; after 0.5 s it scales imgRect, adds the two buttons, grows
     * the panel, places the winner's pawn image at (220, 360) and grows the title after a further
     * 0.5 s. Home returns to the main menu; Play again asks MyGdxGame.ads, when set, to show its
     * page ad and starts a new PlayScreen at rotation 0 with the same gameMode.
     */
    public static void winPannel(final MyImage img) {
        group.setTouchable(Touchable.disabled);
        diceImageAnim.setTouchable(Touchable.disabled);
        groupWin.addActor(image_Win_pannel);
        groupWin.addActor(image_win);
        allTouchDisbale();
        imgRect.addAction(delay(0.5f, sequence(scaleTo(1, 1, 0.1f), run(new Runnable() {
            @Override
            public void run() {
                groupWin.addActor(image_Home);
                groupWin.addActor(image_Play_again);
                image_Win_pannel.addAction(scaleTo(1, 1, 0.01f));
                // Mode 1 shows yellow for mainId 1 and red for any other id; the other modes
                // choose among all four colours.
                if (gameMode == 1) {
                    if (img.parent.winCounter == 4) {
                        if (img.parent.mainId == 1) {
                            MyActor.getImage("pawns/yellow.png", 220f, 360f, 40f, 58f, 1f, 1f, true, Touchable.disabled, groupWin);
                        } else {
                            MyActor.getImage("pawns/red.png", 220f, 360f, 40f, 58f, 1f, 1f, true, Touchable.disabled, groupWin);
                        }
                    }
                } else {
                    if (img.parent.winCounter == 4) {
                        if (img.parent.mainId == 1) {
                            MyActor.getImage("pawns/yellow.png", 220f, 360f, 40f, 58f, 1f, 1f, true, Touchable.disabled, groupWin);
                        } else if (img.parent.mainId == 2) {
                            MyActor.getImage("pawns/green.png", 220f, 360f, 40f, 58f, 1f, 1f, true, Touchable.disabled, groupWin);
                        } else if (img.parent.mainId == 3) {
                            MyActor.getImage("pawns/red.png", 220f, 360f, 40f, 58f, 1f, 1f, true, Touchable.disabled, groupWin);
                        } else if (img.parent.mainId == 4) {
                            MyActor.getImage("pawns/blue.png", 220f, 360f, 40f, 58f, 1f, 1f, true, Touchable.disabled, groupWin);
                        }
                    }
                }
                image_win.addAction(sequence(delay(0.5f), scaleTo(1, 1, 0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {

                    }
                })));
            }
        }))));
        image_Home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
                // reset() runs after setScreen; the next screen's show() reads rotation and
                // gameMode but not currentColor or the dice values, so clearing them afterwards
                // still gives it a fresh start.
                reset();
                return false;
            }
        });
        image_Play_again.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each branch restarts the same mode at rotation 0; any gameMode outside 1 to 3
                // restarts as mode 4.
                if (gameMode == 1) {
                    if (MyGdxGame.ads != null) {
                        MyGdxGame.ads.showInterstitalPageAd();
                    }
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 1));
                    reset();
                } else if (gameMode == 2) {
                    if (MyGdxGame.ads != null) {
                        MyGdxGame.ads.showInterstitalPageAd();
                    }
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 2));
                    reset();
                } else if (gameMode == 3) {
                    if (MyGdxGame.ads != null) {
                        MyGdxGame.ads.showInterstitalPageAd();
                    }
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 3));
                    reset();
                } else {
                    if (MyGdxGame.ads != null) {
                        MyGdxGame.ads.showInterstitalPageAd();
                    }
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 4));
                    reset();
                }
                return false;
            }
        });
    }

    /**
     * Gives the turn to the next colour and moves the dice to that player's corner: mode 2
     * alternates yellow and red, mode 3 cycles 1→2→3→1, mode 4 cycles 1→2→3→4→1. Any other mode
     * takes the mode-1 path, where yellow and red alternate, the indicator image is swapped and
     * red's roll is scheduled 0.8 s later.
     */
    public static void changeTurnsPawns(String move) {
        if (gameMode == 2) {
            if (currentColor == 1) {
                currentColor = 3;
                diceImageAnim.setPosition(318, 686);
                diceImageAnim.setTouchable(Touchable.enabled);
            } else {
                currentColor = 1;
                diceImageAnim.setPosition(70, 116);
                diceImageAnim.setTouchable(Touchable.enabled);
            }
        } else if (gameMode == 3) {
            if (currentColor == 1) {
                currentColor = 2;
                diceImageAnim.setPosition(70, 690);
                diceImageAnim.setTouchable(Touchable.enabled);
            } else if (currentColor == 2) {
                currentColor = 3;
                diceImageAnim.setPosition(318, 690);
                diceImageAnim.setTouchable(Touchable.enabled);
            } else {
                currentColor = 1;
                diceImageAnim.setPosition(73, 120);
                diceImageAnim.setTouchable(Touchable.enabled);
            }
        } else if (gameMode == 4) {
            if (currentColor == 1) {
                currentColor = 2;
                diceImageAnim.setPosition(70, 685);
                diceImageAnim.setTouchable(Touchable.enabled);
            } else if (currentColor == 2) {
                currentColor = 3;
                diceImageAnim.setPosition(318, 685);
                diceImageAnim.setTouchable(Touchable.enabled);
            } else if (currentColor == 3) {
                currentColor = 4;
                diceImageAnim.setPosition(318, 115);
                diceImageAnim.setTouchable(Touchable.enabled);
            } else {
                currentColor = 1;
                diceImageAnim.setPosition(70, 116);
                diceImageAnim.setTouchable(Touchable.enabled);
            }
        } else {
            // On red's turn the dice stays untouchable and the arrow hidden, so only the scheduled
            // diceRotated plays red; returning to yellow restores the man image, the arrow and the
            // dice touch.
            if (currentColor == 1) {
                currentColor = 3;
                diceImageAnim.setTouchable(Touchable.disabled);
                // The old indicator texture is freed before the new one is loaded.
                MyActor.disposeTexture(image_Main);
                image_Main.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture("image/system.png"))));
                image_Main.setPosition(419.5f, 105f);
                if (arrowHints != null) {
                    arrowHints.setVisible(false);
                }
                if (currentColor == 3 && gameMode == 1) {
                    dummy.addAction(sequence(delay(0.8f), run(new Runnable() {
                        @Override
                        public void run() {
                            diceImageAnim.setTouchable(Touchable.disabled);
                            diceRotated();
                        }
                    })));
                }
            } else {
                currentColor = 1;
                MyActor.disposeTexture(image_Main);
                image_Main.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture("image/man.png"))));
                image_Main.setPosition(17f, 105f);
                if (arrowHints != null) {
                    arrowHints.setVisible(true);
                }
                diceImageAnim.setTouchable(Touchable.enabled);
            }
        }
    }

    /**
     * Finds a pawn of passPawns that, moved by steps, would reach a pawn of currentPawns, where
     * the two routes are offset by revise: the test holds when mover + steps equals target +
     * revise, or mover + steps + revise equals target. Both paths must be above 0 and below 52.
     * Pairs are tried in fixed order, passPawns child1 against child1 to child4 of currentPawns,
     * then child2 and so on; the first match is returned as {mover, target}, or null when none.
     */
    public static MyImage[] checkingOverLappingPawns(Pawns_Goti passPawns, int steps, int revise, Pawns_Goti currentPawns) {
        MyImage[] collision = new MyImage[2];
        collision[0] = null;
        collision[1] = null;
        if (currentPawns.child1.path > 0 && passPawns.child1.path > 0 && ((passPawns.child1.path + steps == currentPawns.child1.path + revise) || passPawns.child1.path + steps + revise == currentPawns.child1.path) && (passPawns.child1.path < 52 && currentPawns.child1.path < 52)) {
            collision[0] = passPawns.child1;
            collision[1] = currentPawns.child1;
            return collision;
        } else if (currentPawns.child2.path > 0 && passPawns.child1.path > 0 && ((passPawns.child1.path + steps == currentPawns.child2.path + revise) || passPawns.child1.path + steps + revise == currentPawns.child2.path) && (passPawns.child1.path < 52 && currentPawns.child2.path < 52)) {
            collision[0] = passPawns.child1;
            collision[1] = currentPawns.child2;
            return collision;
        } else if (currentPawns.child3.path > 0 && passPawns.child1.path > 0 && ((passPawns.child1.path + steps == currentPawns.child3.path + revise) || passPawns.child1.path + steps + revise == currentPawns.child3.path) && (passPawns.child1.path < 52 && currentPawns.child3.path < 52)) {
            collision[0] = passPawns.child1;
            collision[1] = currentPawns.child3;
            return collision;
        } else if (currentPawns.child4.path > 0 && passPawns.child1.path > 0 && ((passPawns.child1.path + steps == currentPawns.child4.path + revise) || passPawns.child1.path + steps + revise == currentPawns.child4.path) && (passPawns.child1.path < 52 && currentPawns.child4.path < 52)) {
            collision[0] = passPawns.child1;
            collision[1] = currentPawns.child4;
            return collision;
        } else if (currentPawns.child1.path > 0 && passPawns.child2.path > 0 && ((passPawns.child2.path + steps == currentPawns.child1.path + revise) || passPawns.child2.path + steps + revise == currentPawns.child1.path) && (passPawns.child2.path < 52 && currentPawns.child1.path < 52)) {
            collision[0] = passPawns.child2;
            collision[1] = currentPawns.child1;
            return collision;
        } else if (currentPawns.child2.path > 0 && passPawns.child2.path > 0 && ((passPawns.child2.path + steps == currentPawns.child2.path + revise) || passPawns.child2.path + steps + revise == currentPawns.child2.path) && (passPawns.child2.path < 52 && currentPawns.child2.path < 52)) {
            collision[0] = passPawns.child2;
            collision[1] = currentPawns.child2;
            return collision;
        } else if (currentPawns.child3.path > 0 && passPawns.child2.path > 0 && ((passPawns.child2.path + steps == currentPawns.child3.path + revise) || passPawns.child2.path + steps + revise == currentPawns.child3.path) && (passPawns.child2.path < 52 && currentPawns.child3.path < 52)) {
            collision[0] = passPawns.child2;
            collision[1] = currentPawns.child3;
            return collision;
        } else if (currentPawns.child4.path > 0 && passPawns.child2.path > 0 && ((passPawns.child2.path + steps == currentPawns.child4.path + revise) || passPawns.child2.path + steps + revise == currentPawns.child4.path) && (passPawns.child2.path < 52 && currentPawns.child4.path < 52)) {
            collision[0] = passPawns.child2;
            collision[1] = currentPawns.child4;
            return collision;
        } else if (currentPawns.child1.path > 0 && passPawns.child3.path > 0 && ((passPawns.child3.path + steps == currentPawns.child1.path + revise) || passPawns.child3.path + steps + revise == currentPawns.child1.path) && (passPawns.child3.path < 52 && currentPawns.child1.path < 52)) {
            collision[0] = passPawns.child3;
            collision[1] = currentPawns.child1;
            return collision;
        } else if (currentPawns.child2.path > 0 && passPawns.child3.path > 0 && ((passPawns.child3.path + steps == currentPawns.child2.path + revise) || passPawns.child3.path + steps + revise == currentPawns.child2.path) && (passPawns.child3.path < 52 && currentPawns.child2.path < 52)) {
            collision[0] = passPawns.child3;
            collision[1] = currentPawns.child2;
            return collision;
        } else if (currentPawns.child3.path > 0 && passPawns.child3.path > 0 && ((passPawns.child3.path + steps == currentPawns.child3.path + revise) || passPawns.child3.path + steps + revise == currentPawns.child3.path) && (passPawns.child3.path < 52 && currentPawns.child3.path < 52)) {
            collision[0] = passPawns.child3;
            collision[1] = currentPawns.child3;
            return collision;
        } else if (currentPawns.child4.path > 0 && passPawns.child3.path > 0 && ((passPawns.child3.path + steps == currentPawns.child4.path + revise) || passPawns.child3.path + steps + revise == currentPawns.child4.path) && (passPawns.child3.path < 52 && currentPawns.child4.path < 52)) {
            collision[0] = passPawns.child3;
            collision[1] = currentPawns.child4;
            return collision;
        } else if (currentPawns.child1.path > 0 && passPawns.child4.path > 0 && ((passPawns.child4.path + steps == currentPawns.child1.path + revise) || passPawns.child4.path + steps + revise == currentPawns.child1.path) && (passPawns.child4.path < 52 && currentPawns.child1.path < 52)) {
            collision[0] = passPawns.child4;
            collision[1] = currentPawns.child1;
            return collision;
        } else if (currentPawns.child2.path > 0 && passPawns.child4.path > 0 && ((passPawns.child4.path + steps == currentPawns.child2.path + revise) || passPawns.child4.path + steps + revise == currentPawns.child2.path) && (passPawns.child4.path < 52 && currentPawns.child2.path < 52)) {
            collision[0] = passPawns.child4;
            collision[1] = currentPawns.child2;
            return collision;
        } else if (currentPawns.child3.path > 0 && passPawns.child4.path > 0 && ((passPawns.child4.path + steps == currentPawns.child3.path + revise) || passPawns.child4.path + steps + revise == currentPawns.child3.path) && (passPawns.child4.path < 52 && currentPawns.child3.path < 52)) {
            collision[0] = passPawns.child4;
            collision[1] = currentPawns.child3;
            return collision;
        } else if (currentPawns.child4.path > 0 && passPawns.child4.path > 0 && ((passPawns.child4.path + steps == currentPawns.child4.path + revise) || passPawns.child4.path + steps + revise == currentPawns.child4.path) && (passPawns.child4.path < 52 && currentPawns.child4.path < 52)) {
            collision[0] = passPawns.child4;
            collision[1] = currentPawns.child4;
            return collision;
        }
        return null;
    }

    /**
     * Returns the first child of passPawns, child1 to child4, on moveImage's cell and records that
     * child's route through pawanMoveAntiClockWise; null when passPawns is null or nothing
     * matches. A child matches when its path is above 0, both paths are below 52, and
     * moveImage.path equals its path plus revise, or moveImage.path plus steps equals its path.
     * With 26, 26: yellow at 30 meets red at 4 (30 = 4 + 26), and yellow at 5 meets red at 31 (5 +
     * 26 = 31).
     */
    public static MyImage overLappredPawns(MyImage moveImage, int steps, int revise, Pawns_Goti passPawns) {
        if (passPawns == null) {
            return null;
        }
        if (passPawns.child1.path > 0 && moveImage.path == passPawns.child1.path + revise && (moveImage.path < 52 && passPawns.child1.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child1);
            return passPawns.child1;
        } else if (passPawns.child1.path > 0 && (moveImage.path + steps == passPawns.child1.path) && (moveImage.path < 52 && passPawns.child1.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child1);
            return passPawns.child1;
        } else if (passPawns.child2.path > 0 && moveImage.path == passPawns.child2.path + revise && (moveImage.path < 52 && passPawns.child2.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child2);
            return passPawns.child2;
        } else if (passPawns.child2.path > 0 && moveImage.path + steps == passPawns.child2.path && (moveImage.path < 52 && passPawns.child2.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child2);
            return passPawns.child2;
        } else if (passPawns.child3.path > 0 && moveImage.path == passPawns.child3.path + revise && (moveImage.path < 52 && passPawns.child3.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child3);
            return passPawns.child3;
        } else if (passPawns.child3.path > 0 && moveImage.path + steps == passPawns.child3.path && (moveImage.path < 52 && passPawns.child3.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child3);
            return passPawns.child3;
        } else if (passPawns.child4.path > 0 && moveImage.path == passPawns.child4.path + revise && (moveImage.path < 52 && passPawns.child4.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child4);
            return passPawns.child4;
        } else if (passPawns.child4.path > 0 && moveImage.path + steps == passPawns.child4.path && (moveImage.path < 52 && passPawns.child4.path < 52)) {
            pawanMoveAntiClockWise(passPawns.child4);
            return passPawns.child4;
        }
        return null;
    }

    /**
     * Looks for an opponent pawn on the cell passImage just landed on. In mode 1 only the other of
     * yellow and red is checked, with shifts 26 and 26. Otherwise the three other colours are
     * checked in turn order with shift pairs (39, 13), (26, 26), (13, 39), each adding up to 52,
     * and the first hit is returned. Example for yellow: a green pawn at 10 is hit by yellow at 23
     * (10 + 13).
     */
    public static MyImage collidePawns(final MyImage passImage) {
        MyImage collid = null;
        if (gameMode == 1) {
            if (currentColor == 3) {
                collid = overLappredPawns(passImage, 26, 26, yellowPawnsGoti);
            } else {
                collid = overLappredPawns(passImage, 26, 26, redPawnsGoti);
            }
        } else if (currentColor == 1) {
            collid = overLappredPawns(passImage, 39, 13, greenPawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 26, 26, redPawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 13, 39, bluePawnsGoti);
        } else if (currentColor == 2) {
            collid = overLappredPawns(passImage, 39, 13, redPawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 26, 26, bluePawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 13, 39, yellowPawnsGoti);

        } else if (currentColor == 3) {
            collid = overLappredPawns(passImage, 39, 13, bluePawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 26, 26, yellowPawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 13, 39, greenPawnsGoti);

        } else if (currentColor == 4) {
            collid = overLappredPawns(passImage, 39, 13, yellowPawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 26, 26, greenPawnsGoti);
            if (collid != null) {
                return collid;
            }
            collid = overLappredPawns(passImage, 13, 39, redPawnsGoti);

        }
        return collid;
    }

    /**
     * Sets alAntiClockWise to the route of passImage's colour by mainId; any other id leaves it as
     * it was.
     */
    public static void pawanMoveAntiClockWise(MyImage passImage) {
        if (passImage.parent.mainId == 1) {
            alAntiClockWise = PositionFirstPatha1;
        } else if (passImage.parent.mainId == 2) {
            alAntiClockWise = PositionSecondPatha2;
        } else if (passImage.parent.mainId == 3) {
            alAntiClockWise = PositionThirdPatha3;
        } else if (passImage.parent.mainId == 4) {
            alAntiClockWise = PositionFourPatha4;
        }
    }

    /**
     * Walks a captured pawn backwards over its own route, one cell per 0.05 s, from index n down
     * to 0, by calling itself from each action's callback. After cell 0 it slides the pawn to its
     * parent's getDrawDefult position in 0.5 s, sets path to −1, and clears isParentActive when no
     * child is active. The turn does not change: the dice is re-enabled for the same colour, and
     * in mode 1 red rolls again after 0.5 s. overLappredPawns returns only pawns with path above
     * 0, so n starts at 0 or more.
     */
    public static void moveBackHome(final MyImage img, final ArrayList<Vector2> al, final int n) {
        if (n >= 0) {
            img.addAction(sequence(moveTo(al.get(n).x, al.get(n).y, 0.05f), run(new Runnable() {
                @Override
                public void run() {
                    if ((n - 1) >= 0) {
                        moveBackHome(img, al, n - 1);
                    } else if (n >= 0) {
                        // The final slide and reset act on PawnsReversImage, the same pawn the
                        // landing code passed in as img.
                        Vector2 temp = img.parent.getDrawDefult();
                        PawnsReversImage.addAction(moveTo(temp.x, temp.y, 0.5f));
                        PawnsReversImage.path = -1;
                        if (img.parent.checkChildActive(img.parent) == 0) {
                            img.parent.isParentActive = false;
                        }


                        diceImageAnim.setTouchable(Touchable.enabled);
                        if (arrowHints != null) {
                            arrowHints.setVisible(true);
                        }
                        if (currentColor == 3 && gameMode == 1) {
                            dummy.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    diceRotated();
                                }
                            })));
                        }
                    }


                }
            })));
        }
    }

    /**
     * When img shares its path value with another pawn of its own colour, img is shrunk to 0.8 and
     * the other is restored to 1, so the pawn that arrived last draws smaller; several matches
     * repeat the same scaling.
     */
    public static void combindPawns(MyImage img) {
        if (img.parent.child1 != img && img.path == img.parent.child1.path) {
            img.addAction(scaleTo(0.8f, 0.8f));
            img.parent.child1.addAction(scaleTo(1f, 1f));
        }
        if (img.parent.child2 != img && img.path == img.parent.child2.path) {
            img.addAction(scaleTo(0.8f, 0.8f));
            img.parent.child2.addAction(scaleTo(1f, 1f));
        }

        if (img.parent.child3 != img && img.path == img.parent.child3.path) {
            img.addAction(scaleTo(0.8f, 0.8f));
            img.parent.child3.addAction(scaleTo(1f, 1f));
        }
        if (img.parent.child4 != img && img.path == img.parent.child4.path) {
            img.addAction(scaleTo(0.8f, 0.8f));
            img.parent.child4.addAction(scaleTo(1f, 1f));
        }


    }

    /**
     * Clears to white and draws the stage before act(), so changes made by actions this frame
     * appear on the next frame.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.draw();
        this.stage.act();

    }

    /**
     * Keeps the 480×800 world centred: the camera is put at (240, 400) after the viewport update.
     */
    @Override
    public void resize(int width, int height) {
        this.stage.getViewport().update(width, height);
        this.stage.getCamera().position.x = 480 / 2;
        this.stage.getCamera().position.y = 800 / 2;
        this.stage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    /**
     * Leaving this screen, as setScreen does, disposes it at once.
     */
    @Override
    public void hide() {
        dispose();
    }

    /**
     * Frees the textures of every actor still under the stage root, then the four win-screen
     * images, then the stage and the font.
     */
    @Override
    public void dispose() {
        MyActor.disposeTextures(stage.getRoot());
        // The win panel's images are on the stage only once a colour has won.
        MyActor.disposeTexture(image_Win_pannel);
        MyActor.disposeTexture(image_win);
        MyActor.disposeTexture(image_Home);
        MyActor.disposeTexture(image_Play_again);
        stage.dispose();
        font.dispose();
    }

    /**
     * Clears only the turn and both dice values; the pawn sets, routes and other statics are
     * rebuilt by the next show() or left as they are.
     */
    public static void reset() {
        currentColor = 1;
        diceRealValue = 0;
        diceValue = 0;
    }

    /**
     * Switches off touch on every pawn of the colours the mode uses: yellow and red in modes 1 and
     * 2, green as well in mode 3, and green and blue as well in mode 4. It is called just before
     * an automatic move and when the win screen opens.
     */
    public static void allTouchDisbale() {
        if (gameMode != 2 && (rotation != 0 || rotation != 90)) {
            if (gameMode == 3) {
                yellowPawnsGoti.child1.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child2.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child3.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child4.setTouchable(Touchable.disabled);

                redPawnsGoti.child1.setTouchable(Touchable.disabled);
                redPawnsGoti.child2.setTouchable(Touchable.disabled);
                redPawnsGoti.child3.setTouchable(Touchable.disabled);
                redPawnsGoti.child4.setTouchable(Touchable.disabled);

                greenPawnsGoti.child1.setTouchable(Touchable.disabled);
                greenPawnsGoti.child2.setTouchable(Touchable.disabled);
                greenPawnsGoti.child3.setTouchable(Touchable.disabled);
                greenPawnsGoti.child4.setTouchable(Touchable.disabled);
            } else if (gameMode == 4) {
                yellowPawnsGoti.child1.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child2.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child3.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child4.setTouchable(Touchable.disabled);

                redPawnsGoti.child1.setTouchable(Touchable.disabled);
                redPawnsGoti.child2.setTouchable(Touchable.disabled);
                redPawnsGoti.child3.setTouchable(Touchable.disabled);
                redPawnsGoti.child4.setTouchable(Touchable.disabled);

                bluePawnsGoti.child1.setTouchable(Touchable.disabled);
                bluePawnsGoti.child2.setTouchable(Touchable.disabled);
                bluePawnsGoti.child3.setTouchable(Touchable.disabled);
                bluePawnsGoti.child4.setTouchable(Touchable.disabled);

                greenPawnsGoti.child1.setTouchable(Touchable.disabled);
                greenPawnsGoti.child2.setTouchable(Touchable.disabled);
                greenPawnsGoti.child3.setTouchable(Touchable.disabled);
                greenPawnsGoti.child4.setTouchable(Touchable.disabled);

            } else if (rotation == 0 && gameMode == 1) {
                yellowPawnsGoti.child1.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child2.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child3.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child4.setTouchable(Touchable.disabled);

                redPawnsGoti.child1.setTouchable(Touchable.disabled);
                redPawnsGoti.child2.setTouchable(Touchable.disabled);
                redPawnsGoti.child3.setTouchable(Touchable.disabled);
                redPawnsGoti.child4.setTouchable(Touchable.disabled);
            } else if (gameMode == 1) {
                yellowPawnsGoti.child1.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child2.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child3.setTouchable(Touchable.disabled);
                yellowPawnsGoti.child4.setTouchable(Touchable.disabled);

                redPawnsGoti.child1.setTouchable(Touchable.disabled);
                redPawnsGoti.child2.setTouchable(Touchable.disabled);
                redPawnsGoti.child3.setTouchable(Touchable.disabled);
                redPawnsGoti.child4.setTouchable(Touchable.disabled);
            }
        } else {
            yellowPawnsGoti.child1.setTouchable(Touchable.disabled);
            yellowPawnsGoti.child2.setTouchable(Touchable.disabled);
            yellowPawnsGoti.child3.setTouchable(Touchable.disabled);
            yellowPawnsGoti.child4.setTouchable(Touchable.disabled);

            redPawnsGoti.child1.setTouchable(Touchable.disabled);
            redPawnsGoti.child2.setTouchable(Touchable.disabled);
            redPawnsGoti.child3.setTouchable(Touchable.disabled);
            redPawnsGoti.child4.setTouchable(Touchable.disabled);
        }
    }
}
