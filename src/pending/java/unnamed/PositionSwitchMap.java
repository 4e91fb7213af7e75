/*
 * Maps RelativeOrder ordinals to switch case numbers: Before gives 1, and every other constant
 * stays 0.
 */
package unnamed;

public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$unnamed$RelativeOrder;

    static {
        int[] map = new int[RelativeOrder.values().length];
        try {
            map[RelativeOrder.Before.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$RelativeOrder = map;
    }
}
