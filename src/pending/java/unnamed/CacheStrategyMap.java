/*
 * Builds a lookup table from CacheStrategy ordinals to switch case numbers 1, 2 and 3 for
 * CacheOnly, CacheThenNetwork and NetworkOnly; a constant missing at run time is skipped and its
 * entry stays 0.
 */
package unnamed;

public abstract class CacheStrategyMap {

    public static final int[] $SwitchMap$unnamed$CacheStrategy;

    static {
        int[] values = new int[CacheStrategy.values().length];
        try {
            values[CacheStrategy.CacheOnly.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[CacheStrategy.CacheThenNetwork.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[CacheStrategy.NetworkOnly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CacheStrategy = values;
    }
}
