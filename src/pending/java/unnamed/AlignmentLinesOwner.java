/*
 * Tracks alignment-line positions for one MeasureOwner in a layout tree and passes changes along
 * it. recalculate rebuilds alignmentLineMap from each child (through SwitchLambda4) and then from
 * the owner's inner coordinator. addAlignmentLine carries a child's line position up the
 * coordinator chain and merges it with any value already stored. The used-in flags record who
 * reads the lines: onAlignmentsChanged uses them to request measure or layout on the owner and its
 * parent and repeats up to the root. recalculateQueryOwner picks the nearest owner up the tree
 * whose lines are in use.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class AlignmentLinesOwner {

	public final MeasureOwner owner;

	/**
	 * Starts true from the constructor; onAlignmentsChanged sets it and recalculate clears it.
	 */
	public boolean dirty;

	public boolean usedInParentMeasure;

	/**
	 * Only onAlignmentsChanged reads this, to request a parent layout; isUsed ignores it.
	 */
	public boolean usedInParentLayoutBefore;

	public boolean usedInParentLayout;

	public boolean usedInOwnMeasure;

	public boolean usedInOwnLayout;

	public final HashMap alignmentLineMap;

	/**
	 * Owner whose lines answer queries for this one: this owner when it is in use, otherwise one
	 * taken from ancestors by recalculateQueryOwner, or null.
	 */
	public MeasureOwner queryOwner;

	public AlignmentLinesOwner(MeasureOwner measureOwner) {
		this.owner = measureOwner;
		this.dirty = true;
		this.alignmentLineMap = new HashMap<>();
	}

	public final void addAlignmentLine(AlignmentLine alignmentLine, int initialPosition, androidx.compose.ui.node.o coordinator) {
		float initial = initialPosition;
		// x in the high 32 bits, y in the low 32 bits
		long position = ((long) Float.floatToRawIntBits(initial) << 32) | ((long) Float.floatToRawIntBits(initial) & 0xffffffffL);
		// Each pass maps the position into the next space and then follows w; the chain has to
		// reach the owner's inner coordinator or the loop does not end. When a coordinator along
		// the way reports its own value for the line, that value replaces the accumulated position
		// before mapping goes on.
		while (true) {
			position = calculatePositionInParent(coordinator, position);
			coordinator = coordinator.w;
			if (coordinator.equals(this.owner.getInnerCoordinator())) {
				break;
			}
			if (getAlignmentLinesMap(coordinator).containsKey(alignmentLine)) {
				float linePosition = getAlignmentLinePosition(coordinator, alignmentLine);
				position = ((long) Float.floatToRawIntBits(linePosition) << 32) | ((long) Float.floatToRawIntBits(linePosition) & 0xffffffffL);
			}
		}
		// lines of AlignmentKind use the y coordinate, all others the x coordinate
		int round = Math.round(alignmentLine instanceof AlignmentKind ? Float.intBitsToFloat((int) (position & 0xffffffffL)) : Float.intBitsToFloat((int) (position >> 32)));
		HashMap lineMap = this.alignmentLineMap;
		// A line that is already present is combined with the new value by the line's merger; for
		// example, a previous 10 and a new 14 store whatever merger(10, 14) returns.
		if (lineMap.containsKey(alignmentLine)) {
			int previous = ((Number) MapUtils.getValue(alignmentLine, lineMap)).intValue();
			AlignmentKind defaultLine = AlignmentLineDefaults.defaultLine;
			round = ((Number) alignmentLine.merger.invoke(previous, round)).intValue();
		}
		lineMap.put(alignmentLine, round);
	}

	public long calculatePositionInParent(androidx.compose.ui.node.o coordinator, long position) {
		FileSendAction fileSendAction = coordinator.T;
		if (fileSendAction != null) {
			RenderLayer renderLayer = (RenderLayer) fileSendAction;
			float[] matrix = renderLayer.getMatrix();
			// An identity matrix leaves the offset unchanged, so mapping is skipped; the F offset
			// is added through OffsetMath.plus in every case.
			if (!renderLayer.isIdentity) {
				position = TransformUtils.mapOffset(position, matrix);
			}
		}
		return OffsetMath.plus(position, coordinator.F);
	}

	public Map getAlignmentLinesMap(androidx.compose.ui.node.o coordinator) {
		return coordinator.K0().a();
	}

	public int getAlignmentLinePosition(androidx.compose.ui.node.o coordinator, AlignmentLine alignmentLine) {
		return coordinator.U(alignmentLine);
	}

	public final boolean isUsed() {
		return this.usedInParentMeasure || this.usedInParentLayout || this.usedInOwnMeasure || this.usedInOwnLayout;
	}

	public final boolean hasQueryOwner() {
		recalculateQueryOwner();
		return this.queryOwner != null;
	}

	public final void onAlignmentsChanged() {
		this.dirty = true;
		MeasureOwner measureOwner = this.owner;
		MeasureOwner parent = measureOwner.getParentOwner();
		// A root owner stops here after marking itself dirty, before any of its own measure or
		// layout requests.
		if (parent == null) {
			return;
		}
		// Measure outranks layout for the parent, so at most one of the two is requested.
		if (this.usedInParentMeasure) {
			parent.requestMeasure();
		} else if (this.usedInParentLayout || this.usedInParentLayoutBefore) {
			parent.requestLayout();
		}
		if (this.usedInOwnMeasure) {
			measureOwner.requestMeasure();
		}
		if (this.usedInOwnLayout) {
			measureOwner.requestLayout();
		}
		// Each ancestor repeats these steps in turn.
		parent.getAlignmentLines().onAlignmentsChanged();
	}

	public final void recalculate() {
		HashMap lineMap = this.alignmentLineMap;
		lineMap.clear();
		// Children are visited first; putAll then lets the inner coordinator's values overwrite
		// child-derived ones for the same line.
		SwitchLambda4 switchLambda4 = new SwitchLambda4(this, (byte) 2);
		MeasureOwner measureOwner = this.owner;
		measureOwner.forEachChild(switchLambda4);
		lineMap.putAll(getAlignmentLinesMap(measureOwner.getInnerCoordinator()));
		this.dirty = false;
	}

	public final void recalculateQueryOwner() {
		MeasureOwner measureOwner = this.owner;
		// An owner in use is its own query owner; otherwise it takes the parent's query owner when
		// that owner is in use.
		if (!isUsed()) {
			MeasureOwner parent = measureOwner.getParentOwner();
			if (parent == null) {
				return;
			}
			measureOwner = parent.getAlignmentLines().queryOwner;
			if (measureOwner == null || !measureOwner.getAlignmentLines().isUsed()) {
				MeasureOwner previousQueryOwner = this.queryOwner;
				// With no usable parent owner, a previous query owner that is still in use, or
				// none at all, is kept; a stale one is replaced by its parent's refreshed query
				// owner, or by null.
				if (previousQueryOwner == null || previousQueryOwner.getAlignmentLines().isUsed()) {
					return;
				}
				MeasureOwner previousParent = previousQueryOwner.getParentOwner();
				if (previousParent != null) {
					AlignmentLinesOwner parentLines = previousParent.getAlignmentLines();
					if (parentLines != null) {
						parentLines.recalculateQueryOwner();
					}
				}
				MeasureOwner refreshedParent = previousQueryOwner.getParentOwner();
				if (refreshedParent != null) {
					AlignmentLinesOwner parentLines = refreshedParent.getAlignmentLines();
					measureOwner = parentLines != null ? parentLines.queryOwner : null;
				} else {
					measureOwner = null;
				}
			}
		}
		this.queryOwner = measureOwner;
	}
}
