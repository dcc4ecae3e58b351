// Stand-in for the Mobclix ad SDK: ad services are not rebuilt. It only logs that it was started.
package com.mobclix.android.sdk;

import android.app.Activity;
import android.util.Log;

public class Mobclix {
	public static void onCreate(Activity activity) {
		Log.i("Mobclix", "started for " + activity.getClass().getSimpleName());
	}
}
