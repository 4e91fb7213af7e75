/*
 * Shared constants built once in the static initializer: a converter between HashAlgorithm and
 * HashTypeProto for SHA256, SHA384 and SHA512, a zero-length byte array, and a one-byte array
 * holding zero.
 */
package unnamed;

public abstract class DigestSettings implements PrimitiveSpec {
    public static final EnumConverter HASH_TYPES;
    public static final byte[] EMPTY_BYTES;
    public static final byte[] ZERO_BYTE;

    static {
        FipsStatus fipsStatus = FipsStatus.ALGORITHM_NOT_FIPS;
        EnumConverterBuilder builder = EnumConverter.builder();
        builder.add(HashAlgorithm.SHA256, HashTypeProto.SHA256);
        builder.add(HashAlgorithm.SHA384, HashTypeProto.SHA384);
        builder.add(HashAlgorithm.SHA512, HashTypeProto.SHA512);
        HASH_TYPES = builder.build();
        EMPTY_BYTES = new byte[0];
        ZERO_BYTE = new byte[]{0};
    }
}
