/*
 * Function reference to PreferencesSerializer's no-argument constructor; invoke builds the
 * instance through the byte constructor with 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstructorRef extends FunctionReference implements Function0 {
    public static final int $stable;

    public ConstructorRef() {
        super(0, PreferencesSerializer.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new PreferencesSerializer((byte) 0);
    }

    static {
        $stable = 0;
    }
}
