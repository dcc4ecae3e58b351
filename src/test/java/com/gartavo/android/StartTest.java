/*
 * Checks the first launch on an 800x480 mdpi screen. Building the activity through setup() runs
 * its lifecycle, and idling the main looper then runs whatever that lifecycle posted. The test
 * then reads SamoroMain's static fields and the log to check the menu scene, the blade-trail
 * view's parent, the texture regions, font and sounds, and the ad calls.
 */
package com.gartavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.gartavo.android.scenes.GamePlayScene;
import com.gartavo.android.scenes.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The start: SamoroMain launched in Robolectric through its activity controller. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class StartTest {

	@Test
	public void startsOnTheMainMenuWithEverythingLoaded() {
		SamoroMain activity = Robolectric.buildActivity(SamoroMain.class).setup().get();
		// setup() does not run tasks posted to the main looper, so this idle lets them finish
		// before the scene name and the engine's scene are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Menu", SamoroMain.sceneName);
		assertNotNull(activity.getEngine().getScene());
		// The trail view has to sit in the layout with id R.id.layout, because that is where it
		// draws over the game.
		assertSame(activity.findViewById(R.id.layout), SamoroMain.gestureView.getParent());

		// The Elements sheet's regions, the backgrounds, the faces.
		assertEquals(60, SamoroMain.biteBackRegion.getWidth());
		// Only some regions are checked by exact size; the ones in the loop below only have to
		// exist.
		assertEquals(521, SamoroMain.biteFrontRegion.getWidth());
		assertEquals(347, SamoroMain.bandAidRegion.getHeight());
		for (Object region : new Object[] { SamoroMain.mosquitoSplashRegion, SamoroMain.pauseRegion,
				SamoroMain.pointsRegion, SamoroMain.bugRegion, SamoroMain.biteMarkRegion,
				SamoroMain.medikitRegion, SamoroMain.repelentRegion, SamoroMain.btnShareRegion }) {
			assertNotNull(region);
		}
		assertEquals(768, MainMenuScene.bgRegion.getHeight());
		assertEquals(960, GamePlayScene.face9Region.getWidth());
		assertNotNull(MainMenuScene.mFontMenu);

		// Music and sounds.
		assertNotNull(SamoroMain.sLoop);
		assertNotNull(SamoroMain.sRepelent);
		assertNotNull(SamoroMain.sOuch);
		assertNotNull(SamoroMain.sSamurai);
		assertNotNull(SamoroMain.sMedikit);

		// Ads: banner requested and hidden on the menu, ChartBoost set up with an interstitial.
		assertEquals(View.GONE, SamoroMain.adview_banner.getVisibility());
		// ChartBoost and Mobclix log each call here at INFO level, so these entries show that the
		// calls were made.
		assertTrue(logged("Mobclix", "banner ad requested"));
		assertTrue(logged("ChartBoost", "install for app " + GameConstants.CB_APP_ID));
		assertTrue(logged("ChartBoost", "loadInterstitial for app " + GameConstants.CB_APP_ID));
	}

	/**
	 * Returns true only for an INFO entry under the tag whose message is exactly equal; other
	 * levels and partial matches do not count.
	 */
	static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.type == Log.INFO && item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}
}
