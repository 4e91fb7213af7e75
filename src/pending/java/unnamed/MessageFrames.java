/*
 * Builds five-byte frame headers: one flag byte, 0 for uncompressed or 1 for compressed, then the
 * length as a big-endian int. For example, uncompressedHeader(3) yields 00 00 00 00 03.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class MessageFrames {
    public static final ByteData EMPTY_FRAME = ByteData.wrap(new byte[0]);

    public static final ByteData uncompressedHeader(int i) {
        return ByteData.wrap(
                ByteBuffer.allocate(5).put((byte) 0).putInt(i).array());
    }

    public static final ByteData compressedHeader(int i) {
        return ByteData.wrap(
                ByteBuffer.allocate(5).put((byte) 1).putInt(i).array());
    }
}
