/*
 * Builds a RegistrySnapshot from an EntryRegistry by scanning the slot arrays of its callbacks
 * map. Each live int key goes into intList, and each stored entry becomes a ResolvedEntry in
 * entryList, with its first part converted through callbackPair.onSuccess. Keys 0 and
 * timeoutMillis are added when the map lacks them, and the key list is sorted before the snapshot
 * is made with the registry's timeoutMillis.
 */
package unnamed;

import java.util.Arrays;

public final class MapBuilder implements ComponentFactory {
    public final EntryRegistry builder;

    public MapBuilder(EntryRegistry entryRegistry) {
        this.builder = entryRegistry;
    }

    @Override
    public final RegistrySnapshot create(CallbackPair callbackPair) {
        EntryRegistry entryRegistry = this.builder;
        qo7 intList = new qo7(entryRegistry.callbacks.size + 2);
        AbstractIntKeyMap abstractIntKeyMap = entryRegistry.callbacks;
        EntryList entryList = new EntryList(abstractIntKeyMap.size);
        int[] keys = abstractIntKeyMap.keys;
        Object[] values = abstractIntKeyMap.values;
        long[] control = abstractIntKeyMap.control;
        // Each long in control packs the one-byte states of eight slots, so slot index is group *
        // 8 + slot. Scanning stops at index control.length - 2, which means the final long is
        // never read, and a control array shorter than two longs skips the scan entirely.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // Groups whose control bytes are all empty or deleted are skipped.
                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                    // Before lastGroup, group - lastGroup is negative, so its complement has sign
                    // bit 0 and all 8 slots are read. On lastGroup the difference is 0, its
                    // complement -1 gives 1, and only 7 slots are read. For example, with
                    // lastGroup 1, group 0 reads 8 slots and group 1 reads 7.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte of word is the current slot's state, and a value below 128
                        // marks a slot holding a key; the shift by 8 below brings the next slot's
                        // byte down.
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            RegistryEntry registryEntry = (RegistryEntry) values[index];
                            intList.a(key);
                            entryList.put(key, new ResolvedEntry((ResolvedTarget) callbackPair.onSuccess.invoke(registryEntry.first), (EntryOptions) registryEntry.second));
                        }
                        word >>= 8;
                    }
                    // A group of fewer than 8 slots can only be lastGroup, so the scan ends here.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        if (!abstractIntKeyMap.containsKey(0)) {
            // Insert 0 at the front of the list.
            int size = intList.b;
            if (size >= 0) {
                intList.b(size + 1);
                int[] content = intList.a;
                int currentSize = intList.b;
                if (currentSize != 0) {
                    ArrayUtil.copyInto(1, 0, currentSize, content, content);
                }
                content[0] = 0;
                intList.b++;
            } else {
                AppUtils7.throwIndexOutOfBounds("Index must be between 0 and size");
                throw null;
            }
        }
        // This makes timeoutMillis always appear among the snapshot's keys, whether or not the map
        // holds it.
        if (!abstractIntKeyMap.containsKey(entryRegistry.timeoutMillis)) {
            intList.a(entryRegistry.timeoutMillis);
        }
        int finalSize = intList.b;
        if (finalSize != 0) {
            int[] content = intList.a;
            content.getClass();
            // Only the first finalSize ints of the array are sorted, so spare capacity beyond them
            // is left untouched; keys 5, 0, 3 become 0, 3, 5.
            Arrays.sort(content, 0, finalSize);
        }
        return new RegistrySnapshot(intList, entryList, entryRegistry.timeoutMillis, EntryMode.DEFAULT);
    }
}
