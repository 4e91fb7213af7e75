/*
 * Message class on the bld base with three stored ints (mode, priority, level) and a bit field.
 * The static block creates the default instance and registers it with bld. q answers one-based
 * operation codes with a marker, a schema, a new instance, a serializer, the default instance, or
 * a shared parser created on first request. The three getters map each stored int to a code and
 * report 1 wherever the mapping gives 0, so none of them returns 0.
 */
package unnamed;

public final class SettingsMessage3 extends bld {
    private static volatile emd PARSER;
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private int mode;
    private int priority;
    private int level;

    static {
        DEFAULT_INSTANCE = new SettingsMessage3();
        bld.m(SettingsMessage3.class, SettingsMessage3.DEFAULT_INSTANCE);
    }

    public static SettingsMessage3 getDefaultInstance() {
        return SettingsMessage3.DEFAULT_INSTANCE;
    }

    @Override
    public final Object q(final int methodToInvoke) {
        // Codes 1, 3, 4, 5, 6 and 7 are handled. Code 2 and any other value reach throw null,
        // which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The field-name constants sit at positions 2, 4 and 6 of this seven-element
                // array, in the order mode, priority, level, and imd receives the array exactly as
                // built.
                final Object[] array = new Object[7];
                array[0] = "";
                array[1] = "";
                array[2] = SettingsFieldNames.MODE;
                array[3] = "";
                array[4] = SettingsFieldNames.PRIORITY;
                array[5] = "";
                array[6] = SettingsFieldNames.LEVEL;
                return new imd(SettingsMessage3.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new SettingsMessage3();
            }
            case 4: {
                return new SerializerByCode((byte) 3);
            }
            case 5: {
                return SettingsMessage3.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile PARSER is read once without a lock and,
                // only when it is null, read again under the class lock. At most one LazyParser is
                // ever stored, even when threads race here.
                emd parser = SettingsMessage3.PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = SettingsMessage3.PARSER;
                        if (parser == null) {
                            parser = new LazyParser(SettingsMessage3.DEFAULT_INSTANCE);
                            SettingsMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    public final int getMode() {
        // A 0 from indexToCode is reported as 1.
        final int indexToCode = AppUtils.indexToCode(this.mode);
        if (indexToCode == 0) {
            return 1;
        }
        return indexToCode;
    }

    /**
     * Stored priorities 0, 1 and 2 map to codes 1, 2 and 3. Any other stored value maps to 0 and
     * is then returned as 1; for example, a stored 7 gives 1.
     */
    public final int getPriority() {
        final int priority = this.priority;
        int code;
        if (priority != 0) {
            code = 2;
            if (priority != 1) {
                if (priority != 2) {
                    code = 0;
                } else {
                    code = 3;
                }
            }
        } else {
            code = 1;
        }
        if (code == 0) {
            return 1;
        }
        return code;
    }

    public final int getLevel() {
        // As in getMode, a 0 from toCanonicalIndex is replaced by 1.
        final int canonicalIndex = AppUtils5.toCanonicalIndex(this.level);
        if (canonicalIndex == 0) {
            return 1;
        }
        return canonicalIndex;
    }
}
