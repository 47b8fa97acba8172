/*
 * Tracks a two-pointer rotate gesture. It holds the ids of the two pointers being followed, a
 * stored earlier event (initialEvent) and a copy of the latest one (lastEvent), and the vector
 * from the first pointer to the second, which the listener reads. update takes each new event and
 * recomputes that vector and the pressure sums when both pointers appear in both events; otherwise
 * it marks the gesture invalid. reset recycles both stored events and clears the ids and flags.
 */
package rotation;

import android.view.MotionEvent;

import loaders.BitmapLoader;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.listener.Vector2D;

public final class GestureTracker {
	
	public final Vector2D vector = new Vector2D();
	public final BitmapLoader listener;

	public MotionEvent initialEvent;  // previous event
	public MotionEvent lastEvent;		// latest event

	public int pointerId1;
	public int pointerId2;

	public boolean started;
	public boolean tracking;
	public boolean invalid;

	public float pressureSumPrev;
	public float pressureSum;

	public GestureTracker(RotateListener listener) {
		this.listener = listener;
	}

	/**
	 * Walks pointer indices from 0 and returns the first one that is neither index2 nor the index
	 * that me reports for id index1. It returns -1 if none is left. For example, with 3 pointers,
	 * index2 = 0 and id index1 at index 1, the result is 2.
	 */
	public static int findThirdPointerIndex(MotionEvent me, int index1,
                                            int index2) {
		int i = 0;
		int count = me.getPointerCount();
		int index3 = me.findPointerIndex(index1);

		while (i < count) {
			if (i != index2 && i != index3) {
				return i;
			}
			i++;
		}

		return -1;
	}
	
	public final void reset() {
		if (initialEvent != null) {
			initialEvent.recycle();
			initialEvent = null;
		}

		if (lastEvent != null) {
			lastEvent.recycle();
			lastEvent = null;
		}

		started = false;
		pointerId1 = -1;
		pointerId2 = -1;
		invalid = false;
	}
	
	/**
	 * initialEvent must already be set, because it is dereferenced without a check.
	 */
	public final void update(MotionEvent orientedEvent) {
		// cleanup previous event, if any
		if (lastEvent != null) {
			lastEvent.recycle();
		}

		// A copy is kept so the caller's event can be recycled independently, and reset or the
		// next update recycles it.
		lastEvent = MotionEvent.obtain(orientedEvent);

		vector.set(0, 0);

		MotionEvent initialEvent = this.initialEvent;
		
		int idx1 = initialEvent.findPointerIndex(pointerId1);
		int idx2 = initialEvent.findPointerIndex(pointerId2);
		int lastIdx1 = orientedEvent.findPointerIndex(pointerId1);
		int lastIdx2 = orientedEvent.findPointerIndex(pointerId2);

		if (idx1 >= 0 && idx2 >= 0 && lastIdx1 >= 0 && lastIdx2 >= 0) 
		{
			float x1 = initialEvent.getX(idx1);
			float y1 = initialEvent.getY(idx1);
			float x2 = initialEvent.getX(idx2);
			float y2 = initialEvent.getY(idx2);

			float lx1 = orientedEvent.getX(lastIdx1);
			float ly1 = orientedEvent.getY(lastIdx1);
			float lx2 = orientedEvent.getX(lastIdx2);
			float ly2 = orientedEvent.getY(lastIdx2);
			
			// This is the vector from pointer 1 to pointer 2 in the new event only; initialEvent
			// supplies just the earlier pressure sum here.
			vector.set(lx2 - lx1, ly2 - ly1);
			
			long time = orientedEvent.getEventTime();
			long prevTime = initialEvent.getEventTime();

			float p1 = orientedEvent.getPressure(lastIdx1);
			float p2 = orientedEvent.getPressure(lastIdx2);

			pressureSum = p1 + p2;

			p1 = initialEvent.getPressure(idx1);
			p2 = initialEvent.getPressure(idx2);

			pressureSumPrev = p1 + p2;
		} 
		else 
		{
			invalid = true;
		}
	}
}
