/*
 * Immutable holder that pairs an Anchor with an int index and a long timestamp, all set once in
 * the constructor.
 */
package unnamed;

public final class IndexedTimestamp {
    public final Anchor anchor;
    public final int index;
    public final long timestamp;

    public IndexedTimestamp(Anchor anchor, int index, long timestamp) {
        this.anchor = anchor;
        this.index = index;
        this.timestamp = timestamp;
    }
}
