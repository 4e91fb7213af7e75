package unnamed;

/**
 * Maps each {@link DatabaseCallbackType} to a fixed case index so that switches over it
 * do not depend on the enum's ordinals.
 */
public abstract class DatabaseCallbackTypeSwitchMap {
    /**
     * Indexed by ordinal, and holds the case number 1 to 5. A slot of 0 matches no case.
     */
    public static final int[] $SwitchMap$unnamed$DatabaseCallbackType;

    static {
        // The array is sized from the enum as loaded at run time. A missing constant raises
        // NoSuchFieldError, which is caught so its slot stays 0.
        int[] map = new int[DatabaseCallbackType.values().length];
        try {
            map[DatabaseCallbackType.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DatabaseCallbackType.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DatabaseCallbackType.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DatabaseCallbackType.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DatabaseCallbackType.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DatabaseCallbackType = map;
    }
}
