/*
 * Walks through the screens reached from a game: game over after the fifth bite, with restart and
 * quit; the pause menu opened by its button; and the back button on each screen, ending with the
 * activity finishing from the menu. One check counts posts of showAdsRunnable by putting a Handler
 * subclass into SamoroMain.handler and restoring it afterwards.
 */
package com.gartavo.android.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.gartavo.android.SamoroMain;
import com.gartavo.android.characters.Hero;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

public class OverPauseBackTest extends GameTestCase {

	@Test
	public void fifthBiteEndsTheGameWithRestartAndQuit() {
		play();
		assertTrue(runUntil(() -> GamePlayScene.hero.isDead(), 10));
		assertEquals(5, GamePlayScene.hero.getBiteCount());
		// The game-over screen must follow the death within 1.1 s of looper time.
		assertTrue(runUntil(() -> "Over".equals(SamoroMain.sceneName), 1.1));
		idle();
		assertFalse(SamoroMain.sLoop.isPlaying());
		assertEquals(View.VISIBLE, SamoroMain.adview_banner.getVisibility());

		Hero dead = GamePlayScene.hero;
		tap(400, 130);
		assertEquals("Game", SamoroMain.sceneName);
		// Restart makes a new Hero with no bites instead of reusing the dead one.
		assertNotSame(dead, GamePlayScene.hero);
		assertEquals(0, GamePlayScene.hero.getBiteCount());

		// Frames go on while the dead hero shows, then one comes late: the game-over screen is
		// still built once.
		Handler handler = SamoroMain.handler;
		int[] overs = { 0 };
		// Handler's post methods end in sendMessageAtTime, so overriding it counts each posted
		// showAdsRunnable and still delivers it.
		SamoroMain.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message message, long uptimeMillis) {
				overs[0] += message.getCallback() == SamoroMain.showAdsRunnable ? 1 : 0;
				return super.sendMessageAtTime(message, uptimeMillis);
			}
		};
		assertTrue(runUntil(() -> GamePlayScene.hero.isDead(), 12));
		run(0.5);
		// Moving the clock a second without running tasks gives the next engine tick an elapsed
		// time of about 1 s, as a late frame would.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		idle();
		SamoroMain.handler = handler;
		assertEquals("Over", SamoroMain.sceneName);
		// Exactly one post, despite the frames after the death and the late frame.
		assertEquals(1, overs[0]);
		tap(400, 220);
		assertEquals("Menu", SamoroMain.sceneName);
	}

	@Test
	public void pauseMenuContinuesRestartsAndQuits() {
		play();
		run(1);
		// The pause button is hit at the lower left, at 20, 420.
		tap(20, 420);
		assertEquals("Pause", SamoroMain.sceneName);
		assertFalse(SamoroMain.sLoop.isPlaying());

		tap(400, 100);
		assertEquals("Game", SamoroMain.sceneName);
		assertTrue(SamoroMain.sLoop.isPlaying());

		GamePlayScene.scoreNum = 7;
		tap(20, 420);
		// In the pause menu, 100 continues, 190 restarts with the score back at 0, and 280 quits
		// to the menu.
		tap(400, 190);
		assertEquals("Game", SamoroMain.sceneName);
		assertEquals(0, GamePlayScene.scoreNum);

		tap(20, 420);
		tap(400, 280);
		assertEquals("Menu", SamoroMain.sceneName);
	}

	@Test
	public void backButtonFollowsTheScreen() {
		tap(400, 190);
		activity.onBackPressed();
		assertEquals("Menu", SamoroMain.sceneName);

		play();
		activity.onBackPressed();
		assertEquals("Pause", SamoroMain.sceneName);
		assertFalse(SamoroMain.sLoop.isPlaying());
		activity.onBackPressed();
		assertEquals("Game", SamoroMain.sceneName);
		assertTrue(SamoroMain.sLoop.isPlaying());

		// Game over is set directly here, without playing to a death.
		SceneManager.setScene(GameOverScene.run());
		activity.onBackPressed();
		assertEquals("Menu", SamoroMain.sceneName);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// From game over, back goes to the menu; only back from the menu finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
