/*
 * Seven states in ordinal order from Invalid to Applied, exposed as an EntryList2 built once from
 * values() in the static initializer.
 */
package unnamed;

public enum RecomposerState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

    private static final EntryList2 entries;

    public static EntryList2 getEntries() {
        return RecomposerState.entries;
    }

    static {
        entries = ComposeUtils4.createEnumEntries(values());
    }
}
