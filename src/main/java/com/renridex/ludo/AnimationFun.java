/*
 * Actor that draws one animation at a fixed position and size, ignoring the actor's own bounds;
 * act advances the play time and draw shows the frame for that time.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimationFun extends Actor {
	float startx, starty, animdelta;

	float objWidth;
	float objHeight;

	Animation<TextureRegion> anim;

	public AnimationFun(TextureRegion textureRegions[], float frameDuration, Animation.PlayMode playMode, float x, float y, float objWidth, float objHeight) {

		anim = new Animation<TextureRegion>(frameDuration, textureRegions);
		anim.setPlayMode(playMode);
		startx = x;
		starty = y;
		this.objWidth = objWidth;
		this.objHeight = objHeight;
	}

	public void act(float delta) {

		animdelta = animdelta + Gdx.graphics.getDeltaTime();
		// Once past the end, time restarts at 0.5 seconds, not zero: with 10 frames of 0.1 seconds
		// each, every later cycle starts at the sixth frame.
		if (anim.isAnimationFinished(animdelta))
			animdelta = 0.5f;
	}

	public void draw(Batch batch, float alpha) {
		TextureRegion frame = anim.getKeyFrame(animdelta);
		if (frame != null)
			batch.draw(frame, startx, starty, objWidth, objHeight);
	}
}
