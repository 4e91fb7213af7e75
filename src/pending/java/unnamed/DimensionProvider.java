/*
 * Computes a float dimension when invoke runs, choosing the formula from type on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DimensionProvider implements Function0 {

    public final float value;
    public final Object source;
    public final byte type;

    public DimensionProvider(Object source, float value, byte type) {
        this.type = type;
        this.source = source;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        float result;
        // Types 0 and 1 both convert value through toPixels; any other type subtracts value from
        // the low half of the packed layout size, so a low half of 200 and a value of 50 give 150.
        switch (type) {
            case 0:
                Config3 module = (Config3) source;
                result = module.toPixels(value);
                break;
            case 1:
                Config3 module2 = (Config3) source;
                result = module2.toPixels(value);
                break;
            default:
                // Lower 32 bits of the packed value
                int current = (int) (((CalendarRepository) source).layoutInfo().packedSize() & 0xffffffffL);
                result = (float) (current - value);
                break;
        }
        return result;
    }
}
