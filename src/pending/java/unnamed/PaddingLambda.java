/*
 * Composable content that emits ComposeContent inside a modifier built from the stored horizontal
 * and vertical padding. When the composer reports no need to run, the current group is skipped
 * instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingLambda implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;

    public PaddingLambda(float horizontalPadding, float verticalPadding) {
        super();
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // The low two bits decide: changed is false only when they equal 2, and bit 0 forces
        // execution. Flags 2 gives changed false and force 0, while flags 3 gives changed true and
        // force 1.
        boolean changed = (flags & 3) != 2;
        int force = flags & 1;
        Composer2 composer2 = (Composer2) composer;
        if (composer2.shouldExecute(force, changed)) {
            float horizontalPadding = this.horizontalPadding;
            float verticalPadding = this.verticalPadding;
            ComposeDefaults.ComposeContent(androidx.compose.foundation.layout.b.p(ModifierCompanion.INSTANCE, horizontalPadding, verticalPadding), composer2, 0);
        } else {
            composer2.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
