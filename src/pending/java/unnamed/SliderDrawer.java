/*
 * Draw callback for a two-colour slider track. It reads the packed draw size, computes a gap from
 * trackWidth and the mode, and reads the current value from valueProvider. It draws a segment from
 * the gap-adjusted value to 1 in startColor, then one from 0 to the value in endColor, and finally
 * hands the scope to drawCallback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderDrawer implements Function1 {
    public final byte mode;
    public final float trackWidth;
    public final Function0 valueProvider;
    public final long startColor;
    public final long endColor;
    public final Function1 drawCallback;

    public SliderDrawer(int mode, float trackWidth, Function0 valueProvider, long startColor, long endColor, Function1 drawCallback) {
        this.mode = (byte) mode;
        this.trackWidth = trackWidth;
        this.valueProvider = valueProvider;
        this.startColor = startColor;
        this.endColor = endColor;
        this.drawCallback = drawCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        yj3 drawScope = (yj3) obj;
        // The size is packed into one long: the low 32 bits and the high 32 bits each hold a
        // float's bits, and the low-half value is passed to every drawSegment call.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L));
        float trackWidth = this.trackWidth;
        float offset;
        // Mode 0, or a low-half value larger than the high-half value, uses trackWidth alone as
        // the offset; otherwise the R-converted low-half value is added to it.
        if (this.mode == 0 || Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.e() >> 32))) {
            offset = trackWidth;
        } else {
            offset = drawScope.R(intBitsToFloat) + trackWidth;
        }
        float floatValue = ((Number) this.valueProvider.invoke()).floatValue();
        // The offset becomes a fraction of the R-converted high-half value; for example, an offset
        // of 10 over 200 gives 0.05.
        float fraction = offset / drawScope.R(Float.intBitsToFloat((int) (drawScope.e() >> 32)));
        // With value 0.5 and fraction 0.05, min is 0.05 + 0.5 = 0.55, so the first segment spans
        // 0.55 to 1. It is skipped once min exceeds 1.
        float min = Math.min(floatValue, fraction) + floatValue;
        if (min <= 1.0f) {
            SliderSegments.drawSegment(drawScope, min, 1.0f, this.startColor, intBitsToFloat, this.mode);
        }
        SliderSegments.drawSegment(drawScope, 0.0f, floatValue, this.endColor, intBitsToFloat, this.mode);
        this.drawCallback.invoke(drawScope);
        return Unit.INSTANCE;
    }
}
