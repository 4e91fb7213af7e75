/*
 * Maps ExpansionState ordinals to switch case numbers: Collapsed gives 1, Expanded 2, and anything
 * else 0; a NoSuchFieldError for a missing constant leaves its slot at 0.
 */
package unnamed;

public abstract class ExpansionSwitchMap {
    public static final int[] $SwitchMap$unnamed$ExpansionState;

    static {
        int[] map = new int[ExpansionState.values().length];
        try {
            map[ExpansionState.Collapsed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ExpansionState.Expanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ExpansionState = map;
    }
}
