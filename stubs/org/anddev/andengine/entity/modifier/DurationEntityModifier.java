// Stand-in for AndEngine's DurationEntityModifier (GLES1 API): changes its entity over a duration,
// telling its listener on its first update and once at its end.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	/** Sets the entity's value at pPercentageDone of the duration, from 0 to 1. */
	protected abstract void onSetValue(IEntity pEntity, float pPercentageDone);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pEntity);
			}
		}
		final float secondsLeft = this.mDuration - this.mSecondsElapsed;
		final float secondsUsed = Math.min(pSecondsElapsed, secondsLeft);
		this.mFinished = secondsUsed == secondsLeft;
		this.mSecondsElapsed = this.mFinished ? this.mDuration : this.mSecondsElapsed + secondsUsed;
		this.onSetValue(pEntity, this.mFinished ? 1 : this.mSecondsElapsed / this.mDuration);
		if (this.mFinished && this.mListener != null) {
			this.mListener.onModifierFinished(this, pEntity);
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
