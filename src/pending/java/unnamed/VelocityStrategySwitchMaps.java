/*
 * Builds a table indexed by VelocityStrategy ordinal: Impulse maps to 1, Lsq2 to 2, and every
 * other constant stays 0.
 */
package unnamed;

public abstract class VelocityStrategySwitchMaps {
    public static final int[] $SwitchMap$unnamed$VelocityStrategy;

    // Maps each strategy's ordinal to its switch case index
    static {
        int[] cases = new int[VelocityStrategy.values().length];
        // A missing constant raises NoSuchFieldError, which is swallowed so that its slot stays 0
        // and the table still gets built.
        try {
            cases[VelocityStrategy.Impulse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[VelocityStrategy.Lsq2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VelocityStrategy = cases;
    }
}
