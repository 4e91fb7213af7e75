/*
 * Captures a team card's parameters. When invoked with a composer, it draws the card again by
 * calling ComposeUtils2.drawTeamCard with the same captured values, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda7 implements Function2 {

    public final Team modifier;
    public final Modifier2 shape;
    public final InsetMeasure colors;
    public final float elevation;
    public final BorderSpec border;
    public final yx1 content;

    /**
     * The trailing int is not kept in any field.
     */
    public ComposeLambda7(Team modifier, Modifier2 shape, InsetMeasure colors, float elevation, BorderSpec border, yx1 content, int unused) {
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object bits) {
        Composer composerImpl = (Composer) composer;

        // The flags come from a fixed constant passed through updateChangedFlags, so the bits
        // argument of invoke has no effect on them.
        int validatedMask = ChangedFlagsUtil.updateChangedFlags(229377);

        ComposeUtils2.drawTeamCard(
                this.modifier,
                this.shape,
                this.colors,
                this.elevation,
                this.border,
                this.content,
                composerImpl,
                validatedMask
        );

        return Unit.INSTANCE;
    }
}
