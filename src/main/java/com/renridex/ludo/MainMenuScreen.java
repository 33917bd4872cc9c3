/*
 * Main menu screen. show builds a 480 by 800 stage holding a background and then three groups,
 * added in order: the menu buttons, the player-count panel and the exit dialog, so each later
 * group draws above the earlier ones. Both panels start empty and are filled only when opened.
 * Closing a panel disposes its textures and clears it, so the next opening rebuilds it. While a
 * panel is open the menu group is made untouchable, so taps reach only the panel. Buttons start a
 * PlayScreen or call the platform through MyGdxGame.ads, which is checked for null before each
 * use.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MainMenuScreen implements Screen {
	
	//All types Component
	Stage stage;
	
	Group group;
	Group groupPannel;
	Group exitPannel;
	
	Image imgLocalPlay;
	Image imgSystemPlay;
	Image imgOnline;
	Image privacyBtn;
	
	
	

	@Override
	public void show() {
		
		stage = new Stage(new StretchViewport(480, 800));
		
		group = new Group();
		groupPannel = new Group();
		groupPannel.setPosition(0, 0);
		exitPannel = new Group();
		exitPannel.setPosition(0, 0);

		// The background goes straight on the stage before the groups are added, so it draws
		// beneath them.
		MyActor.getImage("image/mainbg.jpg", 0, 0, 480, 800, 1, 0, true, Touchable.disabled, stage);
		imgSystemPlay = MyActor.getImage("image/computer.png", 30, 350, 190, 190, 1, 1, true, Touchable.enabled, group);
		imgLocalPlay = MyActor.getImage("image/localmultiplayer.png", 260, 350, 190, 190, 1, 1, true, Touchable.enabled, group);
		// Touchable.disabled means this button receives no touches, and its listener only returns
		// false.
		imgOnline = MyActor.getImage("image/onlineMultiplayer.png", 145, 150, 190, 190, 1, 1, true, Touchable.disabled, group);
		privacyBtn = MyActor.getImage("image/privicypolicy.png", 165, 120, 150, 43, 1, 1, true, Touchable.enabled, group);
		
		// Key events with no focused actor reach the stage root, where this listener sees Back and
		// Escape.
		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
					// Back closes the player panel first; only when no panel is open does it bring
					// up the exit dialog.
					if (groupPannel.getChildren().size > 0) {
						MyActor.disposeTextures(groupPannel);
						groupPannel.clear();
						group.setTouchable(Touchable.enabled);
					} else {
						// A second Back while the dialog is open rebuilds nothing, because
						// show_Exit_Pannel finds children already there, but it still requests
						// another interstitial.
						show_Exit_Pannel();
						group.setTouchable(Touchable.disabled);
						if (MyGdxGame.ads != null) {
							MyGdxGame.ads.showInterstitalPageAd();
						}
					}
				}
				return false;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}
		});
		

		// Starts a game directly with PlayScreen(0, 1); the player panel buttons pass 2, 3 or 4 as
		// the second argument instead.
		imgSystemPlay.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 1));
				// The switch happens on touch down; returning false means this listener gets no
				// touchUp or touchDragged for that touch.
				return false;
			}
		});

		imgLocalPlay.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The menu group is locked before the panel is built, so the buttons beneath
				// ignore taps while it is open.
				group.setTouchable(Touchable.disabled);
				show_Select_Pannel();
				return false;
			}
		});

		imgOnline.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}
		});

		privacyBtn.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (MyGdxGame.ads != null) {
					MyGdxGame.ads.privacy_Policy();
				}
				return false;
			}
		});

		stage.addActor(group);
		stage.addActor(groupPannel);
		stage.addActor(exitPannel);
		Gdx.input.setInputProcessor(stage);

		// Catching Back lets the keyDown listener above handle it instead of the system closing
		// the activity.
		Gdx.input.setCatchBackKey(true);

	}
	
	public void show_Select_Pannel() {
		// This guard stops a second copy being built if the panel is already showing.
		if (groupPannel.getChildren().size == 0) {
			// A full-screen rectangle goes in first so that it lies under the panel and its
			// buttons.
			MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, groupPannel);
			MyActor.getImage("image/selectpannel.png", 15, 180, 450, 430, 1f, 1f, true, Touchable.disabled,groupPannel);
			Image closeBtn = MyActor.getImage("image/closebtn.png", 395, 500, 50, 55, 1, 1, true, Touchable.enabled, groupPannel);
			Image player2Btn = MyActor.getImage("btn/2p.png", 105, 350, 80, 85, 1, 1, true, Touchable.enabled, groupPannel);
			Image player3Btn = MyActor.getImage("btn/3p.png", 205, 350, 80, 85, 1, 1, true, Touchable.enabled, groupPannel);
			Image player4Btn = MyActor.getImage("btn/4p.png", 305, 350, 80, 85, 1, 1, true, Touchable.enabled, groupPannel);
			
			groupPannel.addAction(Actions.delay(0.5f, Actions.sequence(Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
				@Override
				public void run() {
				}
			}))));

			player2Btn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 2));
					return false;
				}
			});

			player3Btn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 3));
					return false;
				}
			});

			player4Btn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 4));
					return false;
				}
			});

			closeBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Disposing and then clearing leaves the group empty, which lets
					// show_Select_Pannel build it again next time; Back runs the same steps.
					MyActor.disposeTextures(groupPannel);
					groupPannel.clear();
					group.setTouchable(Touchable.enabled);
					return false;
				}
			});

		}

	}
	
	public void show_Exit_Pannel() {
		// Same guard as the player panel: opening the dialog again while it shows adds nothing.
		if (exitPannel.getChildren().size == 0) {
			MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, exitPannel);
			MyActor.getImage("image/mainexit.png", 65, 300, 350, 210, 1, 1, true, Touchable.disabled, exitPannel);
			Image noBtn = MyActor.getImage("image/no.png", 78, 315, 100, 50, 1, 1, true, Touchable.enabled, exitPannel);
			Image rateBtn = MyActor.getImage("image/rateme.png", 188, 315, 100, 50, 1, 1, true, Touchable.enabled, exitPannel);
			Image yesBtn = MyActor.getImage("image/yes.png", 298, 315, 100, 50, 1, 1, true, Touchable.enabled, exitPannel);

			exitPannel.addAction(Actions.delay(0.5f, Actions.sequence(Actions.scaleTo(1f, 1f, 0.1f))));

			noBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					if (exitPannel.getChildren().size > 0) {
						MyActor.disposeTextures(exitPannel);
						exitPannel.clear();
						group.setTouchable(Touchable.enabled);
					}

					return false;
				}
			});

			rateBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (MyGdxGame.ads != null) {
						MyGdxGame.ads.rateGame();
					}
					return false;
				}
			});

			yesBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					group.setTouchable(Touchable.enabled);
					Gdx.app.exit();
					return false;
				}
			});

		}

	}
	

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The stage is drawn before act, so changes made in this frame's act appear on the next
		// frame.
		stage.draw();
		stage.act();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// Centres the camera on the virtual area at (240, 400), matching the 480 by 800 viewport.
		stage.getCamera().position.x = (480 / 2);
		stage.getCamera().position.y = (800 / 2);
		stage.getCamera().update();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// setScreen calls hide on the outgoing screen, so leaving the menu disposes its stage and
		// textures; show builds everything again.
		dispose();
	}

	@Override
	public void dispose() {
		MyActor.disposeTextures(stage.getRoot());
		stage.dispose();
	}

}
