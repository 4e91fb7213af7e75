/*
 * Single method that returns a default instance for the implementing type.
 */
package unnamed;

public interface ProtoDefaultProvider {
    public com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType();
}
