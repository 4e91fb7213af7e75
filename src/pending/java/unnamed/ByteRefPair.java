/*
 * Pairs a Ping payload with a size code kept as its low byte.
 */
package unnamed;

public final class ByteRefPair {
    public final byte sizeCode;
    public final Ping payload;

    public ByteRefPair(int sizeCode, Ping payload) {
        this.sizeCode = (byte) sizeCode;
        this.payload = payload;
    }
}
