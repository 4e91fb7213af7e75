/*
 * Holds MsgPack serializer settings in which only ignoreUnknownKeys varies; it is decoded from a
 * flag int. The other five settings are fixed values that toString prints and hashCode folds in.
 * Equality compares ignoreUnknownKeys alone, which agrees with the hash, since the fixed values
 * are the same for every instance.
 */
package unnamed;

public final class MsgPackConfiguration {

    /** The default configuration for MsgPack serialization. */
    public static final MsgPackConfiguration DEFAULT = new MsgPackConfiguration(63);

    public final boolean ignoreUnknownKeys;

    public MsgPackConfiguration(int flags) {
        // ignoreUnknownKeys is true when bit 0x10 is clear. DEFAULT passes 63, which has that bit
        // set, so DEFAULT has ignoreUnknownKeys false.
        ignoreUnknownKeys = (flags & 0x10) == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MsgPackConfiguration)) return false;

        MsgPackConfiguration other = (MsgPackConfiguration) obj;
        if (ignoreUnknownKeys != other.ignoreUnknownKeys) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the fixed values in the same order toString lists them, from rawCompatibility
        // through preventOverflows. ignoreUnknownKeys comes next, and ordinalEnums is added last.
        int result = HashCodes.combine(true, HashCodes.combine(false, HashCodes.combine(false, Boolean.hashCode(false) * 31, 31), 31), 31);
        result = HashCodes.combine(ignoreUnknownKeys, result, 31);
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return
                "MsgPackConfiguration(" +
                        "rawCompatibility=" + false + ", " +
                        "strictTypes=" + false + ", " +
                        "strictTypeWriting=" + false + ", " +
                        "preventOverflows=" + true + ", " +
                        "ignoreUnknownKeys=" + ignoreUnknownKeys + ", " +
                        "ordinalEnums=" + false +
                        ")";
    }
}
