/*
 * Pairs encoded bytes with their metadata and a flag telling whether they are compressed; the
 * array is kept as passed.
 */
package unnamed;

public final class EncodedPayload {
    public final byte[] bytes;
    public final boolean isCompressed;
    public final Metadata2 metadata;

    public EncodedPayload(Metadata2 metadata, byte[] bytes, boolean isCompressed) {
        this.metadata = metadata;
        this.bytes = bytes;
        this.isCompressed = isCompressed;
    }
}
