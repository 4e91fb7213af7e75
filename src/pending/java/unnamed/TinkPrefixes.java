/*
 * Sets up converters for the XAesGcm key type and maps its variants. The writers are keyed by the
 * parameters and key-data classes and the readers by the shared type URL, each backed by its own
 * ProtoConverter variant. The two static methods map the TINK and RAW variants to and from output
 * prefix types.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class TinkPrefixes {
    public static final ParametersWriter tinkKeyFactory;
    public static final ParametersReader xAesGcmKeyFactory;
    public static final KeyWriter tinkPrefixFactory;
    public static final KeyReader xAesGcmPrefixFactory;

    static {
        // One type URL feeds both readers, so parameters and keys parse under the same identifier.
        TypeUrlBytes typeUrl = AsciiBytes.fromString("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        Class<XAesGcmConfig> tinkKeyClass = XAesGcmConfig.class;
        ProtoConverter tinkKeyParser = new ProtoConverter((byte) 3);
        tinkKeyFactory = new ParametersWriter(tinkKeyClass, tinkKeyParser);
        ProtoConverter xAesGcmKeyParser = new ProtoConverter((byte) 4);
        xAesGcmKeyFactory = new ParametersReader(typeUrl, xAesGcmKeyParser);
        Class<XAesGcmKeyData> tinkPrefixClass = XAesGcmKeyData.class;
        ProtoConverter tinkPrefixParser = new ProtoConverter((byte) 5);
        tinkPrefixFactory = new KeyWriter(tinkPrefixClass, tinkPrefixParser);
        ProtoConverter xAesGcmPrefixParser = new ProtoConverter((byte) 6);
        xAesGcmPrefixFactory = new KeyReader(typeUrl, xAesGcmPrefixParser);
    }

    /**
     * Variants other than TINK and RAW go to TinkSerializers.failGeneralSecurity with this message
     * prefix.
     */
    public static kd8 serializePrefixType(NamedMarker variant) {
        if (variant == NamedMarker.TINK_VARIANT) {
            return kd8.TINK;
        }
        if (variant == NamedMarker.RAW_VARIANT) {
            return kd8.RAW;
        }
        TinkSerializers.failGeneralSecurity(variant, "Unable to serialize variant: ");
        return null;
    }

    public static NamedMarker parsePrefixType(
                    kd8 outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return NamedMarker.TINK_VARIANT;
            case RAW:
                return NamedMarker.RAW_VARIANT;
            // Any other prefix type throws and reports its numeric value from getNumber.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
