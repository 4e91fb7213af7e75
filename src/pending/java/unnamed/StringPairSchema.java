/*
 * Holds one shared PairDescriptor that pairs two STRING scalar types.
 */
package unnamed;

public abstract class StringPairSchema {
    public static final PairDescriptor EMPTY_STRING_PAIR = new PairDescriptor(ScalarType.STRING, ScalarType.STRING, "");
}
