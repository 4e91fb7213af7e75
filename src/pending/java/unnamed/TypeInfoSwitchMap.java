/*
 * Maps DiscriminatorMode ordinals to switch case numbers: NONE gives 1, POLYMORPHIC 2,
 * ALL_JSON_OBJECTS 3, and any other constant 0. A NoSuchFieldError for a missing constant is
 * caught and leaves its slot at 0.
 */
package unnamed;

public abstract class TypeInfoSwitchMap {
    public static final int[] $SwitchMap$unnamed$DiscriminatorMode;

    static {
        int[] map = new int[DiscriminatorMode.values().length];
        try {
            map[DiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$DiscriminatorMode = map;
    }
}
