/*
 * Integer keys for the regions of the Elements texture pack; SamoroMain passes each one to the
 * pack's region library and stores the returned TextureRegion in a static field.
 */
package com.gartavo.android;

public interface Elements {
	public static final int BAND_AID_X_ID = 0;
	public static final int BITE1IPHONEFINAL_ID = 1;
	public static final int BITEBACK_ID = 2;
	public static final int BOTIQUIN1_ID = 3;
	public static final int MOSQUITOLR13D_ID = 4;
	public static final int MOSQUITOSPLASHIPAD_ID = 5;
	public static final int PAUSEIPHONE_ID = 6;
	public static final int PICADAIPHONE_HD_ID = 7;
	public static final int POINTSICONIPHONE_ID = 8;
	public static final int REPELENTE_ID = 9;
	public static final int SHARE_ICON_ID = 10;
}
