/*
 * Maps RunState ordinals to case numbers for switches over RunState: 1 for Idle, 2 for ShutDown,
 * and 0 for every other state. Each write is guarded, so a missing constant just leaves its slot
 * at 0.
 */
package unnamed;

public abstract class IdleShutDownSwitchMap {
    public static final int[] $SwitchMap$unnamed$RunState;

    static {
        int[] iArr = new int[RunState.values().length];
        try {
            iArr[RunState.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RunState.ShutDown.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$RunState = iArr;
    }
}
