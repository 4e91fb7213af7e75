/*
 * Places one child inside a layout scope. For a g95 line x is 0; otherwise y is 0. The other
 * coordinate is startOffset, or the far-edge position when before is NaN.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final cp line;
    public final float before;
    public final int startOffset;
    public final int layoutWidth;
    public final int endOffset;
    public final wr8 child;
    public final int layoutHeight;

    public PlacementLambda(cp line, float before, int startOffset, int layoutWidth, int endOffset, wr8 child,
            int layoutHeight) {
        this.line = line;
        this.before = before;
        this.startOffset = startOffset;
        this.layoutWidth = layoutWidth;
        this.endOffset = endOffset;
        this.child = child;
        this.layoutHeight = layoutHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        vr8 scope = (vr8) obj;
        boolean horizontal = this.line instanceof g95;
        float before = this.before;
        int start = this.startOffset;
        int end = this.endOffset;
        wr8 child = this.child;
        // NaN marks an unspecified offset, in which case the child is aligned to the far edge.
        int x = horizontal ? 0 : !gh3.e(before, Float.NaN) ? start : layoutWidth - end - child.a_3;
        // The vertical position mirrors x: for a g95 line it is start, or, when before is NaN,
        // layoutHeight minus end minus child.b_3. Example: for a non-g95 line with NaN before,
        // layoutWidth 100, end 10 and child.a_3 30 give x 60 and y 0.
        if (!horizontal) {
            start = 0;
        } else if (gh3.e(before, Float.NaN)) {
            start = layoutHeight - end - child.b_3;
        }
        vr8.j(scope, child, x, start);
        return Unit.INSTANCE;
    }
}
