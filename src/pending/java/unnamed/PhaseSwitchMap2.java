/*
 * Maps each MatchPhase ordinal to a switch label from 1 to 3. A constant missing at runtime raises
 * NoSuchFieldError, which is caught, so its slot stays 0.
 */
package unnamed;

public abstract class PhaseSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$c27;

    static {
        int[] map = new int[MatchPhase.values().length];
        try {
            map[MatchPhase.Before.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MatchPhase.Live.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MatchPhase.After.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$c27 = map;
    }
}
