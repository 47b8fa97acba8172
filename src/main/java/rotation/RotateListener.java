package rotation;

import android.view.View;

import loaders.BitmapLoader;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.listener.Vector2D;

import app.sticker.rotation.TouchListener;

/**
 * Turns the change in direction between two pointers into a view rotation, measured against the
 * vector saved when rotation started.
 */
public final class RotateListener extends BitmapLoader {

	public final TouchListener config;
	public final Vector2D previousVector = new Vector2D();

	public RotateListener(TouchListener config) {
		this.config = config;
	}

	@Override
	public final void onRotate(View view, GestureTracker tracker) {
		float viewAngle = 0;

		// calculate rotation angle if enabled
		if (config.isRotateEnabled) {
			// normalize both vectors in place
			float previousLength = (float) Math.sqrt(previousVector.y * previousVector.y + previousVector.x * previousVector.x);
			// A zero length, with both pointers on the same spot, gives NaN components here.
			previousVector.x /= previousLength;
			previousVector.y /= previousLength;

			Vector2D currentVector = tracker.vector;
			float currentLength = (float) Math.sqrt(currentVector.y * currentVector.y + currentVector.x * currentVector.x);
			// This normalizes the tracker's own vector in place, not a copy.
			currentVector.x /= currentLength;
			currentVector.y /= currentLength;

			// find the angle (in radians) separating the two
			// pointers from the angle A-0-B, where 0 is the origin
			double previousAngle = Math.atan2(previousVector.y, previousVector.x);
			double currentAngle = Math.atan2(currentVector.y, currentVector.x);

			// Converts radians to degrees, e.g. a difference of PI/2 gives 90.
			viewAngle = (float) ((currentAngle - previousAngle) * (180.0 / Math.PI));

		}

		// apply calculated rotation angle to view
		if (config.rotationEnabled) {
			float newViewAngle = viewAngle + view.getRotation();

			// if the new angle is > 180 or < -180, bring it back to within the expected -180 <= a <= 180 range
			if (newViewAngle > 180) {
				newViewAngle -= 360;
			} else if (newViewAngle < -180) {
				newViewAngle += 360;
			}

			view.setRotation(newViewAngle);
		}
	}

	@Override
	public final void onRotationStart(GestureTracker tracker) {
		// Stores a copy of the start vector. onRotate always measures against it.
		previousVector.set(tracker.vector);
	}
}
