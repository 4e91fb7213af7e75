/*
 * Captures every argument of a ClickableSurface.show call so it can be replayed. On invoke it
 * forces the lowest bit of the stored changed flags, passes them through
 * ChangedFlagsUtil.updateFlags, and calls show again with the same values and the given composer.
 * The constructor's content argument is kept in $alignment and shapes in $shape.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaArgs implements Function2 {
    public final ContentLambda $alignment;
    public final float $elevation;
    public final BorderSpec $border;
    public final boolean $enabled;
    public final long $backgroundColor;
    public final short $padding;
    public final ScrollState2 $shape;
    public final Modifier2 $modifier;
    public final Function0 $onClick;
    public final SizeSpec $typography;
    public final int $changed;
    public final long $contentColor;

    public ComposeLambdaArgs(boolean enabled, Function0 onClick, Modifier2 modifier, long backgroundColor, ScrollState2 shapes, BorderSpec border, SizeSpec typography, long contentColor, float elevation, ContentLambda content, int changed, int padding) {
        $enabled = enabled;
        $onClick = onClick;
        $modifier = modifier;
        $backgroundColor = backgroundColor;
        $shape = shapes;
        $border = border;
        $typography = typography;
        $contentColor = contentColor;
        $elevation = elevation;
        $alignment = content;
        $changed = changed;
        // Narrowing to short keeps only the low 16 bits, so 65537 becomes 1.
        $padding = (short) padding;
    }

    /**
     * The second argument is only cast to Integer; a non-Integer throws ClassCastException and a
     * null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composer2, Object changed) {
        ComposeHost composer = (ComposeHost)composer2;
        ((Integer)changed).getClass();
        // OR with 1 always sets the lowest bit; for example, changed 4 becomes 5 before the
        // update.
        int fit = ChangedFlagsUtil.updateFlags($changed | 1);
        ClickableSurface.show($enabled, $onClick, $modifier, $backgroundColor, $shape, $border, $typography, $contentColor, $elevation, $alignment, composer, fit, $padding);
        return Unit.INSTANCE;
    }
}
