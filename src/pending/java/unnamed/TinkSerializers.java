/*
 * Converts HMAC, legacy KMS AEAD and legacy KMS envelope AEAD keys and parameters for Tink, to and
 * from the template and keyset-entry protos that carry a type URL, a serialized value and an
 * output prefix type. One class implements all six hook interfaces. The id byte fixed at
 * construction picks the branch inside whichever hook method is called, so behaviour depends on
 * both the id and the hook. Static helpers build exception messages by appending their parts to a
 * prefix, and each of them throws.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class TinkSerializers implements ParamsParserHook, ParamsSerializerHook, AeadKeyFactory, KeySerializerHook, RequestCreator, KeyParserHook {
    /**
     * Ids named by a case act only in that method: 0, 12 and 13 in extractKeyData, 1 and 15 in
     * serializeParameters, 3, 17 and 21 in serializeKey, 4 and 18 in parseKey, and 2 and 16 in
     * create. Any other id falls to the method's default branch.
     */
    public final byte id;

    public TinkSerializers(byte id) {
        this.id = id;
    }

    /**
     * Parts are appended as prefix, first, middle, second with no separators, so prefix "size ",
     * 3, " > ", 5 gives "size 3 > 5". The method never returns normally.
     */
    public static void throwArgumentIntObjectInt(int first, int second, Object middle, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(middle).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNullSubfield(int index, Object source) {
        String message = "Source subfield " + index + " is present but null: " + source;
        throw new IllegalStateException(message);
    }

    /**
     * Parts are appended back to back after the prefix, so any spacing must already be inside
     * them.
     */
    public static void throwStateThreeParts(Object first, Object second, Object third, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void throwArgumentTwoParts(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwStateOnePart(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Here the prefix comes first in the parameter list, followed by the int index and the two
     * objects, appended in that order.
     */
    public static void throwArgumentIntTwoParts(String prefix, int index, Object first, Object second) {
        String message = new StringBuilder(prefix).append(index).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwArgumentFourParts(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The throwable becomes the cause of the RuntimeException, which keeps its stack trace
     * reachable.
     */
    public static void wrapUnchecked(Throwable e) {
        throw new RuntimeException(e);
    }

    /**
     * GeneralSecurityException is checked, so it leaves through sneakyThrow, which lets this
     * method throw it without declaring it.
     */
    public static void throwSecurity(Object value, String prefix) {
        throw sneakyThrow(new GeneralSecurityException(new StringBuilder(prefix).append(value).toString()));
    }

    public static void throwStateFourParts(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message);
    }

    public static void throwTinkBug(Throwable e) {
        throw new TinkBugException(e);
    }

    public static void throwArgumentFourValues(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public boolean isEnabled() {
        // Answers false for every id.
        return false;
    }

    @Override
    public Object extractKeyData(BaseState2 key) {
        // Id 0 converts an HmacSecretKey through KeyFactory2.fromHmacParams. Ids 12 and 13 pass
        // the key URI, or the KEK URI for envelope keys, to KmsClientLookup.lookup. Any other id
        // hands a KeyHandleWrapper to KeyFactory2.fromProtoKey. A key of the wrong type fails the
        // cast with ClassCastException.
        switch (this.id) {
            case 0:
                return KeyFactory2.fromHmacParams((HmacSecretKey) key);
            case 12:
                KmsClientLookup.lookup(((KmsAeadKeyHandle) key).getParams().getKeyUri());
                throw null;
            case 13:
                KmsClientLookup.lookup(((KmsEnvelopeKeyHandle) key).getParams().getKekUri());
                throw null;
            default:
                return KeyFactory2.fromProtoKey((KeyHandleWrapper) key);
        }
    }

    @Override
    public MultiTypeHolder serializeParameters(KeyParams keyParams) throws GeneralSecurityException {
        // Each branch builds a template from a type URL, a serialized format message and an output
        // prefix derived from the variant, then wraps it with MultiTypeHolder.fromProvider. Id 1
        // handles HMAC, 15 legacy KMS AEAD, and any other id legacy KMS envelope parameters.
        switch (this.id) {
            case 1:
                HmacParams hmacParams = (HmacParams) keyParams;
                KeyTemplateProtoBuilder template = KeyTemplateProto.newBuilder();
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                HmacKeyFormatProtoBuilder format = HmacKeyFormatProto.newBuilder();
                HmacParamsProtoBuilder paramsProto = HmacParamsProto.newBuilder();
                // The HMAC format nests tag size and hash in a params message, with the key size
                // beside it. Hash and variant go through the same HmacEnumMaps tables that create
                // and parseKey use in reverse.
                paramsProto.setTagSize(hmacParams.tagSize);
                paramsProto.setHash((HashTypeProto) HmacEnumMaps.hashes.toProto(hmacParams.hashType));
                format.setParams((HmacParamsProto) paramsProto.build());
                format.setKeySize(hmacParams.keySize);
                template.setValue(((HmacKeyFormatProto) format.build()).toByteString());
                template.setOutputPrefixType((kd8) HmacEnumMaps.variants.toProto(hmacParams.variant));
                return MultiTypeHolder.fromProvider((KeyTemplateProto) template.build());
            case 15:
                LegacyKmsAeadParams kmsParams = (LegacyKmsAeadParams) keyParams;
                KeyTemplateProtoBuilder kmsTemplate = KeyTemplateProto.newBuilder();
                kmsTemplate.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                KmsAeadKeyFormatProtoBuilder kmsFormat = KmsAeadKeyFormatProto.newBuilder();
                // A KMS AEAD format carries only the key URI.
                kmsFormat.setKeyUri(kmsParams.getKeyUri());
                kmsTemplate.setValue(((KmsAeadKeyFormatProto) kmsFormat.build()).toByteString());
                kmsTemplate.setOutputPrefixType(KmsAeadVariants.toOutputPrefix(kmsParams.getVariant()));
                return MultiTypeHolder.fromProvider((KeyTemplateProto) kmsTemplate.build());
            default:
                LegacyKmsEnvelopeParams envelopeParams = (LegacyKmsEnvelopeParams) keyParams;
                KeyTemplateProtoBuilder envelopeTemplate = KeyTemplateProto.newBuilder();
                envelopeTemplate.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                envelopeTemplate.setValue(KmsEnvelopeConversions.toFormat(envelopeParams).toByteString());
                envelopeTemplate.setOutputPrefixType(KmsEnvelopeConversions.toOutputPrefix(envelopeParams.getVariant()));
                return MultiTypeHolder.fromProvider((KeyTemplateProto) envelopeTemplate.build());
        }
    }

    @Override
    public KeysetKeyEntry serializeKey(BaseState2 key) throws GeneralSecurityException {
        // Ids 3, 17 and 21 build an entry from a type URL, a serialized key proto, a key material
        // kind, an output prefix and the key's id requirement. Any other id returns the
        // KeysetKeyEntry held by a KeyHandleWrapper after passing it to
        // KeyHandleWrapper.validateKey.
        switch (this.id) {
            case 3:
                SurfaceDefaults registry = SurfaceDefaults.SECRET_ACCESS;
                HmacSecretKey hmacKey = (HmacSecretKey) key;
                HmacKeyProtoBuilder keyProto = HmacKeyProto.newBuilder();
                HmacParams params = hmacKey.getParams();
                HmacParamsProtoBuilder paramsProto = HmacParamsProto.newBuilder();
                paramsProto.setTagSize(params.tagSize);
                paramsProto.setHash((HashTypeProto) HmacEnumMaps.hashes.toProto(params.hashType));
                keyProto.setParams((HmacParamsProto) paramsProto.build());
                // The secret bytes are read by handing SurfaceDefaults.SECRET_ACCESS to
                // toByteArray, then copied into the proto. The key size is not written separately,
                // because parseKey takes it from the length of the key value, so 32 stored bytes
                // read back as key size 32.
                byte[] keyBytes = hmacKey.getKeyBytes().toByteArray(registry);
                keyProto.setKeyValue(ByteChunk.copyFrom(keyBytes, 0, keyBytes.length));
                return KeysetKeyEntry.create("type.googleapis.com/google.crypto.tink.HmacKey", ((HmacKeyProto) keyProto.build()).toByteString(), KeyMaterialKind.SYMMETRIC, (kd8) HmacEnumMaps.variants.toProto(hmacKey.getParams().variant), hmacKey.getIdRequirement());
            case 17:
                KmsAeadKeyHandle kmsKey = (KmsAeadKeyHandle) key;
                KmsAeadKeyProtoBuilder kmsKeyProto = KmsAeadKeyProto.newBuilder();
                KmsAeadKeyFormatProtoBuilder kmsFormat = KmsAeadKeyFormatProto.newBuilder();
                kmsFormat.setKeyUri(kmsKey.getParams().getKeyUri());
                kmsKeyProto.setParams((KmsAeadKeyFormatProto) kmsFormat.build());
                // KMS keys are marked REMOTE, and their proto holds only the format with the key
                // URI, so the entry carries no key bytes.
                return KeysetKeyEntry.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((KmsAeadKeyProto) kmsKeyProto.build()).toByteString(), KeyMaterialKind.REMOTE, KmsAeadVariants.toOutputPrefix(kmsKey.getParams().getVariant()), kmsKey.getIdRequirement());
            case 21:
                KmsEnvelopeKeyHandle envelopeKey = (KmsEnvelopeKeyHandle) key;
                KmsEnvelopeKeyProtoBuilder envelopeKeyProto = KmsEnvelopeKeyProto.newBuilder();
                envelopeKeyProto.setParams(KmsEnvelopeConversions.toFormat(envelopeKey.getParams()));
                return KeysetKeyEntry.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ((KmsEnvelopeKeyProto) envelopeKeyProto.build()).toByteString(), KeyMaterialKind.REMOTE, KmsEnvelopeConversions.toOutputPrefix(envelopeKey.getParams().getVariant()), envelopeKey.getIdRequirement());
            default:
                // The entry object held by the wrapper is returned itself, not rebuilt.
                KeysetKeyEntry entry = ((KeyHandleWrapper) key).keyInfo;
                KeyHandleWrapper.validateKey(entry);
                return entry;
        }
    }

    @Override
    public BaseState2 parseKey(SessionProvider session) {
        // The whole body sits inside a catch of Throwable that rethrows through sneakyThrow. This
        // lets the GeneralSecurityExceptions raised below leave the method even though it declares
        // no checked exception.
        try {
            KeysetKeyEntry keyEntry;
            BaseState2 key = null;
            switch (this.id) {
                case 4:
                    SurfaceDefaults registry = SurfaceDefaults.SECRET_ACCESS;
                    keyEntry = (KeysetKeyEntry) session;
                    // On a type URL that isn't the HMAC one, the message goes to kd0.p and the
                    // method then returns key, which is still null.
                    if (keyEntry.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                        try {
                            // The key proto is parsed from the entry's stored bytes with l54.a(),
                            // and only version 0 is accepted.
                            HmacKeyProto keyProto = HmacKeyProto.parseFrom(keyEntry.getParameters(), l54.a());
                            if (keyProto.getVersion() == 0) {
                                EventLogger builder = HmacParams.builder();
                                // The key size comes from the length of the stored key value,
                                // matching what serializeKey writes.
                                builder.keySize = keyProto.getKeyValue().size();
                                builder.tagSize = keyProto.getParams().getTagSize();
                                builder.hashType = (HmacHashKind) HmacEnumMaps.hashes.fromProto(keyProto.getParams().getHash());
                                builder.variant = (HmacVariant) HmacEnumMaps.variants.fromProto(keyEntry.getOutputPrefixType());
                                HmacParams params = builder.build();
                                InputConnectionRefs keyBuilder = HmacSecretKey.builder();
                                keyBuilder.setParams(params);
                                keyBuilder.setKeyBytes(TaggedHolder.ofSecretBytes(keyProto.getKeyValue().toByteArray(), registry));
                                keyBuilder.setIdRequirement(keyEntry.getIdRequirement());
                                key = keyBuilder.build();
                            } else {
                                // The catch below takes only parse and argument errors, so this
                                // exception passes it and is rethrown unchanged by the outer
                                // catch.
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                        } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                            // Malformed bytes, or an IllegalArgumentException raised while
                            // building, go to CryptoChecks.throwGeneralSecurity with a fixed
                            // message.
                            CryptoChecks.throwGeneralSecurity("Parsing HmacKey failed");
                        }
                    } else {
                        kd0.p("Wrong type URL in call to HmacProtoSerialization.parseKey");
                    }
                    return key;
                case 18:
                    keyEntry = (KeysetKeyEntry) session;
                    if (keyEntry.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                        try {
                            // The key is rebuilt from the URI in the proto's params and the
                            // variant mapped from the entry's output prefix. A parse failure
                            // becomes a GeneralSecurityException that keeps the cause.
                            KmsAeadKeyProto kmsKeyProto = KmsAeadKeyProto.parseFrom(keyEntry.getParameters(), l54.a());
                            if (kmsKeyProto.getVersion() == 0) {
                                key = KmsAeadKeyHandle.create(LegacyKmsAeadParams.create(kmsKeyProto.getParams().getKeyUri(), KmsAeadVariants.fromOutputPrefix(keyEntry.getOutputPrefixType())), keyEntry.getIdRequirement());
                            } else {
                                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + kmsKeyProto);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
                        }
                    } else {
                        kd0.p("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                    }
                    return key;
                default:
                    keyEntry = (KeysetKeyEntry) session;
                    if (keyEntry.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                        try {
                            KmsEnvelopeKeyProto envelopeKeyProto = KmsEnvelopeKeyProto.parseFrom(keyEntry.getParameters(), l54.a());
                            if (envelopeKeyProto.getVersion() == 0) {
                                // KmsEnvelopeConversions.toParams builds the parameters from the
                                // proto's params and the entry's output prefix type, and the id
                                // requirement is copied from the entry.
                                key = KmsEnvelopeKeyHandle.create(KmsEnvelopeConversions.toParams(envelopeKeyProto.getParams(), keyEntry.getOutputPrefixType()), keyEntry.getIdRequirement());
                            } else {
                                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + envelopeKeyProto);
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e2);
                        }
                    } else {
                        kd0.p("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
                    }
                    return key;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public KeyParams create(MultiTypeHolder multiTypeHolder) throws GeneralSecurityException {
        // Parses a template back into parameters: id 2 for HMAC, 16 for legacy KMS AEAD, and any
        // other id for legacy KMS envelope. On a type URL that doesn't match, the URL and a
        // message go to io.sentry.i2.k, and null is then returned.
        switch (this.id) {
            case 2:
                if (multiTypeHolder.getTemplate().getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        HmacKeyFormatProto format = HmacKeyFormatProto.parseFrom(multiTypeHolder.getTemplate().getValue(), l54.a());
                        // Any version other than 0, negative or positive, is rejected. Unlike
                        // parseKey, the key size is read from the format's own field.
                        if (format.getVersion() < 0 || format.getVersion() > 0) {
                            throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.getVersion());
                        }
                        EventLogger builder = HmacParams.builder();
                        builder.keySize = format.getKeySize();
                        builder.tagSize = format.getParams().getTagSize();
                        builder.hashType = (HmacHashKind) HmacEnumMaps.hashes.fromProto(format.getParams().getHash());
                        builder.variant = (HmacVariant) HmacEnumMaps.variants.fromProto(multiTypeHolder.getTemplate().getOutputPrefixType());
                        return builder.build();
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                    }
                } else {
                    io.sentry.i2.k(multiTypeHolder.getTemplate().getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
                    return null;
                }
            case 16:
                if (multiTypeHolder.getTemplate().getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    try {
                        // Only the key URI is read from the format; the variant comes from the
                        // template's output prefix type.
                        return LegacyKmsAeadParams.create(KmsAeadKeyFormatProto.parseFrom(multiTypeHolder.getTemplate().getValue(), l54.a()).getKeyUri(), KmsAeadVariants.fromOutputPrefix(multiTypeHolder.getTemplate().getOutputPrefixType()));
                    } catch (InvalidProtocolBufferException e2) {
                        throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e2);
                    }
                } else {
                    io.sentry.i2.k(multiTypeHolder.getTemplate().getTypeUrl(), "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ");
                    return null;
                }
            default:
                if (multiTypeHolder.getTemplate().getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    try {
                        return KmsEnvelopeConversions.toParams(KmsEnvelopeKeyFormatProto.parseFrom(multiTypeHolder.getTemplate().getValue(), l54.a()), multiTypeHolder.getTemplate().getOutputPrefixType());
                    } catch (InvalidProtocolBufferException e3) {
                        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e3);
                    }
                } else {
                    io.sentry.i2.k(multiTypeHolder.getTemplate().getTypeUrl(), "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ");
                    return null;
                }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the throwable
        // leaves as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats the path as ended.
        throw (T) thrown;
    }
}
