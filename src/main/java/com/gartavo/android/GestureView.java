package com.gartavo.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Draws the blade trail over the game. GamePlayScene's touch listener sets the current segment
 * while a finger is down; the ...2 fields hold the segment drawn before it. A NaN coordinate draws
 * nothing. It takes no touches, so they reach the engine's view below it.
 */
public class GestureView extends View {

	public float startX = Float.NaN, startY = Float.NaN, endX = Float.NaN, endY = Float.NaN;
	public float startX2 = Float.NaN, startY2 = Float.NaN, endX2 = Float.NaN, endY2 = Float.NaN;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GestureView(Context context, RelativeLayout layout) {
		super(context);
		setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(8);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawSegment(canvas, startX2, startY2, endX2, endY2);
		drawSegment(canvas, startX, startY, endX, endY);
		startX2 = startX;
		startY2 = startY;
		endX2 = endX;
		endY2 = endY;
	}

	private void drawSegment(Canvas canvas, float x1, float y1, float x2, float y2) {
		// The sum is NaN when any coordinate is.
		if (!Float.isNaN(x1 + y1 + x2 + y2)) {
			canvas.drawLine(x1, y1, x2, y2, paint);
		}
	}
}
