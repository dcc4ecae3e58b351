// Stand-in for AndEngine's PathModifier (GLES1 API): moves its entity through the path's points in order
// at an even speed, ending exactly on the last.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class PathModifier extends DurationEntityModifier {
	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		this(pDuration, pPath, null);
	}

	/**
	 * A path of fewer than two points gives no error here, and a single point puts the entity on
	 * it; AndEngine's PathModifier throws IllegalArgumentException for fewer than two waypoints.
	 */
	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
		this.mPath = pPath;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		final Path path = this.mPath;
		final int last = path.mCount - 1;
		float distance = pPercentageDone * path.getLength();
		for (int i = 1; i <= last && pPercentageDone < 1; i++) {
			final float segment = path.getSegmentLength(i);
			if (distance < segment) {
				final float done = distance / segment;
				pEntity.setPosition(path.mXs[i - 1] + (path.mXs[i] - path.mXs[i - 1]) * done,
						path.mYs[i - 1] + (path.mYs[i] - path.mYs[i - 1]) * done);
				return;
			}
			distance -= segment;
		}
		pEntity.setPosition(path.mXs[last], path.mYs[last]);
	}

	public static class Path {
		private final float[] mXs;
		private final float[] mYs;
		private int mCount;

		public Path(final int pLength) {
			this.mXs = new float[pLength];
			this.mYs = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mXs[this.mCount] = pX;
			this.mYs[this.mCount] = pY;
			this.mCount++;
			return this;
		}

		private float getSegmentLength(final int pIndex) {
			return (float) Math.hypot(this.mXs[pIndex] - this.mXs[pIndex - 1], this.mYs[pIndex] - this.mYs[pIndex - 1]);
		}

		private float getLength() {
			float length = 0;
			for (int i = 1; i < this.mCount; i++) {
				length += this.getSegmentLength(i);
			}
			return length;
		}
	}
}
