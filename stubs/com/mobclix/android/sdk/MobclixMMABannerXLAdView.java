// Stand-in for the Mobclix ad SDK's banner view: ad services are not rebuilt. It logs each ad request
// and shows as a plain solid bar with the word "Ad", so that its showing and hiding can be seen.
package com.mobclix.android.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MobclixMMABannerXLAdView extends View {
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MobclixMMABannerXLAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(24 * getResources().getDisplayMetrics().density);
	}

	public void getAd() {
		Log.i("Mobclix", "banner ad requested");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawText("Ad", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
	}
}
