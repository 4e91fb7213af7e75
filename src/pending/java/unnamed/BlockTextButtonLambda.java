/*
 * A Function2 that calls BlockComposables.BlockTextButton with the captured text, two colors and
 * style each time it is invoked with a Composer and an Int, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockTextButtonLambda implements Function2 {

    public final String text;

    public final long primaryColor;

    public final long secondaryColor;

    public final ButtonStyle style;

    public final int changed;

    public BlockTextButtonLambda(String str, long j, long j2, ButtonStyle buttonStyle, int i) {
        this.text = str;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.style = buttonStyle;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the captured changed flags, with the lowest bit forced on, pass through
        // ChangedFlagsUtil.updateChanged. The Int argument is only null-checked.
        BlockComposables.BlockTextButton(this.text, this.primaryColor, this.secondaryColor, this.style, composer, ChangedFlagsUtil.updateChanged(this.changed | 1));
        return Unit.INSTANCE;
    }
}
