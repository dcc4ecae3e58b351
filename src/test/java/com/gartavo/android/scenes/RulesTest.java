/*
 * Checks game rules where it can outside a full game: a Hero on its own Scene shows faces by bite
 * count, and Bugs start and end in fixed places. In played games it checks the alternating medikit
 * and repellent turns, the sinking of an uncollected repellent and a pause that stops everything.
 */
package com.gartavo.android.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;
import com.gartavo.android.characters.Bug;
import com.gartavo.android.characters.Hero;

import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class RulesTest extends GameTestCase {

	@Test
	public void heroFacesFollowTheBiteCount() throws Exception {
		Scene scene = new Scene();
		// This scene is not the engine's, so time passes only through the scene.onUpdate calls
		// below.
		Hero hero = new Hero(scene, activity);
		assertEquals(5, face(hero));

		// The face expected 1.6 s after the nth bite is sadFaces[n - 1]; right after each hit,
		// face 1 shows.
		int[] sadFaces = { 4, 3, 8, 2 };
		for (int bites = 1; bites <= 4; bites++) {
			hero.gotHit();
			assertEquals(1, face(hero));
			scene.onUpdate(1.6f);
			assertEquals(sadFaces[bites - 1], face(hero));
		}
		hero.gotHit();
		hero.gotHit();
		// After two more hits, six bites in all, face 6 shows at once.
		assertEquals(6, face(hero));
		scene.onUpdate(1.6f);

		hero.setBiteCount(2);
		hero.gotAid();
		assertEquals(5, face(hero));
		scene.onUpdate(1.6f);
		// Worked: with two bites set, aid shows face 5, and 1.6 s later face 3 shows, the face the
		// loop above showed at two bites.
		assertEquals(3, face(hero));

		hero.setBiteCount(0);
		Set<Integer> happyFaces = new HashSet<Integer>();
		for (int i = 0; i < 40; i++) {
			hero.gotAid();
			scene.onUpdate(1.6f);
			happyFaces.add(face(hero));
		}
		// With no bites, 40 aids settle only on face 7 or face 9, and each of the two shows up at
		// least once.
		assertEquals(Set.of(7, 9), happyFaces);
	}

	@Test
	public void bugsEnterFromEitherSideInTheirZoneAndEndAtTheHero() {
		play();
		Scene scene = new Scene();
		Hero hero = new Hero(scene, activity);
		Set<Float> sides = new HashSet<Float>();
		// Y ranges for zones 1, 2 and 3, with the lower bound included and the upper excluded; bug
		// i uses zone i % 3 + 1.
		float[][] zones = { { 20, 120 }, { 120, 300 }, { 340, 430 } };
		for (int i = 0; i < 60; i++) {
			Bug bug = new Bug(i % 3 + 1, SamoroMain.bugRegion, hero, 3f);
			MySprite sprite = bug.getSprite();
			sides.add(sprite.getX());
			assertTrue(sprite.getY() >= zones[i % 3][0] && sprite.getY() < zones[i % 3][1]);

			bug.setScene(scene);
			scene.attachChild(sprite);
			// The sprite gets one update of the same 3 s passed to the constructor, after which
			// the bug is at the hero and has bitten.
			sprite.onUpdate(3f);
			assertTrue(sprite.getX() >= 320 && sprite.getX() < 375);
			assertTrue(sprite.getY() >= 60 && sprite.getY() < 240);
			assertTrue(bug.isBitten());
		}
		// Over 60 bugs both starting sides show up: x -150, left of the screen, and x 800, the
		// right edge of the 800-wide screen.
		assertEquals(Set.of(-150f, 800f), sides);
		// All 60 bugs bite the same hero.
		assertEquals(60, hero.getBiteCount());
	}

	@Test
	public void turnsAlternateMedikitAndRepellentWhileBitesRemain() {
		SamoroMain.bugRegion = new TextureRegion(null, 0, 0, 2000, 1200);
		play();
		runTo(6.5);
		assertEquals(3, GamePlayScene.hero.getBiteCount());
		swipeAt(400, 300);

		// The medikit heals one bite first (3 to 2). The repellent turn follows: at 21.9 s it has
		// not sprayed and waits at y 490, and within 2.5 s it is sprayed.
		assertTrue(runUntil(() -> GamePlayScene.hero.getBiteCount() == 2, 6.5));
		runTo(21.9);
		assertFalse(GamePlayScene.spraying);
		assertEquals(490, GamePlayScene.repelent.getY(), 0);
		assertTrue(runUntil(() -> GamePlayScene.spraying, 2.5));

		runTo(32.9);
		// The next turn is the medikit again, so bites stay at 2 until 32.9 s and drop to 1 soon
		// after.
		assertEquals(2, GamePlayScene.hero.getBiteCount());
		assertTrue(runUntil(() -> GamePlayScene.hero.getBiteCount() == 1, 2.5));
	}

	@Test
	public void uncollectedRepellentSinksAfterTwoSeconds() {
		SamoroMain.bugRegion = new TextureRegion(null, 0, 0, 2000, 1200);
		play();
		swipeAt(440, 300);
		// The finger at 440, 300 swipes the bugs but does not collect the repellent. The repellent
		// holds at y 240 from 12.6 s to 14.4 s and is back at 490 by 15.6 s, without having
		// sprayed.
		runTo(12.6);
		assertEquals(0, GamePlayScene.hero.getBiteCount());
		assertEquals(240, GamePlayScene.repelent.getY(), 0);
		runTo(14.4);
		assertEquals(240, GamePlayScene.repelent.getY(), 0);
		runTo(15.6);
		assertEquals(490, GamePlayScene.repelent.getY(), 0);
		assertFalse(GamePlayScene.spraying);
	}

	@Test
	public void pausedGameNeitherUpdatesNorTakesTouches() {
		play();
		run(1);
		// Back pauses the game; 10 s of looper time then brings no bites and no bite marks.
		activity.onBackPressed();
		run(10);
		assertEquals(0, GamePlayScene.hero.getBiteCount());
		assertTrue(GamePlayScene.biteMarkArray.isEmpty());
		swipeAt(400, 300);
		touch(MotionEvent.ACTION_UP, 404, 300);
		// Touches while paused play no swipe sound.
		assertEquals(0, samurai.plays);

		activity.onBackPressed();
		// A second back press resumes the game, and a bite follows within 5.5 s.
		assertTrue(runUntil(() -> GamePlayScene.hero.getBiteCount() > 0, 5.5));
	}
}
