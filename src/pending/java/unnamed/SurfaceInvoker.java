/*
 * Captures every argument of a renderComparisonBars call so that the call can be replayed. invoke
 * casts its first argument to a Composer and requires the second to be a non-null Integer. It then
 * passes the stored values along with recomputed flags.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceInvoker implements Function2 {
    public final List items;
    public final String title;
    public final boolean visible;
    public final long left;
    public final long top;
    public final long right;
    public final long bottom;
    public final Modifier2 shape;
    public final TextStyle startColor;
    public final TextStyle endColor;
    public final ThreeArgFunction brush;
    public final int flags;

    public SurfaceInvoker(List items, String title, boolean visible, long left, long top, long right, long bottom, Modifier2 shape, TextStyle startColor, TextStyle endColor, ThreeArgFunction brush, int changed) {
        this.items = items;
        this.title = title;
        this.visible = visible;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.brush = brush;
        // changed is the caller's changed-flags bitmask, kept unaltered for replay.
        this.flags = changed;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Bit 0 is forced on before updateChangedFlags, so flags 6 becomes 7 and flags 7 stays 7.
        int i = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        UiHelpers.renderComparisonBars(items, title, visible, left, top, right, bottom, shape, startColor, endColor, brush, composer, i);
        return Unit.INSTANCE;
    }
}
