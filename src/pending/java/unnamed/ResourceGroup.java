/*
 * Holds the entries opened for one cache key at one snapshot id. Callers read entries by index,
 * can ask the owning cache to edit this key at that snapshot, and close every held entry with
 * close().
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;

public final class ResourceGroup implements Closeable {
    public final ByteStream cache;
    public final ArrayList items;
    public final String key;
    public final long snapshotId;

    public ResourceGroup(ByteStream cache, String key, long snapshotId, ArrayList items, long[] lengths) {
        // Both of these are null checks only; the lengths array is not kept.
        key.getClass();
        lengths.getClass();
        this.cache = cache;
        this.key = key;
        this.snapshotId = snapshotId;
        this.items = items;
    }

    public final Snapshot lookupEntry() {
        return this.cache.edit(this.snapshotId, this.key);
    }

    @Override
    public final void close() {
        // Entries are closed in list order, and the list itself is left in place after closing.
        for (Entry entry : (ArrayList<Entry>) this.items) {
            CacheFiles.closeQuietly(entry);
        }
    }

    public final Entry getItem(int index) {
        // The index must lie within the items list, or ArrayList.get throws
        // IndexOutOfBoundsException.
        return (Entry) this.items.get(index);
    }
}
