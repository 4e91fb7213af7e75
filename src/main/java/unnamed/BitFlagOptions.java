/*
 * Decodes an int into two booleans, each true when its bit, 1 or 2, is clear.
 */
package unnamed;

public abstract class BitFlagOptions {

    public final boolean firstFlag;

    public final boolean secondFlag;

    public BitFlagOptions(int i) {
        this.firstFlag = (i & 1) == 0;
        this.secondFlag = (i & 2) == 0;
    }
}
