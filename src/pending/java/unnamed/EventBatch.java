/*
 * Holds a batch record: a list of EventBatch2 items, a label, several long values and a count,
 * with one presence bit per optional field so has-methods can tell a set zero from an unset one. A
 * static default instance is built and registered through bld.m, and newBuilder, q and the parser
 * all start from it. Every item mutator except clearItems first calls ensureItemsMutable, so a
 * list that is not mutable is copied before it changes. q answers numbered requests with a marker
 * byte, schema data, a fresh instance, a builder, the default instance or a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class EventBatch extends bld {
    private nld items;
    private static final EventBatch DEFAULT_INSTANCE;
    private static volatile emd PARSER;

    /**
     * Presence bits: label 1, timestamp 2, elapsedMs 4, count 8, retryDelay 0x10, sizeBytes 0x20,
     * ttlMs 0x40.
     */
    private String label;
    private long timestamp;
    private long elapsedMs;
    private long retryDelay;
    private long sizeBytes;
    private long ttlMs;
    private int count;
    // Each bit marks one optional field as set.
    private int presenceBits;

    public EventBatch() {
        // presenceBits starts at zero, so every has-method returns false until its setter runs.
        this.items = hmd.e;
        this.label = "";
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) DEFAULT_INSTANCE.h();
    }

    public final boolean hasCount() {
        return (presenceBits & 8) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasSizeBytes() {
        return (presenceBits & 0x20) != 0;
    }

    public final long getSizeBytes() {
        return sizeBytes;
    }

    public final boolean hasTtlMs() {
        return (presenceBits & 0x40) != 0;
    }

    public final long getTtlMs() {
        return ttlMs;
    }

    public final void setItem(int index, EventBatch2 item) {
        ensureItemsMutable();
        items.set(index, item);
    }

    public final void addItem(EventBatch2 item) {
        // Throws NullPointerException on a null item before the list is copied or changed.
        item.getClass();
        ensureItemsMutable();
        items.add(item);
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsMutable();
        ykd.b(iterable, items);
    }

    public final void clearItems() {
        // Resets to hmd.e instead of clearing in place, so the next mutator goes through
        // ensureItemsMutable again.
        items = hmd.e;
    }

    public final void removeItem(int index) {
        ensureItemsMutable();
        items.remove(index);
    }

    public final void setLabel(String label) {
        label.getClass();
        presenceBits |= 1;
        this.label = label;
    }

    public final void setTimestamp(long timestamp) {
        presenceBits |= 2;
        this.timestamp = timestamp;
    }

    public final void setElapsedMs(long elapsedMs) {
        presenceBits |= 4;
        this.elapsedMs = elapsedMs;
    }

    public final void setRetryDelay(long retryDelay) {
        presenceBits |= 0x10;
        this.retryDelay = retryDelay;
    }

    public final void setSizeBytes(long sizeBytes) {
        presenceBits |= 0x20;
        this.sizeBytes = sizeBytes;
    }

    // Dispatch by request code: 1 and 3 to 7 are answered, any other code throws.
    @Override
    public final Object q(int methodToInvoke) {
        // Example: code 7 gives index 6 and the parser; code 2 gives index 1, which matches no
        // case and reaches the throw.
        int index = methodToInvoke - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // throw null raises a NullPointerException.
                                throw null;
                            }
                            emd parser = PARSER;
                            // Double-checked locking: the volatile PARSER is read once without the
                            // lock and again inside it, so only one zkd is created even when
                            // threads race.
                            if (parser == null) {
                                emd parser1;
                                synchronized (EventBatch.class) {
                                    parser1 = PARSER;
                                    if (parser1 == null) {
                                        parser1 = new zkd(DEFAULT_INSTANCE);
                                        PARSER = parser1;
                                    }
                                }
                                return parser1;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new EventBatchBuilder(DEFAULT_INSTANCE);
                }
                return new EventBatch();
            }
            Object[] objects = {"", "", EventBatch2.class, "", "", "", "", "", "", ""};
            EventBatch defaultInstance = DEFAULT_INSTANCE;
            return new imd(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public final void setTtlMs(long ttlMs) {
        presenceBits |= 0x40;
        this.ttlMs = ttlMs;
    }

    static {
        EventBatch defaultInstance = new EventBatch();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs in the static initializer, before newBuilder or q can use
        // DEFAULT_INSTANCE.
        bld.m(EventBatch.class, defaultInstance);
    }

    // Replaces the item list with a mutable copy when the current one is not mutable.
    public final void ensureItemsMutable() {
        nld current;
        nld source;
        source = current = items;
        // Only the flag a on the akd view of the list decides; when it is false, hbd.e builds a
        // replacement from the current list.
        if (!((akd) current).a) {
            items = hbd.e(source);
        }
    }

    public final List getItemList() {
        // Returns the field itself, so a later replacement made by ensureItemsMutable or
        // clearItems is not seen through a list obtained earlier.
        return items;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final EventBatch2 getItem(int index) {
        return (EventBatch2) items.get(index);
    }

    public final String getLabel() {
        return label;
    }

    public final boolean hasTimestamp() {
        return (presenceBits & 2) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasElapsedMs() {
        return (presenceBits & 4) != 0;
    }

    public final long getElapsedMs() {
        return elapsedMs;
    }

}
