package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class MyGdxGame extends Game {


	public static Ads ads;
	public static Music bgmusic;

	/**
	 * True when the player has turned music off; resume and playMusic read it.
	 */
	public static boolean isMusicOff;

	public MyGdxGame() {
	}

	public MyGdxGame(Ads myads) {
		ads = myads;
	}

	@Override
	public void create() {
		bgmusic = Gdx.audio.newMusic(Gdx.files.internal("sound/bgmusic.ogg"));
		bgmusic.setLooping(true);
		bgmusic.setVolume(0.6f);
		bgmusic.play();

		setScreen(new MainMenuScreen());

		// The menu screen set just before is replaced at once, so the loading screen is what the
		// player sees first.
		setScreen(new LoadingScreen());// you first screen should be
												// loading screen

	}

	@Override
	public void pause() {
		super.pause();
		// Music is paused when the app goes to the background so it does not keep playing there.
		if (bgmusic.isPlaying()) {
			bgmusic.pause();
		}

	}

	@Override
	public void resume() {
		super.resume();
		// On resume, music restarts only if the player has not muted it.
		if (!isMusicOff) {
			if (!bgmusic.isPlaying()) {
				bgmusic.play();
			}
		}

	}

	/**
	 * Toggles music: the first call pauses it and sets isMusicOff, and the next call plays it again
	 * and clears it.
	 */
	public static void playMusic() {
		if (!isMusicOff) {
			bgmusic.pause();
			isMusicOff = true;
		} else if (isMusicOff) {
			bgmusic.play();
			isMusicOff = false;
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
