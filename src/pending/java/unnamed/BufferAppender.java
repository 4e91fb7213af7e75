/*
 * Merges the payloads of several packets into this packet's buffer. The first packet merged sets
 * startTimestamp and can set flags to 1, and each merge records that packet's startTimestamp in
 * timestamp. clear resets appendCount, which allows a new batch.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferAppender extends Packet {
    public byte maxCount;
    public int appendCount;
    public long timestamp;

    public BufferAppender(int initialBufferLimit) {
        super(initialBufferLimit);
    }

    @Override // unnamed.Packet
    public final void clear() {
        super.clear();
        // Resetting the count re-enables the first-append path in appendFrom.
        this.appendCount = 0;
    }

    public final boolean appendFrom(Packet other) {
        MiscUtils2.checkCondition(!other.hasFlag(1073741824));
        MiscUtils2.checkCondition(!other.hasFlag(268435456));
        MiscUtils2.checkCondition(!other.hasFlag(4));
        // The limits are only checked once something is appended, so the first packet is accepted
        // whatever maxCount or its size.
        if (hasAppended()) {
            if (this.appendCount >= this.maxCount) {
                return false;
            }
            ByteBuffer otherBuffer = other.buffer;
            if (otherBuffer != null) {
                Buffer buffer = this.buffer;
                // Rejects the packet if the bytes written so far plus its remaining bytes would
                // exceed 3072000.
                if (buffer != null && buffer.position() + otherBuffer.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int i = this.appendCount;
        this.appendCount = i + 1;
        // Only the first packet of a batch supplies startTimestamp and flag 1.
        if (i == 0) {
            this.startTimestamp = other.startTimestamp;
            if (other.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer otherBuffer2 = other.buffer;
        if (otherBuffer2 != null) {
            ensureCapacity(otherBuffer2.remaining());
            this.buffer.put(otherBuffer2);
        }
        this.timestamp = other.startTimestamp;
        return true;
    }

    public final boolean hasAppended() {
        return this.appendCount > 0;
    }
}
