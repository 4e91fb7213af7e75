/*
 * Records the child position and pixel coordinate that a layout pass starts from, computing the
 * coordinate through the LayoutOrientationHelper kept in orientationHelper. reset clears both to
 * unset values, and assignCoordinate pins the coordinate to a bound. assignFromView derives the
 * anchor from a child view and corrects for any change in the helper's total space since
 * lastTotalSpace was recorded. The kind byte is fixed by the chosen constructor and affects only
 * toString.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    /**
     * Typed as Object and cast to LayoutOrientationHelper at every use, so it must hold one before
     * any coordinate method runs.
     */
    public Object orientationHelper;
    public int position;
    public int coordinate;
    public boolean valid;
    public final byte kind;
    public boolean layoutFromEnd;

    /**
     * Sets kind 0, so toString falls back to Object's form; reset is not called, so position and
     * coordinate start at 0.
     */
    public AnchorInfo(LayoutManagerBase flexboxLayoutManager) {
        this.kind = (byte) 0;
        this.orientationHelper = flexboxLayoutManager;
    }

    /**
     * Position -1 and coordinate Integer.MIN_VALUE act as the unset values.
     */
    public void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    /**
     * When laying out from the end, the anchor sits at the end bound; otherwise it sits at the
     * start bound.
     */
    public void assignCoordinate() {
        this.coordinate = this.layoutFromEnd ? ((LayoutOrientationHelper) this.orientationHelper).getEndBound() : ((LayoutOrientationHelper) this.orientationHelper).getStartBound();
    }

    /**
     * Every branch sets position to i. spaceChange is the helper's current total space minus
     * lastTotalSpace, or 0 while lastTotalSpace is still Integer.MIN_VALUE.
     */
    public void assignFromView(View view, int i) {
        LayoutOrientationHelper helper = (LayoutOrientationHelper) this.orientationHelper;
        int spaceChange;
        if (Integer.MIN_VALUE == helper.lastTotalSpace) {
            spaceChange = 0;
        } else {
            spaceChange = helper.getTotalSpace() - helper.lastTotalSpace;
        }
        // If the space is unchanged or has grown, the coordinate is the view's start, or, from the
        // end, the view's end plus the growth.
        if (spaceChange >= 0) {
            if (this.layoutFromEnd) {
                int end = ((LayoutOrientationHelper) this.orientationHelper).getEnd(view);
                LayoutOrientationHelper current = (LayoutOrientationHelper) this.orientationHelper;
                this.coordinate = (Integer.MIN_VALUE != current.lastTotalSpace ? current.getTotalSpace() - current.lastTotalSpace : 0) + end;
            } else {
                this.coordinate = ((LayoutOrientationHelper) this.orientationHelper).getStart(view);
            }
            this.position = i;
            return;
        }
        this.position = i;
        if (this.layoutFromEnd) {
            // Keep the anchor visible when the available space shrank.
            int previousEndMargin = ((LayoutOrientationHelper) this.orientationHelper).getEndBound() - spaceChange - ((LayoutOrientationHelper) this.orientationHelper).getEnd(view);
            // Because previousEndMargin equals endBound minus (end + spaceChange), the coordinate
            // becomes the view's end shifted by the negative change. For example, endBound 1000,
            // change -100 and end 850 give a margin of 250 and a coordinate of 750.
            this.coordinate = ((LayoutOrientationHelper) this.orientationHelper).getEndBound() - previousEndMargin;
            if (previousEndMargin > 0) {
                int childSize = ((LayoutOrientationHelper) this.orientationHelper).getMeasurement(view);
                int estimatedChildStart = this.coordinate - childSize;
                int startBound = ((LayoutOrientationHelper) this.orientationHelper).getStartBound();
                // startOffset is how far the view's estimated start falls before the start bound.
                // If the view's current start already lay before the bound, it is measured from
                // there instead. Continuing the example with size 300, start 550 and startBound
                // 500: the estimated start is 450, the offset is -50, and the coordinate moves to
                // 750 + min(250, 50) = 800.
                int startOffset = estimatedChildStart - (Math.min(((LayoutOrientationHelper) this.orientationHelper).getStart(view) - startBound, 0) + startBound);
                if (startOffset < 0) {
                    this.coordinate = Math.min(previousEndMargin, -startOffset) + this.coordinate;
                    return;
                }
            }
            return;
        }
        int start = ((LayoutOrientationHelper) this.orientationHelper).getStart(view);
        int startMargin = start - ((LayoutOrientationHelper) this.orientationHelper).getStartBound();
        this.coordinate = start;
        // The shift back is capped by the start margin and applies only when the view's estimated
        // end would pass the end bound. For example, startBound 0, start 100, size 300, endBound
        // 350, change -50 and end 400 give a previous end margin of 0, an endOffset of -50 and a
        // coordinate of 50.
        if (startMargin > 0) {
            int estimatedChildEnd = ((LayoutOrientationHelper) this.orientationHelper).getMeasurement(view) + start;
            int previousEndMargin = ((LayoutOrientationHelper) this.orientationHelper).getEndBound() - spaceChange - ((LayoutOrientationHelper) this.orientationHelper).getEnd(view);
            int endOffset = ((LayoutOrientationHelper) this.orientationHelper).getEndBound() - Math.min(0, previousEndMargin) - estimatedChildEnd;
            if (endOffset < 0) {
                this.coordinate -= Math.min(startMargin, -endOffset);
            }
        }
    }

    /**
     * Shifts only the position; the coordinate is left unchanged.
     */
    public void offsetBy(int i) {
        this.position += i;
    }

    @Override
    public final String toString() {
        // Only kind 1 prints the fields; the last field and the closing brace are appended through
        // HashUtil.appendAndClose.
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder("AnchorInfo{mPosition=");
                sb.append(this.position);
                sb.append(", mCoordinate=");
                sb.append(this.coordinate);
                sb.append(", mLayoutFromEnd=");
                sb.append(this.layoutFromEnd);
                sb.append(", mValid=");
                return HashUtil.appendAndClose(sb, this.valid, '}');
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1 enables the field dump in toString, and reset puts the fields in their unset state.
     */
    public AnchorInfo() {
        this.kind = (byte) 1;
        reset();
    }
}
