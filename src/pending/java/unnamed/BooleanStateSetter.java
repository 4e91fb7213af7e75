/*
 * Stores the Boolean passed to invoke into the LazyHolder held by engine.target and returns Unit;
 * both ordinal values take the same path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1{
    public final byte ordinal;
    public final Engine engine;

    public BooleanStateSetter(Engine engine, byte b) {
        this.ordinal = b;
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.ordinal;
        Engine engine = this.engine;
        Boolean bl = (Boolean) obj;
        // Unboxing makes a null argument fail here with a NullPointerException before anything is
        // stored.
        bl.booleanValue();
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((LazyHolder) engine.target).setValue(bl);
                return unit;
            default:
                ((LazyHolder) engine.target).setValue(bl);
                return unit;
        }
    }
}
