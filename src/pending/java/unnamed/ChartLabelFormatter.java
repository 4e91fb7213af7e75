/*
 * Composable callback that, when invoked with a composer, renders a text section from the values
 * captured at construction. The changed argument it receives is not read. Instead, the padding
 * value with its low bit forced on is passed through updateChangedFlags.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartLabelFormatter implements Function2 {

    public final int index;
    public final List values;
    public final GradientPair axis;
    public final DecimalFormat format;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final int padding;
    public final byte mode;

    public ChartLabelFormatter(
            int index,
            List values,
            GradientPair axis,
            DecimalFormat format,
            Modifier2 modifier,
            boolean enabled,
            int padding,
            int mode
    ) {
        this.index = index;
        this.values = values;
        this.axis = axis;
        this.format = format;
        this.modifier = modifier;
        this.enabled = enabled;
        this.padding = padding;
        // The int is narrowed to a byte, so only the low eight bits survive: for example, 200 is
        // stored as -56.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer) composer;
        // The low bit is ORed in before updateChangedFlags, so even a padding of 0 is passed as 1.
        // The result goes into the slot that follows the composer in TextSection.
        int legendWidthDp = ChangedFlagsUtil.updateChangedFlags(this.padding | 1);
        ComposeHelpers.TextSection(
                this.index,
                this.values,
                this.axis,
                this.format,
                this.modifier,
                this.enabled,
                uiComposer,
                legendWidthDp,
                this.mode
        );
        return Unit.INSTANCE;
    }
}
