/*
 * A value type for a signal with a name, a code and an address: equality compares all three,
 * hashCode mixes them, and toString prints them in braces.
 */
package unnamed;

public final class NativeSignal extends aq2 {
    public final long address;
    public final String code;
    public final String name;

    public NativeSignal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof aq2) {
            NativeSignal other = (NativeSignal) ((aq2) obj);
            if (this.name.equals(other.name) && this.code.equals(other.code) && this.address == other.address) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed in and multiplied by 1000003, then the 64-bit address is
        // folded to 32 bits by XORing its high and low halves; name and code must be non-null, or
        // equals and hashCode throw.
        int hashCode = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
        long address = this.address;
        return (int) ((address >>> 32) ^ address) ^ hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Signal{name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", address=");
        return ProgramUtils.appendLongAndString(this.address, "}", sb);
    }
}
