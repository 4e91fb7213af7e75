/*
 * Configuration entry for an integer whose maximum must stay below 1000, exposing its source,
 * label, default and fallback through the BaseConfig getters. The constructor turns its int
 * arguments into flags and precomputes how many decimal digits the largest allowed value needs.
 */
package unnamed;

public final class BoundedNumber extends BaseConfig {
    public final ConfigSource config;
    public final boolean nullable;
    public final byte maxValue;
    public final String label;
    public final Integer defaultValue;
    public final FallbackValue fallback;
    public final int digitCount;

    public BoundedNumber(ConfigSource config, int nullable, int maxValue, FallbackValue fallback, int defaultsMask) {
        super();
        Integer defaultValue = 0;
        String label = config.label;
        // Bit 0x10 of defaultsMask sets the default to null, and otherwise the default is 0. Bit
        // 0x20 likewise drops the fallback argument.
        Integer boundedInt = ((defaultsMask & 0x10) != 0) ? null : defaultValue;
        FallbackValue fallbackValue = ((defaultsMask & 0x20) != 0) ? null : fallback;
        this.config = config;
        this.nullable = nullable != 0;
        this.maxValue = (byte) maxValue;
        this.label = label;
        this.defaultValue = boundedInt;
        this.fallback = fallbackValue;

        // Number of decimal digits needed for the largest allowed value.
        int m;
        // For example, a maxValue of 250 gives 3 digits and 42 gives 2, while 1000 or more fails.
        if (maxValue < 10) {
            m = 1;
        } else if (maxValue < 100) {
            m = 2;
        } else
            if (maxValue >= 1000) {
                Checks.fail(Texts.concat(maxValue, "Max value ", " is too large"));
                throw null;
            }else{
            m = 3;
        }
        this.digitCount = m;
    }

    @Override
    public final ConfigSource getFieldType() {
        return this.config;
    }

    @Override
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final FallbackValue getExtraInfo() {
        return this.fallback;
    }
}
