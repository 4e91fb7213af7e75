/*
 * Lookup table from LifecycleEvent ordinals to case numbers: ON_RESUME maps to 1, ON_PAUSE to 2,
 * and any other event to 0.
 */
package unnamed;

/**
 * 生命周期事件的 switch 映射表
 */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] mapping = new int[LifecycleEvent.values().length];
        // Each entry has its own try, so a constant missing at runtime drops only that entry.
        try {
            mapping[LifecycleEvent.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = mapping;
    }
}
