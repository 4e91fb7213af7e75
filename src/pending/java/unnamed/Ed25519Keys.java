/*
 * Static holder that builds the Ed25519 key type descriptors, a serializer and a parser once, when
 * the class is first initialized.
 */
package unnamed;

public abstract class Ed25519Keys {
    public static final KeyTypeInfo signerKeyType;
    public static final KeyTypeInfo verifierKeyType;
    public static final PrivateKeyType privateKeyType;
    public static final ConverterCall publicKeyType;
    public static final KeySerializer keySerializer;
    public static final KeyParser keyParser;

    static {
        signerKeyType = new KeyTypeInfo(SignerKeyProto.class, SignerPublicKeyProto.class, new KeyConverter((byte) 27));

        verifierKeyType = new KeyTypeInfo(VerifierKeyProto.class, VerifierPublicKeyProto.class, new KeyConverter((byte) 28));

        SignerRegistry.register();

        // Both key types are identified by Tink type URLs; publicKeyType also takes the verifier
        // public key class and the ASYMMETRIC_PUBLIC kind.
        privateKeyType = new PrivateKeyType("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");

        KeyKind asymmetricPublicKey = KeyKind.ASYMMETRIC_PUBLIC;

        VerifierRegistry.register();

        publicKeyType = new ConverterCall("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", VerifierPublicKeyProto.class, asymmetricPublicKey);

        keySerializer = new KeySerializer();

        keyParser = new KeyParser();
    }
}
