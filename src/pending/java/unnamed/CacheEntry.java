/*
 * Caches one computed value together with the dependency set it read, and decides whether that
 * value still holds for a given StateChange. isValid compares the stored version and revision with
 * the state; only when they differ does it call computeHash and compare the result with
 * dependencyHash. computeHash walks the dependency set's packed control words and reads a snapshot
 * of each dependency flagged 1. It expands nested CacheOwner entries into their own dependencies,
 * and it brackets the walk with begin and end calls on the current recorder's observers.
 */
package unnamed;

public final class CacheEntry extends CacheEntryBase {

    /**
     * Marks an entry with no computed value, so a cached null stays distinct from an empty entry;
     * isValid rejects any entry still holding UNSET.
     */
    public static final Object UNSET = new Object();
    public long version;
    public int revision;
    public int dependencyHash;
    public DependencySet dependencies;
    public Object value;

    public CacheEntry(long key) {
        super(key);
        DependencySet set = Defaults3.defaultInstance;
        set.getClass();
        this.dependencies = set;
        this.value = UNSET;
    }

    @Override
    public final void copyFrom(CacheEntryBase other) {
        other.getClass();
        CacheEntry that = (CacheEntry) other;
        this.dependencies = that.dependencies;
        this.value = that.value;
        this.dependencyHash = that.dependencyHash;
    }

    public final boolean isValid(CacheOwner owner, StateChange state) {
        Object lock = AppStateStore2.LOCK;
        boolean valid = true;
        boolean replayed = false;

        synchronized (lock) {
            long currentKey = state.getVersion();
            if (version != currentKey || revision != state.getRevision()) {
                replayed = true;
            }
        }

        // The entry is invalid when nothing is cached, or when it is stale and the recomputed hash
        // differs; a stale entry whose hash still matches is kept.
        if (value == UNSET || replayed && dependencyHash != computeHash(owner, state)) {
            valid = false;
        }

        // Storing the current version and revision lets later calls with the same state skip
        // computeHash.
        if (valid && replayed) {
            synchronized (lock) {
                version = state.getVersion();
                revision = state.getRevision();
            }
        }
        return valid;
    }

    public final int computeHash(CacheOwner owner, StateChange state) {
        DependencySet deps;
        synchronized (AppStateStore2.LOCK) {
            deps = dependencies;
        }

        // An empty set hashes to 7, the same seed the loop starts from.
        if (deps.size == 0) return 7;

        InputCommandQueue replayQueue = RememberHelper.currentRecorder();
        Object[] items = replayQueue.items;
        int n = replayQueue.size;
        // Every observer gets begin here and end in the finally block, even when resolving a
        // dependency throws.
        for (int i = 0; i < n; i++) {
            ((Observer) items[i]).begin();
        }
        try {
            Object[] dValues = deps.values;
            int[] dFlags = deps.flags;
            long[] dCtrl = deps.hashes;
            // Each long packs eight control bytes, and lastCtrl is the index of the last group;
            // with fewer than two words it is negative, nothing is scanned and the hash stays 7.
            int lastCtrl = dCtrl.length - 2;
            int hash = 7;

            if (lastCtrl >= 0) {
                int ci = 0;
                while (true) {
                    long group = dCtrl[ci];
                    long enable = ~group << 7;
                    // A group is skipped only when none of its eight bytes has the high bit clear,
                    // so no occupied slot is passed over.
                    if ((enable & group & 0x8080808080808080L) != 0x8080808080808080L) {
                        // This gives 8 for each group before lastCtrl and 7 for the last; with
                        // three words lastCtrl is 1, so group 0 scans 8 slots and group 1 scans 7,
                        // then the loop stops.
                        int iCtrl = 8 - (~(ci - lastCtrl) >>> 31);
                        for (int iSlot = 0; iSlot < iCtrl; iSlot++) {
                            // A control byte below 128 marks an occupied slot at index group times
                            // 8 plus the byte position; only slots flagged 1 add to the hash.
                            if ((group & 0xFF) < 128) {
                                int slot = (ci << 3) + iSlot;
                                Object value = dValues[slot];
                                int anchor = dFlags[slot];
                                CacheNode node = (CacheNode) value;
                                if (anchor == 1) {
                                    CacheEntryBase change;
                                    if (node instanceof CacheOwner) {
                                        CacheOwner nestedOwner = (CacheOwner) node;
                                        // A nested owner is resolved against this state first, and
                                        // the identity of each occupied dependency in its result
                                        // is mixed into the hash.
                                        CacheEntry resolvedCached = nestedOwner.resolveEntry((CacheEntry) AppStateStore2.readSnapshot(nestedOwner.key, state), state, false, nestedOwner.flags);
                                        change = resolvedCached;
                                        DependencySet cachedDeps = resolvedCached.dependencies;
                                        Object[] cdValues = cachedDeps.values;
                                        long[] cdCtrl = cachedDeps.hashes;
                                        int lastCdCtrl = cdCtrl.length - 2;

                                        if (lastCdCtrl >= 0) {
                                            int j = 0;
                                            while (true) {
                                                long cdGroup = cdCtrl[j];
                                                long cdEnable = ~cdGroup << 7;
                                                if ((cdEnable & cdGroup & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    int iCdCtrl = 8 - (~(j - lastCdCtrl) >>> 31);
                                                    for (int m = 0; m < iCdCtrl; m++) {
                                                        if ((cdGroup & 0xFF) < 128) {
                                                            Object cdValue = cdValues[(j << 3) + m];
                                                            cdValue = (CacheNode) cdValue;
                                                            hash = (31 * hash) + System.identityHashCode(cdValue);
                                                        }
                                                        cdGroup >>= 8;
                                                    }
                                                    if (iCdCtrl != 8) break;
                                                }
                                                if (j == lastCdCtrl) break;
                                                j++;
                                            }
                                        }
                                    } else {
                                        change = AppStateStore2.readSnapshot(node.key(), state);
                                    }
                                    // For a plain dependency with one record, the result is 31 *
                                    // (31 * 7 + identity) + key hash.
                                    hash = (31 * hash) + System.identityHashCode(change);
                                    hash = (31 * hash) + Long.hashCode(change.key);
                                }
                            }
                            group >>= 8;
                        }
                        if (iCtrl != 8) break;
                    }
                    if (ci == lastCtrl) break;
                    ci++;
                }
            }
            return hash;
        } finally {
            Object[] endItems = replayQueue.items;
            int endN = replayQueue.size;
            for (int k = 0; k < endN; k++) {
                ((Observer) endItems[k]).end();
            }
        }
    }
}
