package com.gartavo.android.scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;
import com.gartavo.android.characters.Hero;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.audio.sound.Sound;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Launches SamoroMain on an 800x480 screen (camera and view coordinates agree), touches it through
 * its window and lets the main looper's clock drive the engine. Menu texts are hit on their laid-out
 * line, before their sway has run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public abstract class GameTestCase {

	protected SamoroMain activity;
	protected CountingSound ouch, samurai, medikitSound;
	private long downTime, gameStart;

	static class CountingSound extends Sound {
		int plays;

		CountingSound() {
			super(GamePlayScene.context.getEngine().getSoundManager());
		}

		@Override
		public void play() {
			plays++;
		}
	}

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(SamoroMain.class).setup().get();
		SamoroMain.sOuch = ouch = new CountingSound();
		SamoroMain.sSamurai = samurai = new CountingSound();
		SamoroMain.sMedikit = medikitSound = new CountingSound();
		idle();
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Touch down and drag a little, so that the game counts a swipe there. */
	protected void swipeAt(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 4, y);
	}

	protected void play() {
		tap(400, 100);
		assertEquals("Game", SamoroMain.sceneName);
		gameStart = SystemClock.uptimeMillis();
	}

	/** Runs what is due now, without moving the clock. */
	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Runs until the given seconds after the game started. */
	protected void runTo(double gameSeconds) {
		run((gameStart + gameSeconds * 1000 - SystemClock.uptimeMillis()) / 1000);
	}

	/** Runs one task at a time until the condition holds, at most for the given game seconds. */
	protected boolean runUntil(BooleanSupplier condition, double seconds) {
		long end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
		while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		return condition.getAsBoolean();
	}

	/** The hero's face shown, 1 to 9; only one may show. */
	@SuppressWarnings("unchecked")
	protected static int face(Hero hero) throws ReflectiveOperationException {
		Field field = Hero.class.getDeclaredField("faces");
		field.setAccessible(true);
		List<MySprite> faces = (List<MySprite>) field.get(hero);
		int shown = 0;
		for (int i = 0; i < faces.size(); i++) {
			if (faces.get(i).isVisible()) {
				assertEquals("more than one face shows", 0, shown);
				shown = i + 1;
			}
		}
		return shown;
	}

	protected static int bitesShown() {
		int shown = 0;
		for (MySprite icon : GamePlayScene.biteFrontArray) {
			shown += icon.isVisible() ? 1 : 0;
		}
		return shown;
	}
}
