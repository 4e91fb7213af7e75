/*
 * Serializable mutable boolean box whose toString prints the value; both constructors leave it
 * false.
 */
package unnamed;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
    public boolean value;

    public FlagHolder() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public FlagHolder(int i) {
    }
}
