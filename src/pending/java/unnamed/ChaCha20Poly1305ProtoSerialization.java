/*
 * One class serves many unrelated interfaces, and the byte tag given to the constructor picks the
 * behaviour where a method has several. construct and transfer switch on that tag to choose a
 * collection type or a transfer curve, while align ignores it. The ChaCha20Poly1305 methods
 * convert between key or parameter objects and proto records under a single type URL, and
 * constructPrimitive turns a parsed key into a cipher object. Each static helper throws on every
 * call, so a caller can end a failing branch with one call.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ChaCha20Poly1305ProtoSerialization
        implements HorizontalAlignment,
                PrimitiveConstructionFunction,
                ParametersParsingFunction,
                ParametersSerializationFunction,
                KeySerializationFunction,
                KeyParsingFunction,
                DoubleTransform,
                ObjectConstructor {
    /**
     * construct reads tags 20 to 27 and transfer reads 14 to 18; any other value falls to the
     * default branch of each switch.
     */
    public final byte switching_field;

    public ChaCha20Poly1305ProtoSerialization(byte type) {
        switching_field = type;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwInvalidReadResult(int result, Object stream) {
        String message = stream + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    /**
     * The value is appended to the caller's own builder before the throw, so the builder passed in
     * is changed.
     */
    public static void appendAndThrowIllegalArgument(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIllegalStateWith(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * detail.toString() runs first, so a null detail throws NullPointerException instead of
     * IllegalArgumentException.
     */
    public static void throwIllegalArgumentOf(Object detail) {
        throw new IllegalArgumentException(detail.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public KeyParameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        // Only the ChaCha20Poly1305 key type URL is parsed; any other URL reaches the
        // io.sentry.i2.k call at the end, and then null is returned.
        if (serialization.template().typeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // The parsed proto is discarded, because parsing only has to show that the
                // template value is well formed. ChaChaPolyParameters takes nothing but a variant,
                // and that comes from the output prefix.
                ChaChaPolyParamsProto.parseFrom(serialization.template().value(), ExtensionRegistryHolder.empty());
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
            }
            AeadVariant variant = ChaChaPolyVariants.toVariant(serialization.template().outputPrefix());
            return new ChaChaPolyParameters(variant);
        }
        io.sentry.i2.k(serialization.template().typeUrl(), "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ");
        return null;
    }

    @Override
    public int align(int size, LayoutDirection layoutDirection) {
        // Half of size is passed with a bias of -1 for Ltr and 1 for any other direction.
        return ProgramUtils.alignedOffset(1.0F, layoutDirection == LayoutDirection.Ltr ? -1.0F : 1.0F, size / 2.0F);
    }

    @Override
    public Object construct() {
        // Tags 20 to 27 each give a new empty container of a fixed kind, and every other tag gives
        // a LinkedHashMap. For example, tag 23 gives an ArrayList and tag 14 gives a
        // LinkedHashMap.
        switch (switching_field) {
            case 20:
                return new TreeMap<>();
            case 21:
                return new ConcurrentHashMap<>();
            case 22:
                return new ConcurrentSkipListMap<>();
            case 23:
                return new ArrayList<>();
            case 24:
                return new LinkedHashSet<>();
            case 25:
                return new TreeSet<>();
            case 26:
                return new ArrayDeque<>();
            case 27:
                return ConstructorConstructor.c();
            default:
                return new LinkedHashMap<>();
        }
    }

    @Override
    public ProtoKeyData serializeKey(CryptoKey key) {
        KeyAccess access = KeyAccess.SECRET;
        ChaChaPolyKey chaChaKey = (ChaChaPolyKey) key;
        ChaChaPolyKeyProtoBuilder builder = ChaChaPolyKeyProto.newBuilder();
        byte[] keyBytes = chaChaKey.keyBytes().toByteArray(access);
        builder.setKeyValue(ProtoBytes.copyFrom(keyBytes, 0, keyBytes.length));
        // The record pairs the key proto with the type URL, SYMMETRIC material, an output prefix
        // derived from the variant and the key's ID requirement; parseKey reverses this.
        return ProtoKeyData.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((ChaChaPolyKeyProto) builder.build()).toByteString(), KeyMaterialType.SYMMETRIC,
                ChaChaPolyVariants.toOutputPrefix(chaChaKey.parameters().variant), chaChaKey.idRequirement());
    }

    @Override
    public double transfer(double x) {
        switch (switching_field) {
            case 14:
                {
                    double magnitude;
                    if (x < 0.0) {
                        magnitude = -x;
                    } else {
                        magnitude = x;
                    }
                    // Below the threshold the curve is linear; above it a 1/2.4 power is offset
                    // and scaled. For x = -0.5: 0.5^0.41667 ≈ 0.7492, minus 0.0521 is 0.6970,
                    // divided by 0.9479 is 0.7354, and copySign gives -0.7354.
                    return Math.copySign(magnitude >= 0.0031308049535603718
                            ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                            : magnitude / 0.07739938080495357, x);
                }
            case 15:
                {
                    double magnitude;
                    if (x < 0.0) {
                        magnitude = -x;
                    } else {
                        magnitude = x;
                    }
                    // Exact inverse of tag 14, with a linear piece below 0.04045 and a 2.4 power
                    // above it. For x = 0.7354: 0.9479 × 0.7354 + 0.0521 ≈ 0.7492, and 0.7492^2.4
                    // ≈ 0.5.
                    return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                            : magnitude * 0.07739938080495357, x);
                }
            // Tags 16 and 17 use the HLG pair with HLG_PARAMS. Tag 18 and every other tag, for
            // example 20, use the PQ pair with PQ_PARAMS.
            case 16:
                {
                    float[] whitePoint = TransferFunctions.WHITE_POINT;
                    return TransferFunctions.hlgOetf(TransferFunctions.HLG_PARAMS, x);
                }
            case 17:
                {
                    float[] whitePoint = TransferFunctions.WHITE_POINT;
                    return TransferFunctions.hlgEotf(TransferFunctions.HLG_PARAMS, x);
                }
            case 18:
                {
                    float[] whitePoint = TransferFunctions.WHITE_POINT;
                    return TransferFunctions.pqOetf(TransferFunctions.PQ_PARAMS, x);
                }
            default:
                {
                    float[] whitePoint = TransferFunctions.WHITE_POINT;
                    return TransferFunctions.pqEotf(TransferFunctions.PQ_PARAMS, x);
                }
        }
    }

    @Override
    public Object constructPrimitive(CryptoKey key) {
        ChaChaPolyKey chaChaKey = (ChaChaPolyKey) key;
        // The native implementation is used when it reports support; otherwise the Java
        // implementation is built from the same key.
        if (NativeChaChaPoly.isSupported()) {
            return NativeChaChaPoly.create(chaChaKey);
        }
        return JavaChaChaPoly.create(chaChaKey);
    }

    @Override
    public ParametersSerialization serializeParameters(KeyParameters parameters) {
        ChaChaPolyParameters chaChaParameters = (ChaChaPolyParameters) parameters;
        KeyTemplateProtoBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        // The value is always the default parameters proto, since the variant alone varies and it
        // travels in the output prefix.
        builder.setValue(ChaChaPolyParamsProto.defaultInstance().toByteString());
        builder.setOutputPrefix(ChaChaPolyVariants.toOutputPrefix(chaChaParameters.variant));
        return ParametersSerialization.of((KeyTemplateProto) builder.build());
    }

    @Override
    public CryptoKey parseKey(SerializedData data) {
        try {
            KeyAccess access = KeyAccess.SECRET;
            ProtoKeyData keyData = (ProtoKeyData) data;
            // Any other type URL reaches throwIllegalArgument, which always throws, so the return
            // after it is never reached.
            if (keyData.typeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    ChaChaPolyKeyProto proto = ChaChaPolyKeyProto.parseFrom(keyData.value(), ExtensionRegistryHolder.empty());
                    // Only version 0 is accepted; the GeneralSecurityException thrown here passes
                    // through the outer catch unchanged.
                    if (proto.version() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // This mirrors serializeKey: the variant comes from the output prefix, the ID
                    // requirement passes through, and the key bytes are wrapped under SECRET
                    // access.
                    return ChaChaPolyKey.create(ChaChaPolyVariants.toVariant(keyData.outputPrefix()),
                            SecretKeyBytes.copyFrom(proto.keyValue().toByteArray(), access), keyData.idRequirement());
                } catch (InvalidProtocolBufferException e) {
                    CryptoChecks.throwGeneralSecurity("Parsing ChaCha20Poly1305Key failed");
                    return null;
                }
            }
            throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
