/*
 * Fixed 8192-byte buffer segment with a read position and a write limit, linked into a circular
 * doubly linked list through next and prev. push and pop splice segments into and out of that
 * list. share hands out a view over the same array. writeTo moves unread bytes into an owning
 * segment, compacting it first when its tail lacks room.
 */
package unnamed;

public final class Segment {
    public Segment next;
    public Segment prev;
    public final byte[] data;
    /**
     * Only an owner segment may receive bytes through writeTo; shared views are created with owner
     * set to false.
     */
    public final boolean owner;
    /**
     * Once this is true, writeTo refuses to compact the segment when it is the target.
     */
    public boolean shared;
    public int pos;
    public int limit;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    // Unlinks this segment from its circular list and returns its successor, or null if it was the only one
    public final Segment pop() {
        // For a single segment, next is the segment itself, so the result is null.
        Segment n = next;
        Segment result = n == this ? null : n;
        Segment p = prev;
        p.getClass();
        p.next = next;
        Segment following = next;
        following.getClass();
        following.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    // Push a segment into the chain after this segment
    public final void push(Segment segment) {
        segment.getClass();
        segment.prev = this;
        // This segment must already be linked: a null next makes getClass throw.
        segment.next = next;
        Segment n = next;
        n.getClass();
        n.prev = segment;
        next = segment;
    }

    // Return a shared copy of this segment
    public final Segment share() {
        shared = true;
        int pos = this.pos;
        int limit = this.limit;
        // The view starts with this segment's current pos and limit but moves them independently
        // afterwards.
        return new Segment(data, pos, limit, true, false);
    }

    // Move byteCount bytes from this segment into the given one, compacting it first if needed
    public final void writeTo(Segment buffer, int byteCount) {
        buffer.getClass();
        if (buffer.owner) {
            int limit = buffer.limit;
            int newLimit = limit + byteCount;
            // Compaction is attempted only when appending would pass the 8192 end of the array.
            if (newLimit > 8192) {
                if (buffer.shared) {
                    Errors.throwOverflow();
                    return;
                }
                int pos = buffer.pos;
                // Example: with pos 4000, limit 8000 and 1000 incoming bytes, newLimit is 9000,
                // which exceeds 8192, but 9000 - 4000 = 5000 fits. The 4000 unread bytes move to
                // the front, limit becomes 4000 and pos 0, and the new bytes land at 4000 to 5000.
                if (newLimit - pos > 8192) {
                    Errors.throwOverflow();
                    return;
                }
                byte[] bufferData = buffer.data;
                ArrayUtil.compact(bufferData, bufferData, 0, pos, limit, 2);
                limit = buffer.limit - buffer.pos;
                buffer.limit = limit;
                buffer.pos = 0;
            }
            byte[] bufferData = buffer.data;
            int pos = this.pos;
            // Copies from this.data starting at pos into the target starting at its limit, which
            // is the compacted limit when compaction ran.
            ArrayUtil.copyRange(limit, pos, pos + byteCount, this.data, bufferData);
            buffer.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        // A target that is not an owner throws instead of being written.
        SharedFunctions.throwIllegalState("only owner can write");
    }

    /**
     * A fresh segment owns a new zeroed 8192-byte array, with pos and limit both 0.
     */
    public Segment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }
}
