/*
 * Restart lambda that captures every argument of ListRenderer.render and calls it again with the
 * composer it is given. It is invoked as a Function2 with the composer as the first argument; the
 * second argument is ignored.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListRenderParams implements Function2 {
    public final List items;
    public final TextValue text;
    public final boolean enabled;
    public final LabelStyle config;
    public final FontWeight weight;
    public final long colorValue;
    public final Function2 content;
    public final Integer count;
    /**
     * The caller's changed mask; invoke adds the force bit to it before re-rendering.
     */
    public final int changedBits;
    public final short flags;

    public ListRenderParams(List list, TextValue textValue, boolean z, LabelStyle labelStyle, FontWeight fontWeight, long j, Function2 function2, Integer num, int i, int i2) {
        this.items = list;
        this.text = textValue;
        this.enabled = z;
        this.config = labelStyle;
        this.weight = fontWeight;
        this.colorValue = j;
        this.content = function2;
        this.count = num;
        this.changedBits = i;
        // The default-argument mask is narrowed to a short, so any bits above sixteen are dropped.
        this.flags = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting bit 1 forces the re-run to recompose instead of skipping.
        int changedBits = ChangedFlagsUtil.updateChangedFlags(this.changedBits | 1);
        ListRenderer.render(this.items, this.text, this.enabled, this.config, this.weight, this.colorValue, this.content, this.count, (Composer) obj, changedBits, this.flags);
        return Unit.INSTANCE;
    }
}
