/*
 * Serves as one callback object for many interfaces, with the behaviour picked by a single byte
 * tag set at construction. Its roles include converting Ed25519 keys and parameters to and from
 * Tink's serialized proto form, filtering ID3 frames, and turning a Firebase Messaging
 * registration bundle into a token or failure. It also supplies media extractors, notifies player
 * callbacks, pads views by window insets and shuts down executors. Each interface method switches
 * on the tag, so a caller must build the instance with the tag that matches the role it will use.
 * The tag is the only state, and it never changes after construction.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Bundle;
import android.view.View;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.activities.IntercomNoteActivity;
import io.intercom.android.sdk.activities.IntercomSheetActivity;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

public final class Ed25519KeyHandler implements AeadKeyFactory, KeyWriter, RequestCreator, ListenerEvent, TaskContinuation, ValueFunction, n64, ObjectTransform, Id3FrameFilter, SuccessStep, ValueConsumer {
    /**
     * This value is read by the switch statements below. The values tested are 1, 2, 5, 7, 8, 10,
     * 16, 21 and 22, and any other value takes each method's default branch.
     */
    public final byte variant;

    public Ed25519KeyHandler(byte b) {
        this.variant = b;
    }

    /**
     * The tag argument is not kept. The fixed value 14 matches no case, so every method takes its
     * default branch: private keys, the bundle lookup, the default extractor, a plain player event
     * and sheet insets.
     */
    public Ed25519KeyHandler(HandlerTag tag) {
        this.variant = 14;
    }

    /**
     * This is an unchecked cast, so an object of any other type fails with ClassCastException.
     */
    public static ImageDecoder asImageDecoder(Object obj) {
        return (ImageDecoder) obj;
    }

    /**
     * This always throws. For example, (5, 3) gives the message "position=5, limit=3".
     */
    public static void throwPositionOutOfBounds(int position, int limit) {
        throw new IndexOutOfBoundsException("position=" + position + ", limit=" + limit);
    }

    /**
     * Both values are joined with no separator, so ("size ", 4) gives "size 4" and a null argument
     * appears as "null".
     */
    public static void throwIllegalArgument(Object first, Object second) {
        throw new IllegalArgumentException("" + first + second);
    }

    /**
     * The float is appended to the message as written, so ("scale=", 0.5f) gives "scale=0.5".
     */
    public static void throwIllegalArgumentWithValue(String message, float value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * shutdown stops the executor from taking new tasks, while tasks already submitted still run.
     */
    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public KeyParameters parseParameters(MultiTypeHolder serialization) throws GeneralSecurityException {
        TemplateProto template = (TemplateProto) serialization.secondary;
        if (template.typeUrl().equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
            try {
                // Only version 0 is accepted. A malformed payload is wrapped in a
                // GeneralSecurityException that keeps the parse error as its cause.
                if (Ed25519FormatProto.parse(template.valueBytes(), l54.a()).version() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing Ed25519Parameters failed: ", e);
            }
            // The template's output prefix decides the key variant that the returned parameters
            // carry.
            Ed25519Variant keyVariant = (Ed25519Variant) Ed25519Serialization.VARIANT_CONVERTER.fromProto(template.outputPrefix());
            return new Ed25519KeyParameters(keyVariant);
        }
        // A wrong type URL is passed to the reporting call, and if that call returns, the method
        // yields null.
        io.sentry.i2.k(template.typeUrl(), "Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: ");
        return null;
    }

    @Override
    public SerializedKey serializeKey(BaseState2 key) {
        // Tag 1 serializes a public key, and any other tag treats the key as a private key.
        switch (this.variant) {
            case 1:
                Ed25519VerifyKey publicKey = (Ed25519VerifyKey) key;
                // The record carries the public type URL, the ASYMMETRIC_PUBLIC kind, the variant
                // mapped back to a prefix, and the key's id requirement.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", Ed25519Serialization.toPublicKeyProto(publicKey).toBytes(), KeyMaterialKind.ASYMMETRIC_PUBLIC, (kd8) Ed25519Serialization.VARIANT_CONVERTER.toProto(publicKey.parameters.variant), publicKey.idRequirement);
            default:
                Ed25519SigningKey privateKey = (Ed25519SigningKey) key;
                ProtoBuilderBase builder = Ed25519PrivateKeyProto.newBuilder();
                Ed25519PublicKeyProto publicKeyProto = Ed25519Serialization.toPublicKeyProto(privateKey.publicKey);
                // ensureMutable is called before each direct write to builder.instance, both here
                // and before setKeyValue.
                builder.ensureMutable();
                ((Ed25519PrivateKeyProto) builder.instance).setPublicKey(publicKeyProto);
                // The private key bytes are copied to an array and then into a proto byte string
                // covering the whole range, from 0 to the array's length.
                ByteSequence keyBytes = (ByteSequence) privateKey.privateKey.value;
                byte[] bytes = keyBytes.toArray();
                LiteralBytes keyValue = ProtoByteString.copyRange(bytes, 0, bytes.length);
                builder.ensureMutable();
                ((Ed25519PrivateKeyProto) builder.instance).setKeyValue(keyValue);
                // The output prefix comes from the embedded public key's parameters, and the id
                // requirement comes from the private key.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", ((Ed25519PrivateKeyProto) builder.build()).toBytes(), KeyMaterialKind.ASYMMETRIC_PRIVATE, (kd8) Ed25519Serialization.VARIANT_CONVERTER.toProto(privateKey.publicKey.parameters.variant), privateKey.idRequirement());
        }
    }

    @Override
    public boolean acceptsFrame(int majorVersion, int id0, int id1, int id2, int id3) {
        // Tag 16 rejects every frame. Otherwise, with major version 2 only the first three ids are
        // compared and id3 is ignored. For example, (2, 80, 73, 67, 0) gives false, while (3, 80,
        // 73, 67, 0) gives true because the four-id test also needs id0 to be 65.
        if (this.variant != 16) {
            return majorVersion == 2 ? id0 != 80 || id1 != 73 || id2 != 67 : id0 != 65 || id1 != 80 || id2 != 73 || id3 != 67;
        }
        return false;
    }

    @Override
    public Task then(Object value) {
        // A value that is not a ContinuationInput fails this cast. Otherwise the result is a task
        // that is already complete and holds null.
        ContinuationInput input = (ContinuationInput) value;
        return TaskFileUtils.completedTask(null);
    }

    public void ignore(EventPayload payload) {
    }

    @Override
    public BaseState2 parseKey(SessionProvider serialization) {
        // The whole body is wrapped so that checked failures, such as the version
        // GeneralSecurityException, leave through rethrowUnchecked, because parseKey declares no
        // checked exceptions.
        try {
            BaseState2 key = null;
            SerializedKey serializedKey = (SerializedKey) serialization;
            // Tag 2 parses a public key, and any other tag parses a private key.
            switch (this.variant) {
                case 2: {
                    String typeUrl = serializedKey.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PublicKey")) {
                        try {
                            Ed25519PublicKeyProto publicKeyProto = Ed25519PublicKeyProto.parse(serializedKey.value, l54.a());
                            if (publicKeyProto.version() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // The key is built from the prefix-derived variant, a copy of the key
                            // bytes and the record's id requirement.
                            key = Ed25519VerifyKey.create((Ed25519Variant) Ed25519Serialization.VARIANT_CONVERTER.fromProto(serializedKey.outputPrefix), ByteSequence.copyOf(publicKeyProto.keyValue().copyBytes()), serializedKey.idRequirement);
                        } catch (InvalidProtocolBufferException e) {
                            // If the report call returns, key stays null and null is returned.
                            ParseFailures.report("Parsing Ed25519PublicKey failed");
                        }
                    } else {
                        MultiTypeFactory.failWithValue(typeUrl, "Wrong type URL in call to Ed25519ProtoSerialization.parsePublicKey: ");
                    }
                    return key;
                }
                default: {
                    String typeUrl = serializedKey.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                        try {
                            Ed25519PrivateKeyProto privateKeyProto = Ed25519PrivateKeyProto.parse(serializedKey.value, l54.a());
                            if (privateKeyProto.version() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // The public key embedded in the private key proto must also be
                            // version 0, so it is checked on its own.
                            Ed25519PublicKeyProto publicKeyProto = privateKeyProto.publicKey();
                            if (publicKeyProto.version() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            Ed25519VerifyKey publicKey = Ed25519VerifyKey.create((Ed25519Variant) Ed25519Serialization.VARIANT_CONVERTER.fromProto(serializedKey.outputPrefix), ByteSequence.copyOf(publicKeyProto.keyValue().copyBytes()), serializedKey.idRequirement);
                            byte[] privateBytes = privateKeyProto.keyValue().copyBytes();
                            // The private bytes are copied and wrapped with tag 14 alongside the
                            // rebuilt public key.
                            key = Ed25519SigningKey.create(publicKey, new TaggedHolder(ByteSequence.copyOf(privateBytes), (byte) 14));
                        } catch (InvalidProtocolBufferException e) {
                            ParseFailures.report("Parsing Ed25519PrivateKey failed");
                        }
                    } else {
                        MultiTypeFactory.failWithValue(typeUrl, "Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ");
                    }
                    return key;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object continueWith(Task task) {
        // Tag 7 always yields 403, and tag 8 yields -1 boxed as an Integer, without reading the
        // task.
        switch (this.variant) {
            case 7:
                return Integer.valueOf(403);
            case 8:
                return -1;
            default:
                // getResult throws if the task failed, so only successful tasks reach the bundle
                // lookup.
                Bundle bundle = (Bundle) task.getResult();
                String str = null;
                if (bundle != null) {
                    // The keys are checked in order: registration_id, then unregistered, then
                    // error. For example, a bundle holding only unregistered="x" returns "x".
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String error = bundle.getString("error");
                            // An error value of "RST" is reported as INSTANCE_ID_RESET, and any
                            // other error string is reported as it is.
                            if ("RST".equals(error)) {
                                MultiTypeFactory.fail("INSTANCE_ID_RESET");
                                return str;
                            }
                            if (error != null) {
                                MultiTypeFactory.fail(error);
                                return str;
                            }
                            // A bundle with none of the three keys is logged with a fresh
                            // Throwable for its stack trace, then reported as
                            // SERVICE_NOT_AVAILABLE.
                            io.sentry.android.core.w1.f("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            MultiTypeFactory.fail("SERVICE_NOT_AVAILABLE");
                            return str;
                        }
                    }
                    str = string;
                } else {
                    // A missing bundle is also reported as SERVICE_NOT_AVAILABLE.
                    MultiTypeFactory.fail("SERVICE_NOT_AVAILABLE");
                }
                // The result is the found string, or null if a failure call returns.
                return str;
        }
    }

    @Override
    public k64[] newExtractors() {
        // Tag 10 picks the variant extractor. Each call returns a new one-element array.
        switch (this.variant) {
            case 10:
                return new k64[]{new VariantExtractor()};
            default:
                return new k64[]{new DefaultExtractor()};
        }
    }

    @Override
    public Object apply(Object obj) {
        // Converts a proto message into its serialized byte array.
        return ((ProtoMessage) obj).toByteArray();
    }

    @Override
    public void invoke(Object obj) {
        PlayerCallbacks callbacks = (PlayerCallbacks) obj;
        // Tag 5 reports a playback error wrapping a timeout on player release, and any other tag
        // sends a plain player event.
        switch (this.variant) {
            case 5:
                ExoTimeoutException exoTimeoutException = new ExoTimeoutException("Player release timed out.");
                callbacks.onError(new ExoPlaybackException(2, exoTimeoutException, 1003));
                return;
            default:
                callbacks.onPlayerEvent();
                return;
        }
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        switch (this.variant) {
            case 21:
                int carouselValue = IntercomCarouselActivity.U;
                // The carousel pads by the mask-647 insets only, with no adjustment for the mask-8
                // inset.
                EdgeInsets carouselInsets = insets.impl.getInsets(647);
                view.setPadding(carouselInsets.left, carouselInsets.top, carouselInsets.right, carouselInsets.bottom);
                return WindowInsetsState.CONSUMED;
            case 22:
                int noteValue = IntercomNoteActivity.K;
                WindowInsetsStateImpl noteImpl = insets.impl;
                EdgeInsets noteInsets = noteImpl.getInsets(647);
                EdgeInsets noteImeInsets = noteImpl.getInsets(8);
                // The bottom padding is the larger of the two bottoms. For example, a bar bottom
                // of 48 and a mask-8 bottom of 300 give 300.
                view.setPadding(noteInsets.left, noteInsets.top, noteInsets.right, Math.max(noteInsets.bottom, noteImeInsets.bottom));
                return WindowInsetsState.CONSUMED;
            default:
                int sheetValue = IntercomSheetActivity.S;
                WindowInsetsStateImpl sheetImpl = insets.impl;
                EdgeInsets sheetInsets = sheetImpl.getInsets(647);
                EdgeInsets sheetImeInsets = sheetImpl.getInsets(8);
                // The sheet uses the same rule as the note: the bottom padding is the larger of
                // the two insets' bottoms.
                view.setPadding(sheetInsets.left, sheetInsets.top, sheetInsets.right, Math.max(sheetInsets.bottom, sheetImeInsets.bottom));
                return WindowInsetsState.CONSUMED;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable travels unchanged. The
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(...)", and
        // no value is ever returned.
        throw (T) thrown;
    }
}
