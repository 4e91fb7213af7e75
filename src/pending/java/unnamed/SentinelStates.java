/*
 * Three separate marker objects, NULL, UNINITIALIZED and DONE, all tagged 13, meant to be compared
 * by identity.
 */
package unnamed;

public abstract class SentinelStates {
    public static final TaggedSymbol NULL_STATE = new TaggedSymbol("NULL", (byte) 13);
    public static final TaggedSymbol UNINITIALIZED_STATE = new TaggedSymbol("UNINITIALIZED", (byte) 13);
    public static final TaggedSymbol DONE_STATE;

    static {
        DONE_STATE = new TaggedSymbol("DONE", (byte) 13);
    }
}
