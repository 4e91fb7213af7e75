/*
 * Gives each layout key, derived from the context and a node, a stable integer index, and starts a
 * cached load through ResourceCache keyed by the size. assignLayoutIndex reads and updates the key
 * map, the reserved and used sets and the nextIndex cursor under a lock on the instance. A key
 * already in the map returns its stored index; a new key takes the first unreserved index at or
 * after the cursor, wrapping modulo IndexBounds.MAX_INDEX.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;

public final class LayoutRegistry {
    public static final IntercomHelper DEFAULT_CONFIG = new IntercomHelper((byte) 20);
    public final Context context;
    public final LinkedHashMap layoutIndices;
    public int nextIndex;
    public final LinkedHashSet reservedIndices;
    public final int size;
    public final LinkedHashSet usedIndices;

    public LayoutRegistry(Context context, LinkedHashMap layoutIndices, int nextIndex, int size, LinkedHashSet reservedIndices) {
        LinkedHashSet set = new LinkedHashSet();
        this.context = context;
        this.layoutIndices = layoutIndices;
        this.nextIndex = nextIndex;
        this.size = size;
        this.usedIndices = set;
        this.reservedIndices = reservedIndices;
    }

    public final int assignLayoutIndex(LayoutSource node) {
        LayoutKey key = IteratorErrors.toSemanticsNode(this.context, node);
        synchronized (this) {
            Number number = (Integer) this.layoutIndices.get(key);
            if (number == null) {
                // The cursor itself is tried first. With nextIndex 3 and indexes 3 and 4 reserved,
                // 5 is chosen and nextIndex becomes 6.
                int candidate = this.nextIndex;
                // Probe forward, wrapping around, for an index that is not yet reserved.
                while (this.reservedIndices.contains(candidate)) {
                    candidate++;
                    candidate %= IndexBounds.MAX_INDEX;
                    // Returning to the starting cursor means every index has been tried and all
                    // are reserved, so the call throws.
                    if (candidate == this.nextIndex) {
                        throw new IllegalArgumentException("Cannot assign a valid layout index to the new layout: no free index left.");
                    }
                }
                this.nextIndex = (candidate + 1) % IndexBounds.MAX_INDEX;
                this.usedIndices.add(candidate);
                this.reservedIndices.add(candidate);
                this.layoutIndices.put(key, candidate);
                return candidate;
            }
            // Known keys still mark their index as used, so usedIndices collects every index
            // requested since construction.
            int intValue = number.intValue();
            this.usedIndices.add(intValue);
            return intValue;
        }
    }

    public final Object loadLayout(LoadContinuation continuation) {
        ResourceCache cache = ResourceCache.INSTANCE;
        FetchMode mode = FetchMode.b;
        String key = IteratorErrors.layoutKey(this.size);
        CoroutineTask task = new CoroutineTask(this, null, (byte) 21);
        Object result = cache.use(this.context, mode, key, task, continuation);
        // A suspended cache call passes the suspension marker up so the caller can resume later;
        // otherwise Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
