/*
 * Looks up int keys in an open-addressing table kept in parallel arrays. keys and values share a
 * slot index, and control packs one byte per slot, eight to a long, where a byte below 128 marks a
 * filled slot. containsKey and get both go through findSlot, which probes eight control bytes at a
 * time from a start chosen by the hash. equals, hashCode and toString walk every control word but
 * the last and read only the slots whose byte is below 128. Subclasses must keep the arrays, mask
 * and size consistent, since mask wraps every slot index with &.
 */
package unnamed;

public abstract class AbstractIntKeyMap {

    public int[] keys;
    public Object[] values;
    public long[] control;
    public int mask;
    public int size;

    public final boolean containsKey(int key) {
        return findSlot(key) >= 0;
    }

    public final Object get(int key) {
        int slot = findSlot(key);
        return (slot >= 0) ? this.values[slot] : null;
    }

    /**
     * Returns the slot index (>= 0) if the key is present, -1 otherwise.
     */
    private int findSlot(int key) {
        // The multiply and the xor-shift mix the key's bits. The low seven bits become the tag,
        // which fits a control byte below 128, and the bits above them, once masked, pick the
        // first slot.
        int hashValue = Integer.hashCode(key);
        int spread = hashValue * 0xcc9e2d51;
        int spread2 = spread ^ (spread << 16);
        int tag = spread2 & 0x7F;
        int mask = this.mask;
        int offset = (spread2 >>> 7) & mask;
        int probeStep = 0;

        while (true) {
            long[] ctrl = this.control;
            // Reads eight control bytes starting at any slot, not only at a word boundary. The
            // current word is shifted right by the byte offset and its top bytes are filled from
            // the following word, so control needs a word after the one that holds offset.
            long group = ctrl[offset >> 3] >>> ((offset & 7) << 3);
            long nextGroup = ctrl[(offset >> 3) + 1] << (64 - ((offset & 7) << 3));
            // Java uses only the low six bits of a long shift count, so when the bit shift s =
            // (offset & 7) * 8 is 0, the shift by 64 leaves the whole next word in place. -s >> 63
            // is 0 when s is 0 and all ones otherwise, which drops that word only when it is not
            // needed.
            group |= nextGroup & (-(long) ((offset & 7) << 3)) >> 63;

            // Broadcasts the tag into all eight bytes. The XOR leaves a zero byte wherever the
            // control byte equals the tag, and the subtract-and-mask step sets the top bit of such
            // bytes. A byte just above a real match can be flagged too, so each candidate's key is
            // still compared.
            long m = 0x0101010101010101L * tag;
            long match = group ^ m;
            long emptyMask = match - 0x0101010101010101L;
            long possibleMatches = (~match) & emptyMask & 0x8080808080808080L;

            while (possibleMatches != 0) {
                // Trailing zeros divided by 8 give the byte's position in the window, and adding
                // offset and masking turns that into a slot that wraps past the end. For example,
                // offset 62, byte 3 and mask 63 give slot 1.
                int bitIndex = (Long.numberOfTrailingZeros(possibleMatches) >> 3) + offset;
                int slot = bitIndex & mask;
                if (this.keys[slot] == key) {
                    return slot;
                }
                possibleMatches &= (possibleMatches - 1);
            }

            // If there's an empty slot in this group, key is definitely not present
            if ((group & (~group << 6) & 0x8080808080808080L) == 0) {
                // The test above counts a byte as empty when its bit 7 is set and bit 1 is clear.
                // With none in the window, the step grows by 8 each round, so the start moves by
                // 8, then 16, then 24: with mask 63 it goes 5, 13, 29, 53. The loop ends only
                // through a return.
                probeStep += 8;
                offset = (offset + probeStep) & mask;
                continue;
            }
            return -1;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AbstractIntKeyMap)) return false;

        AbstractIntKeyMap otherMap = (AbstractIntKeyMap) other;
        if (otherMap.size != this.size) return false;

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.control;
        int groups = ctrl.length - 2;

        for (int group = 0; group <= groups; group++) {
            long g = ctrl[group];
            if ((~g << 7 & g & -9187201950435737472L) == -9187201950435737472L) continue;

            // gap is 1 only when group equals groups, so the final visited word checks 7 bytes
            // instead of 8. For example, with 10 control words, words 0 to 7 read 8 bytes each and
            // word 8 reads 7.
            int gap = ~(group - groups) >>> 31;
            int size = 8 - gap;

            for (int k = 0; k < size; ++k) {
                if ((g & 0xFF) < 128) {
                    int idx = (group << 3) + k;
                    int key = keys[idx];
                    Object value = values[idx];

                    if (value == null) {
                        // A stored null matches only if the other map holds the key with a null
                        // value too. containsKey tells that case apart from an absent key, for
                        // which get also returns null.
                        if (otherMap.get(key) != null || !otherMap.containsKey(key)) {
                            return false;
                        }
                    } else {
                        if (!value.equals(otherMap.get(key))) {
                            return false;
                        }
                    }
                }
                g >>= 8;
            }

            if (size != 8) return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.control;
        int groups = ctrl.length - 2;

        for (int group = 0; group <= groups; group++) {
            long g = ctrl[group];
            if ((~g << 7 & g & -9187201950435737472L) == -9187201950435737472L) continue;

            int gap = ~(group - groups) >>> 31;
            int size = 8 - gap;

            for (int k = 0; k < size; ++k) {
                if ((g & 0xFF) < 128) {
                    int key = keys[(group << 3) + k];
                    Object value = values[(group << 3) + k];
                    int keyHash = Integer.hashCode(key);
                    // Each entry adds key ^ valueHash, and a sum does not depend on slot order, so
                    // equal maps with different layouts hash alike. For example, key 3 with value
                    // hash 5 adds 6, and a null value adds just the key.
                    sum += keyHash ^ (value != null ? value.hashCode() : 0);
                }
                g >>= 8;
            }

            if (size != 8) return sum;
        }
        return sum;
    }

    @Override
    public final String toString() {
        if (this.size == 0) return "{}";

        StringBuilder sb = new StringBuilder("{");
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.control;
        int groups = ctrl.length - 2;
        int count = 0;

        for (int group = 0; group <= groups; group++) {
            long g = ctrl[group];
            if ((~g << 7 & g & -9187201950435737472L) == -9187201950435737472L) continue;

            int gap = ~(group - groups) >>> 31;
            int size = 8 - gap;

            for (int k = 0; k < size; ++k) {
                if ((g & 0xFF) < 128) {
                    int key = keys[(group << 3) + k];
                    Object value = values[(group << 3) + k];
                    sb.append(key).append("=");
                    // A value that is the map itself prints as (this) instead of recursing. No
                    // comma follows the size-th entry, which gives output such as {1=a, 2=b}.
                    sb.append(value == this ? "(this)" : value);
                    ++count;
                    if (count < this.size) {
                        sb.append(", ");
                    }
                }
                g >>= 8;
            }

            if (size != 8) break;
        }
        return sb.append('}').toString();
    }
}
