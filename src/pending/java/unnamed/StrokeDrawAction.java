/*
 * Draw callback that calls a() on the scope, then draws through yj3.y0 with the stored brush, the
 * two long values and the style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StrokeDrawAction implements Function1 {
    public final t51 brush;
    public final long startX;
    public final long startY;
    public final zj3 style;

    public StrokeDrawAction(t51 brush, long startX, long startY, zj3 style) {
        this.brush = brush;
        this.startX = startX;
        this.startY = startY;
        this.style = style;
    }

    @Override
    public final Object invoke(Object arg) {
        k96 dScope = (k96)arg;
        dScope.a();
        // Passes 0.0F, 0 and a final 104 as fixed arguments; only the brush, the two longs and the
        // style come from fields.
        yj3.y0(
                dScope,
                this.brush,
                this.startX,
                this.startY,
                0.0F,
                this.style,
                0,
                104
        );
        return Unit.INSTANCE;
    }
}
