/*
 * Splash screen shown for about one second. show builds a 480 by 800 stage with a background, a
 * centred logo and an empty label, and records the start time. render draws and advances the
 * stage, and once a second has passed it queues an action that switches to MainMenuScreen. hide
 * disposes the stage and font, which show rebuilds each time.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * this is loading screen of this game.
 */
public class LoadingScreen implements Screen {

	//All Graphical Component
	Stage stage;
	
	Image bg;
	Image logo;

	//Label
	Label label;
	BitmapFont font;
	
	//dynamic variable of this class

	
	long time;

	@Override
	public void show() {

		System.out.println(" is loading screen");

		stage = new Stage(new StretchViewport(480, 800));

		bg = new Image(MyActor.getTexture("image/lodeBg.jpg"));
		bg.setSize(480, 800);
		bg.setPosition(0, 0);
		stage.addActor(bg);
		
		

		logo = new Image(MyActor.getTexture("image/lode.png"));
		logo.setSize(256, 256);
		// Centres the logo horizontally: 480 / 2 - 256 / 2 = 112.
		logo.setPosition(bg.getWidth()/2 - logo.getWidth()/2, 400);
		stage.addActor(logo);
		
		font = new BitmapFont(Gdx.files.internal("font/font1.fnt"));
		Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);
		label = new Label("", labelStyle);
		label.setAlignment(Align.top);
		label.setSize(200, 250);
		label.setPosition(130, 100);
		stage.addActor(label);

		time = System.currentTimeMillis();
	
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		
		stage.draw();
		// Draw runs before act, so an action added below executes during the next frame's act;
		// until the screen changes, each frame after the first second queues one more.
		stage.act();

		// keep the loading screen for one second
		if (System.currentTimeMillis() < time + 1000) {
			label.setText("");
		} else {
			// Changing to other screen
			stage.addAction(Actions.sequence(Actions.run(new Runnable() {

				@Override
				public void run() {
					((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
				}

			})));
		}

	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// Centres the camera on the 480 by 800 virtual area, at (240, 400).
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
		// setScreen calls hide on the outgoing screen, so switching away frees this screen's
		// resources.
		dispose();
	}

	@Override
	public void dispose() {
		MyActor.disposeTextures(stage.getRoot());
		stage.dispose();
		font.dispose();
	}

}
