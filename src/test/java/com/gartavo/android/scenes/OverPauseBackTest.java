package com.gartavo.android.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gartavo.android.SamoroMain;
import com.gartavo.android.characters.Hero;

import org.junit.Test;

public class OverPauseBackTest extends GameTestCase {

	@Test
	public void fifthBiteEndsTheGameWithRestartAndQuit() {
		play();
		assertTrue(runUntil(() -> GamePlayScene.hero.isDead(), 10));
		assertEquals(5, GamePlayScene.hero.getBiteCount());
		assertTrue(runUntil(() -> "Over".equals(SamoroMain.sceneName), 1.1));
		idle();
		assertFalse(SamoroMain.sLoop.isPlaying());
		assertEquals(View.VISIBLE, SamoroMain.adview_banner.getVisibility());

		Hero dead = GamePlayScene.hero;
		tap(400, 130);
		assertEquals("Game", SamoroMain.sceneName);
		assertNotSame(dead, GamePlayScene.hero);
		assertEquals(0, GamePlayScene.hero.getBiteCount());

		assertTrue(runUntil(() -> "Over".equals(SamoroMain.sceneName), 12));
		tap(400, 220);
		assertEquals("Menu", SamoroMain.sceneName);
	}

	@Test
	public void pauseMenuContinuesRestartsAndQuits() {
		play();
		run(1);
		tap(20, 420);
		assertEquals("Pause", SamoroMain.sceneName);
		assertFalse(SamoroMain.sLoop.isPlaying());

		tap(400, 100);
		assertEquals("Game", SamoroMain.sceneName);
		assertTrue(SamoroMain.sLoop.isPlaying());

		GamePlayScene.scoreNum = 7;
		tap(20, 420);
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

		SceneManager.setScene(GameOverScene.run());
		activity.onBackPressed();
		assertEquals("Menu", SamoroMain.sceneName);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
