/*
 * Plays the game scene through the shared harness and checks, against game seconds, when bugs
 * bite, how a swipe scores them and draws the trail, and what the medikit and the repellent do.
 * Several tests enlarge the bug region so that a finger held anywhere swipes every bug. Sounds are
 * checked through the CountingSound objects that launch() puts in SamoroMain.
 */
package com.gartavo.android.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class GameTest extends GameTestCase {

	/** Bugs drawn this big cover the finger wherever they fly, so a finger held down swipes them all. */
	private static void makeBugsBig() {
		// This must run before play(), so that bugs made in that game use the 2000x1200 size.
		SamoroMain.bugRegion = new TextureRegion(null, 0, 0, 2000, 1200);
	}

	@Test
	public void gameStartsCleanAndBatchesOfThreeBugsFlyInFaster() throws Exception {
		play();
		// Runs what play() left due at the same instant, before the starting state is read.
		idle();
		assertEquals(0, GamePlayScene.scoreNum);
		assertEquals(5, face(GamePlayScene.hero));
		assertEquals(5, GamePlayScene.biteFrontArray.size());
		assertEquals(0, bitesShown());
		assertEquals(View.VISIBLE, SamoroMain.adview_banner.getVisibility());
		assertTrue(SamoroMain.sLoop.isPlaying());

		// The first batch leaves at 2.6 s and takes 3.4 to 3.8 s; the second, at 5.2 s, is 0.2 s faster.
		runTo(5.9);
		// Worked: the first batch lands between 2.6 + 3.4 = 6.0 s and 2.6 + 3.8 = 6.4 s, giving 0
		// bites at 5.9 s and 3 at 6.5 s. The second batch leaves at 5.2 s and takes 3.2 to 3.6 s,
		// so it lands from 8.4 s.
		assertEquals(0, GamePlayScene.hero.getBiteCount());
		runTo(6.5);
		assertEquals(3, GamePlayScene.hero.getBiteCount());
		runTo(8.5);
		assertEquals(4, GamePlayScene.hero.getBiteCount());
	}

	@Test
	public void anUnswipedBugBites() throws Exception {
		play();
		// runUntil steps one looper task at a time, so it stops at the first bite, before later
		// frames change the state.
		assertTrue(runUntil(() -> GamePlayScene.hero.getBiteCount() == 1, 7));
		assertEquals(1, GamePlayScene.biteMarkArray.size());
		assertEquals(1, ouch.plays);
		assertEquals(1, face(GamePlayScene.hero));
		// The bite icon is read 0.05 s later, which is about three 16 ms engine ticks, rather than
		// in the same task as the bite.
		run(0.05);
		assertEquals(1, bitesShown());
	}

	@Test
	public void swipeScoresEachBugOnceAndDrawsTheTrail() {
		makeBugsBig();
		play();
		// Every bug of the first batch meets a finger here long before the second batch leaves.
		swipeAt(790, 470);
		// swipeAt ends with a move to x + 4, so the current segment ends at 794, 470.
		assertEquals(794, SamoroMain.gestureView.endX, 0);
		assertEquals(470, SamoroMain.gestureView.endY, 0);
		touch(MotionEvent.ACTION_MOVE, 780, 460);
		assertEquals(780, SamoroMain.gestureView.endX, 0);
		// A further move in the same swipe does not play the swipe sound again.
		assertEquals(1, samurai.plays);

		runTo(5.1);
		// With the finger held down, each of the first three bugs scores once, and none bites
		// before the second batch leaves at 5.2 s.
		assertEquals(3, GamePlayScene.scoreNum);
		assertEquals(0, GamePlayScene.hero.getBiteCount());

		touch(MotionEvent.ACTION_UP, 780, 460);
		// Lifting the finger also sets the current and the previous segment to NaN, so GestureView
		// draws nothing.
		assertFalse(GamePlayScene.swipping);
		for (float coordinate : new float[] { SamoroMain.gestureView.startX, SamoroMain.gestureView.startY,
				SamoroMain.gestureView.endX, SamoroMain.gestureView.endY, SamoroMain.gestureView.startX2,
				SamoroMain.gestureView.startY2, SamoroMain.gestureView.endX2, SamoroMain.gestureView.endY2 }) {
			assertTrue(Float.isNaN(coordinate));
		}
		swipeAt(400, 300);
		// A new touch-down and drag counts as a second swipe.
		assertEquals(2, samurai.plays);
	}

	@Test
	public void medikitHealsTheNewestBite() throws Exception {
		makeBugsBig();
		play();
		runTo(6.5);
		assertEquals(3, GamePlayScene.biteMarkArray.size());
		MySprite newest = GamePlayScene.biteMarkArray.get(2);
		// The finger goes down only after three bites, so the medikit has bites to heal. The third
		// mark, at index 2, is the newest.
		swipeAt(400, 300);

		// The medikit rises at 11 s and meets the finger on its way up.
		runTo(10.9);
		// At 10.9 s the medikit is still below the 480-pixel bottom edge, so the heal can only
		// come after it rises.
		assertTrue(GamePlayScene.medikit.getY() > 480);
		assertTrue(runUntil(() -> GamePlayScene.hero.getBiteCount() == 2, 2));
		assertEquals(1, medikitSound.plays);
		// The bite mark is detached a frame after the count drops; 0.02 s covers at least one 16
		// ms tick.
		run(0.02);
		assertEquals(2, GamePlayScene.biteMarkArray.size());
		assertNull(newest.getParent());
		assertEquals(5, face(GamePlayScene.hero));
		assertEquals(2, bitesShown());
	}

	@Test
	public void repellentKeepsBugsFromBiting() {
		makeBugsBig();
		play();
		swipeAt(400, 300);
		// The wait allows up to 13 s for the held finger to collect the repellent. Lifting the
		// finger afterwards does not stop the spray.
		assertTrue(runUntil(() -> GamePlayScene.spraying, 13));
		touch(MotionEvent.ACTION_UP, 404, 300);
		assertTrue(SamoroMain.sRepelent.isPlaying());
		run(0.02);
		for (ParticleSystem particles : GamePlayScene.particles) {
			assertSame(GamePlayScene.scene, particles.getParent());
		}

		// Bugs that reach the hero during the 5 s spray do not bite.
		run(4.8);
		// 4.8 s after the spray was seen, it is still inside its 5 s, and 0.3 s more takes it past
		// the end.
		assertTrue(GamePlayScene.spraying);
		assertEquals(0, GamePlayScene.hero.getBiteCount());
		run(0.3);
		assertFalse(GamePlayScene.spraying);
		for (ParticleSystem particles : GamePlayScene.particles) {
			assertNull(particles.getParent());
		}
		run(1.0);
		// One second after the spray, the repellent rests at y 490, just below the 480-pixel
		// screen.
		assertEquals(490, GamePlayScene.repelent.getY(), 0);
	}
}
