/*
 * Platform actions the game screens call through MyGdxGame.ads.
 */
package com.renridex.ludo;

public interface Ads {
	public void showInterstitalPageAd();
	public void rateGame();
	public void hideAds();
	public void privacy_Policy();
}
