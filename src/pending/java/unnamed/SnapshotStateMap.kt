/*
 * Implements a mutable map backed by snapshot state records. Queries resolve the record readable
 * in the current snapshot and ask its persistent map. Writes copy that map through a builder and
 * commit the result. put, putAll and remove use an optimistic loop: they read map and modification
 * counter under StateMapLocks.sync, build the new map outside any lock, then under Snapshots.lock
 * fetch a writable record and call tryCommit, retrying while the counter has moved. clear writes
 * unconditionally. Each write that reaches the commit step calls notifyWrite after leaving
 * Snapshots.lock.
 */
package unnamed

/**
 * A [MutableMap] whose contents live in snapshot state records. Reads go through the
 * current snapshot; writes build a new persistent map and commit it, retrying when the
 * record was modified in between.
 */
class SnapshotStateMap : ObservableState, MutableMap<Any?, Any?>, SerializerMarker {
    /**
     * The head record is stamped with the id of the snapshot active at construction. When that
     * snapshot is not a StaticSnapshot, a second record with id 1 and the same empty map is
     * chained behind it.
     */
    var current: StateMapRecord = run {
        val empty = PersistentMap.EMPTY
        val tempCurrent = Snapshots.currentSnapshot()
        val startRecord = StateMapRecord(tempCurrent.snapshotId(), empty)
        if (tempCurrent !is StaticSnapshot) {
            startRecord.next = StateMapRecord(1L, empty)
        }
        startRecord
    }

    /**
     * The three views share this map and differ only in the selector passed to EntriesView: 0 for
     * entries, 1 for keys, 2 for values.
     */
    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> =
        EntriesView(this, 0) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>

    @Suppress("UNCHECKED_CAST")
    override val keys: MutableSet<Any?> = EntriesView(this, 1) as MutableSet<Any?>

    @Suppress("UNCHECKED_CAST")
    override val values: MutableCollection<Any?> = EntriesView(this, 2) as MutableCollection<Any?>

    override fun firstStateRecord(): StateRecord {
        return current
    }

    /**
     * Replaces the head of the record chain; a record that is not a StateMapRecord fails the cast
     * with ClassCastException.
     */
    override fun prependStateRecord(value: StateRecord) {
        current = value as StateMapRecord
    }

    /**
     * If the visible map is already the shared EMPTY instance (identity check), nothing is written
     * and no write is notified. Otherwise EMPTY is stored and modification is bumped, so a pending
     * tryCommit on this record that read the old counter returns false and its writer retries.
     */
    override fun clear() {
        val c = (Snapshots.current(current) as StateMapRecord).map
        val empty = PersistentMap.EMPTY
        if (empty !== c) {
            val r = current
            val snapshot: SnapshotHandle
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val record = Snapshots.writableRecord(r, this, snapshot) as StateMapRecord
                synchronized(StateMapLocks.sync) {
                    record.map = empty
                    record.modification++
                }
            }
            Snapshots.notifyWrite(snapshot, this)
        }
    }

    override val size: Int
        get() = withCurrent().map.size

    override fun containsKey(key: Any?): Boolean {
        return withCurrent().map.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return withCurrent().map.containsValue(value)
    }

    override fun get(key: Any?): Any? {
        return withCurrent().map[key]
    }

    override fun isEmpty(): Boolean {
        return withCurrent().map.isEmpty()
    }

    override fun toString(): String {
        val map = (Snapshots.current(current) as StateMapRecord).map
        return "SnapshotStateMap(value=" + map + ")@" + hashCode()
    }

    /**
     * All queries (size, containsKey, containsValue, get, isEmpty) read through this method, which
     * calls Snapshots.readable. toString and the write paths read with Snapshots.current instead.
     */
    fun withCurrent(): StateMapRecord {
        return Snapshots.readable(current, this) as StateMapRecord
    }

    override fun put(key: Any?, value: Any?): Any? {
        var previousValue: Any?
        do {
            val currentValue: PersistentMap<Any?, Any?>
            val modification: Int
            // Map and counter are read together under the same lock tryCommit takes, so the
            // counter matches the map the new value is built from.
            synchronized(StateMapLocks.sync) {
                val currentMap = Snapshots.current(current) as StateMapRecord
                currentValue = currentMap.map
                modification = currentMap.modification
            }
            val newValue = currentValue.builder()
            previousValue = newValue.put(key, value)
            val nextValue = newValue.build()
            // An unchanged map ends the call early, leaving the counter alone and sending no write
            // notification.
            if (nextValue == currentValue) {
                return previousValue
            }
            val r = current
            val snapshot: SnapshotHandle
            val committed: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                committed = (Snapshots.writableRecord(r, this, snapshot) as StateMapRecord)
                    .tryCommit(modification, nextValue)
            }
            // Runs on every attempt, including a failed commit that loops again, and only after
            // Snapshots.lock is released.
            Snapshots.notifyWrite(snapshot, this)
        } while (!committed)
        return previousValue
    }

    /**
     * An empty argument, or entries that are all already present with equal values, builds an
     * equal map, so the call returns without committing.
     */
    override fun putAll(from: Map<out Any?, Any?>) {
        do {
            val currentValue: PersistentMap<Any?, Any?>
            val modification: Int
            synchronized(StateMapLocks.sync) {
                val currentMap = Snapshots.current(current) as StateMapRecord
                currentValue = currentMap.map
                modification = currentMap.modification
            }
            val newValue = currentValue.builder()
            newValue.putAll(from)
            val nextValue = newValue.build()
            if (nextValue == currentValue) {
                return
            }
            val r = current
            val snapshot: SnapshotHandle
            val committed: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                committed = (Snapshots.writableRecord(r, this, snapshot) as StateMapRecord)
                    .tryCommit(modification, nextValue)
            }
            Snapshots.notifyWrite(snapshot, this)
        } while (!committed)
    }

    /**
     * Removing an absent key leaves the map equal and returns null at once. A key mapped to null
     * also returns null, but the map changes, so the commit still runs.
     */
    override fun remove(key: Any?): Any? {
        var previousValue: Any?
        do {
            val currentValue: PersistentMap<Any?, Any?>
            val modification: Int
            synchronized(StateMapLocks.sync) {
                val currentMap = Snapshots.current(current) as StateMapRecord
                currentValue = currentMap.map
                modification = currentMap.modification
            }
            val newValue = currentValue.builder()
            previousValue = newValue.remove(key)
            val nextValue = newValue.build()
            if (nextValue == currentValue) {
                return previousValue
            }
            val r = current
            val snapshot: SnapshotHandle
            val committed: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                committed = (Snapshots.writableRecord(r, this, snapshot) as StateMapRecord)
                    .tryCommit(modification, nextValue)
            }
            Snapshots.notifyWrite(snapshot, this)
        } while (!committed)
        return previousValue
    }

    companion object {
        /** Stores [newValue] only if the record was not modified since [expectedModification] was read. */
        @JvmStatic
        fun StateMapRecord.tryCommit(
            expectedModification: Int,
            newValue: PersistentMap<Any?, Any?>,
        ): Boolean {
            // Compare-and-set on modification: the map is stored and the counter incremented only
            // when the counter still equals the value the caller read. Otherwise the record is
            // left untouched.
            return synchronized(StateMapLocks.sync) {
                if (modification == expectedModification) {
                    map = newValue
                    // Increment the modification count
                    modification++
                    true
                } else {
                    false
                }
            }
        }
    }
}
