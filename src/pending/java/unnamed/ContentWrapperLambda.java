/*
 * Composable lambda that calls MediaUtils.render again with its captured value, action and
 * defaults.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final int value;
    public final Function0 action;
    public final byte defaults;

    public ContentWrapperLambda(int value, Function0 action, int changed, int defaults) {
        this.value = value;
        this.action = action;
        // Defaults is kept as a byte and widened back to int when passed to render.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flags come from the constant 1 through n39.Z, not from changedArg.
        MediaUtils.render(this.value, this.action, (o12) composerArg, n39.Z(1), this.defaults);
        return Unit.INSTANCE;
    }
}
