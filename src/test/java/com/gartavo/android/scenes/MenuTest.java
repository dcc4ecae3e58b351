/*
 * Taps menu items at their screen positions and checks where each leads: the settings screen, the
 * ChartBoost more-apps request, the share chooser and the game. It also checks that the settings
 * label flips the music flag and that the next game follows that flag.
 */
package com.gartavo.android.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gartavo.android.GameConstants;
import com.gartavo.android.SamoroMain;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends GameTestCase {

	@Test
	public void mainMenuOpensSettingsMoreAppsShareAndGame() {
		assertEquals(View.GONE, SamoroMain.adview_banner.getVisibility());

		tap(400, 190);
		assertEquals("Settings", SamoroMain.sceneName);
		activity.onBackPressed();
		assertEquals("Menu", SamoroMain.sceneName);

		tap(400, 280);
		idle();
		// Exactly one more-apps entry is logged for one tap, so the tap is handled once.
		assertEquals(1, ShadowLog.getLogsForTag("ChartBoost").stream()
				.filter(item -> item.msg.equals("loadMoreApps for app " + GameConstants.CB_APP_ID)).count());

		// Worked: the share button is hit at 800 - 30 - 40 = 730 and 480 - 20 - 20 = 440.
		tap(800 - 30 - 40, 480 - 20 - 20);
		idle();
		// Sharing opens a chooser whose EXTRA_INTENT is an ACTION_SEND intent carrying the subject
		// and the text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(GameConstants.EMAIL_SUBJECT, share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(GameConstants.EMAIL_MSG, share.getStringExtra(Intent.EXTRA_TEXT));

		play();
	}

	@Test
	public void settingsLabelFlipsMusicForTheNextGame() {
		tap(400, 190);
		// Each tap on the label at y 240 toggles isMusicOn, starting from on.
		tap(400, 240);
		assertFalse(SamoroMain.isMusicOn);
		tap(400, 240);
		assertTrue(SamoroMain.isMusicOn);
		tap(400, 240);
		assertFalse(SamoroMain.isMusicOn);

		// Opened with music off, the label takes the longer text whole: at 1 px a character it then
		// spans x 390 to 411, and its last letter takes a tap.
		activity.onBackPressed();
		tap(400, 190);
		tap(400, 240);
		assertTrue(SamoroMain.isMusicOn);
		tap(411, 240);
		assertFalse(SamoroMain.isMusicOn);

		activity.onBackPressed();
		play();
		// With music switched off before play(), the game does not start the loop.
		assertFalse(SamoroMain.sLoop.isPlaying());
	}

	@Test
	public void infoSceneBecomesTheCurrentScreen() {
		Scene info = InfoScene.run();
		SceneManager.setScene(info);
		assertEquals("Info", SamoroMain.sceneName);
		assertSame(info, activity.getEngine().getScene());
		// After a second of engine ticks the info scene is still current, so nothing switches away
		// from it on its own.
		run(1);
		assertSame(info, activity.getEngine().getScene());
	}
}
