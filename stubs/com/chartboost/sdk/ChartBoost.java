// Stand-in for the ChartBoost ad SDK: ad services are not rebuilt. It keeps how it was set up and logs
// each request; it reaches no network and shows no ad.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {
	private static final String TAG = "ChartBoost";
	private static ChartBoost sharedChartBoost;

	private Context context;
	private String appId;
	private String appSignature;

	public static ChartBoost getSharedChartBoost() {
		if (sharedChartBoost == null) {
			sharedChartBoost = new ChartBoost();
		}
		return sharedChartBoost;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSignature(String appSignature) {
		this.appSignature = appSignature;
	}

	public void install() {
		Log.i(TAG, "install for app " + appId);
	}

	public void loadInterstitial() {
		Log.i(TAG, "loadInterstitial for app " + appId);
	}

	public void loadMoreApps() {
		Log.i(TAG, "loadMoreApps for app " + appId);
	}
}
