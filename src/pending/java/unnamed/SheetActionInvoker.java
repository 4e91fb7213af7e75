/*
 * Re-invokes MediaUtils.showSheet with the eleven values it captured. It takes the composer from
 * the first argument and ignores the second. The stored changed mask is passed through n39.Z after
 * its low bit is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetActionInvoker implements Function2 {
    public final boolean enabled;
    public final e6b icon;
    public final String text;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final long color;
    public final float size;
    public final long secondaryColor;
    public final bo4 fontWeight;
    public final long backgroundColor;
    public final int changed;

    public SheetActionInvoker(boolean enabled, e6b icon, String text, Function0 onClick, Function1 onValueChange, long color, float size, long secondaryColor, bo4 fontWeight, long backgroundColor, int changed) {
        this.enabled = enabled;
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.color = color;
        this.size = size;
        this.secondaryColor = secondaryColor;
        this.fontWeight = fontWeight;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o12 composer = (o12) obj;
        // OR-ing with 1 sets the lowest flag bit before n39.Z processes the mask; for example
        // changed 6 becomes 7 and changed 7 stays 7.
        int newFlags = n39.Z(this.changed | 0b1);
        MediaUtils.showSheet(this.enabled, this.icon, this.text, this.onClick, this.onValueChange, this.color, this.size, this.secondaryColor, this.fontWeight, this.backgroundColor, composer, newFlags);
        return Unit.INSTANCE;
    }
}
