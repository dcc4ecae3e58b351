// Stand-in for AndEngine's RenderSurfaceView (GLES1 API): a plain View, drawn by nothing, that hands each
// touch to the engine in camera coordinates.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (this.mEngine != null) {
			final Camera camera = this.mEngine.getCamera();
			this.mEngine.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
					pMotionEvent.getX() * camera.getWidth() / this.getWidth(),
					pMotionEvent.getY() * camera.getHeight() / this.getHeight(), pMotionEvent));
		}
		return true;
	}
}
