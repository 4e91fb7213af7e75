/*
 * Built once at class load: Before, Live and After get 1, 2 and 3, and any other constant keeps 0.
 * A constant missing at runtime is skipped by catching NoSuchFieldError, so its slot stays 0.
 */
package unnamed;

// Maps LivePhase ordinals to switch case indexes
public abstract class PhaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$LivePhase;

    static {
        int[] ordinals = new int[LivePhase.values().length];
        try {
            ordinals[LivePhase.Before.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivePhase.Live.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivePhase.After.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LivePhase = ordinals;
    }
}
