/*
 * Three traversal outcomes (continue, skip a subtree and continue, or cancel), with a cached
 * entries list.
 */
package unnamed;

public enum TraversalAction {

    ContinueTraversal,

    SkipSubtreeAndContinueTraversal,

    CancelTraversal;

    private static final EntryList2 ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return ENTRIES;
    }
}
