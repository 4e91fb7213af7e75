/*
 * Serves as two functions selected by classId and sharing one DragState. Branch 0 applies a scroll
 * delta through getDelta; every other classId runs a ScrollScopeAction against the state's
 * dragHandler inside the current snapshot. getDelta carries fractional pixels between calls,
 * clamps the new position within the state's bounds, updates the scroll-direction flags, and then
 * either shifts the measured layout in place or moves the offset tracker and requests a remeasure.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragHandler implements Function1 {
	public final byte classId;
	public final DragState orig;
	
	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (this.classId) {
			case 0 -> {
				// Unboxes the Float argument, so a null argument throws.
				return this.getDelta((Float) obj);
			}
			default -> {
				ScrollScopeAction action = (ScrollScopeAction) obj;
				Function1 readObserver = null;
				SnapshotRef snapshot = ComposeUtils.currentSnapshot();
				
				if (snapshot != null) {
					readObserver = snapshot.readObserver();
				}
				
				// The snapshot is made current for the action, and the previous one is restored in
				// finally even if the action throws.
				SnapshotRef previous = ComposeUtils.makeCurrentSnapshot(snapshot);
				
				try {
					action.apply(this.orig.dragHandler);
				} finally {
					ComposeUtils.restoreSnapshot(snapshot, previous, readObserver);
				}
				return Unit.INSTANCE;
			}
		}
	}
	
	public DragHandler(DragState state, byte classId) {
		this.classId = classId;
		this.orig = state;
	}
	
	/**
	 * Applies a scroll delta and returns the consumed amount: the clamped
	 * distance when the position hit a bound, otherwise the full delta.
	 */
	private final float getDelta(float floatDelta) {
		DragState dragState = this.orig;
		MeasuredLayout shiftedLayout = null;
		
		long totalSize = DragStateUtils.currentPosition(dragState);
		// Adds the carried fraction before rounding and keeps what rounding dropped: a remainder
		// of 0.3 plus a delta of 0.4 is 0.7, and if that rounds to 1 the new remainder is -0.3.
		float f = dragState.remainder + floatDelta;
		long distanceFloat = RoundingUtils.roundToLong(f);
		dragState.remainder = f - distanceFloat;
		float dist = 0.0001f;
		// Deltas below 0.0001 in magnitude are reported as fully consumed without moving, though
		// the remainder has already been updated.
		if (Math.abs(floatDelta) < dist) {
			return floatDelta;
		}
		long target = totalSize + distanceFloat;
		long rangedTotalSize = RangeUtils.clampLong(target, dragState.minPosition, dragState.maxPosition);
		// Example: at position 90 with a maximum of 100 and a distance of 25, the target 115
		// clamps to 100, overflowed is true and consumed is 10.
		boolean overflowed = target != rangedTotalSize;
		long consumed = rangedTotalSize - totalSize;
		float consumedFloat = consumed;
		dragState.lastDelta = consumedFloat;
		// The direction flags change only when the position actually moved, so a fully blocked
		// drag leaves them as they were.
		if (Math.abs(consumed) != 0L) {
			dragState.canScrollForward.setValue(consumedFloat > 0.0f);
			dragState.canScrollBackward.setValue(consumedFloat < 0.0f);
		}
		
		MeasuredLayout current = (MeasuredLayout) dragState.layoutState.getValue();
		int delta = (int) consumed;
		int negatedDelta = -delta;
		MeasuredLayout shiftedCurrent = current.shiftedBy(negatedDelta);
		if (shiftedCurrent != null) {
			MeasuredLayout pending = dragState.pendingLayout;
			// When a pending layout exists, both layouts must shift; if the pending one cannot,
			// shiftedLayout stays null and the remeasure path runs instead.
			if (pending != null) {
				MeasuredLayout shiftedPending = pending.shiftedBy(negatedDelta);
				if (shiftedPending != null) {
					dragState.pendingLayout = shiftedPending;
					shiftedLayout = shiftedCurrent;
				}
			} else {
				shiftedLayout = shiftedCurrent;
			}
		}
		
		if (shiftedLayout != null) {
			dragState.applyLayout(shiftedLayout, dragState.scope, true);
			ComposeUtils4.invalidate(dragState.remeasureTrigger);
		} else {
			// The layout cannot simply be shifted: move the tracked offset and request a remeasure.
			ScrollOffsetTracker tracker = dragState.offsetTracker;
			DragState trackedState = (DragState) tracker.state;
			FloatHolder offset = (FloatHolder) tracker.offset;
			// Converts the pixel distance into a fraction of the viewport, using 0 when the
			// viewport size is zero: 50 pixels in a viewport of 500 adds 0.1.
			float fraction = trackedState.viewportSize() != 0 ? (float) delta / trackedState.viewportSize() : 0.0f;
			offset.setFloat(offset.getFloat() + fraction);
			RemeasureHandle remeasurement = (RemeasureHandle) dragState.remeasurementState.getValue();
			if (remeasurement != null) {
				((LayoutNode) remeasurement).n();
			}
		}
		
		// Returns the clamped amount when a bound was hit, otherwise the original delta, including
		// its fractional part.
		return overflowed ? (float) consumed : floatDelta;
	}
}
