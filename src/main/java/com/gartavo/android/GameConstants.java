/*
 * Compile-time settings shared by the game: screen geometry, ad network credentials, the
 * preferences file name and the share message text.
 */
package com.gartavo.android;

public interface GameConstants {
	/**
	 * The camera and the RatioResolutionPolicy in SamoroMain both use these sizes, so the game
	 * keeps an 800:480 (5:3) aspect ratio.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;
	public static final String CB_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String CB_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String PREFS_NAME = "DataFile";
	public static final String EMAIL_MSG = "I'm playing Samoro Mosquito, what about you?\n Link: https://play.google.com/store/apps/details?id=com.gartavo.android";
	public static final String EMAIL_SUBJECT = "Samoro Mosquito (Android)";
}
