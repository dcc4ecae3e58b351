// Stand-in for AndEngine's Shape (GLES1 API): a sized entity with box hit and collision tests on its
// scaled bounds, scaled about its scale centre (by default its middle). Nothing is drawn.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {
	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.getScaleX();
	}

	public float getHeightScaled() {
		return this.mHeight * this.getScaleY();
	}

	/** Never called: nothing renders. */
	protected void onInitDraw(final GL10 pGL) {
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	private float getLeft() {
		return this.mX + this.getScaleCenterX() * (1 - this.getScaleX());
	}

	private float getTop() {
		return this.mY + this.getScaleCenterY() * (1 - this.getScaleY());
	}

	/**
	 * Ignores rotation, unlike AndEngine, whose contains and collidesWith checks use the shape's
	 * rotated corners; here both test only the unrotated scaled box.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= this.getLeft() && pX <= this.getLeft() + this.getWidthScaled()
				&& pY >= this.getTop() && pY <= this.getTop() + this.getHeightScaled();
	}

	public boolean collidesWith(final Shape pOtherShape) {
		return this.getLeft() <= pOtherShape.getLeft() + pOtherShape.getWidthScaled()
				&& pOtherShape.getLeft() <= this.getLeft() + this.getWidthScaled()
				&& this.getTop() <= pOtherShape.getTop() + pOtherShape.getHeightScaled()
				&& pOtherShape.getTop() <= this.getTop() + this.getHeightScaled();
	}
}
