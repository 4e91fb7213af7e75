/*
 * An abstract serializer with two modes, set by the constructor. Kind 0 (the no-argument
 * constructor) turns values into jm7 extensions through the overridable toExtension and
 * fromExtension hooks, and in both directions it compares the extension's type byte with
 * extensionType() when checkExtensionType() allows it. Kind 1 (key and value serializers) writes a
 * two-element structure, key at index 0 and value at index 1, using the entryKey and entryValue
 * hooks, and rebuilds it through createEntry. The default hooks read Map.Entry pairs and code a
 * four-byte date.
 */
package unnamed;

import com.welretor.kotlinx.serialization.msgpack.exceptions.MsgPackSerializationException;

import java.time.LocalDate;
import java.util.Map;

import kotlinx.serialization.SerializationException;

public abstract class MsgPackExtensionSerializer implements p46 {

    // 0: MsgPack extension serializer, 1: key/value entry serializer
    public final byte kind;
    public final p46 serializer;
    // Mode 0: the extension descriptor, mode 1: the value serializer
    public final Object valueSerializerOrDescriptor;

    public MsgPackExtensionSerializer() {
        this.kind = 0;
        // Mode 0 uses jm7's companion serializer and keeps that serializer's descriptor as the
        // value getDescriptor returns.
        this.serializer = jm7.Companion.serializer();
        this.valueSerializerOrDescriptor = this.serializer.getDescriptor();
    }

    // Decodes a fixext4 (-42) date extension: year in bytes 0-1, month in byte 2, day in byte 3
    public Object fromExtension(jm7 extension) {
        if (extension.a == -42) {
            if (extension.b == 1) {
                byte[] data = extension.c;
                Object companion = rq6.Companion;
                // The mask with 0xff keeps signed bytes non-negative. For example, bytes 0x01 and
                // 0x02 give (1<<8)|2 = 258, while an unmasked 0xE8 would count as -24.
                int yearHigh = (data[0] & 0xff) << 8;
                int year = data[1] & 0xff | yearHigh;
                // Month and day are used as raw bytes, which is exact for values from 1 to 31.
                byte month = data[2];
                byte day = data[3];
                return new rq6(year, month, day);
            }
            Checks.fail("Can handle only extension type 0x01 (year[0,1]-month[2]-day[3]");
            return null;
        }
        Checks.fail("Can handle only 4 bytes");
        return null;
    }

    /**
     * A subclass can return false to skip the type-byte comparison in both serialize and
     * deserialize.
     */
    public boolean checkExtensionType() {
        return true;
    }

    public byte extensionType() {
        return 0;
    }

    /**
     * Throws ClassCastException for a non-entry and NullPointerException for null.
     */
    public Object entryKey(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        return entry.getKey();
    }

    @Override
    public final Object deserialize(final p33 decoder) {
        switch (this.kind) {
            case 0: {
                decoder.getClass();
                final Object extension = decoder.i(this.serializer);
                if (this.checkExtensionType()) {
                    // The comparison runs only when checkExtensionType() is true. If the bytes
                    // differ, a MsgPackSerializationException is thrown that holds both bytes and
                    // the extension, and fromExtension is not called.
                    boolean mismatch = ((jm7) extension).b != this.extensionType();
                    if (mismatch) {
                        StringBuilder message = new StringBuilder();
                        message.append("Expected extension type ");
                        message.append(MediaUtils.formatByte(this.extensionType()));
                        message.append(" but found ");
                        message.append(MediaUtils.formatByte(((jm7) extension).b));
                        message.append(". Serialized extension: ");
                        message.append(extension);
                        String errorMessage = message.toString();
                        throw new MsgPackSerializationException(
                                "MsgPack Serialization failure while serializing: " +
                                        MediaUtils.describe((jm7) extension) +
                                        "\nReason: " +
                                        errorMessage);
                    }
                }
                return this.fromExtension((jm7) extension);
            }
            default: {
                // Key and value start as the tvc.i marker instead of null, so a key or value that
                // is missing can be told apart from one that was decoded as null.
                final Object missing = tvc.i;
                p46 valueSerializer = (p46) this.valueSerializerOrDescriptor;
                decoder.getClass();
                vba descriptor = this.getDescriptor();
                e22 compositeDecoder = decoder.c(descriptor);
                Object result;
                // This is the looping path. The other branch reads index 0 and then index 1
                // directly and does no missing-element check.
                if (!compositeDecoder.z()) {
                    Object key = missing;
                    Object value = key;
                    while (true) {
                        int index = compositeDecoder.k(this.getDescriptor());
                        if (index == -1) {
                            break;
                        }
                        if (index != 0) {
                            if (index != 1) {
                                // Any index other than 0, 1 or -1 stops decoding with
                                // SerializationException.
                                throw new SerializationException("Invalid index: " + index);
                            }
                            value = compositeDecoder.t(this.getDescriptor(), 1, valueSerializer, null);
                            continue;
                        }
                        // If an index appears twice, the later value replaces the earlier one.
                        key = compositeDecoder.t(this.getDescriptor(), 0, this.serializer, null);
                    }
                    // A key or value still holding the marker after the loop is reported as
                    // missing, with the key checked first.
                    if (key == missing) {
                        throw new SerializationException("Element 'key' is missing");
                    }
                    if (value == missing) {
                        throw new SerializationException("Element 'value' is missing");
                    }
                    result = this.createEntry(key, value);
                } else {
                    result = this.createEntry(
                            compositeDecoder.t(this.getDescriptor(), 0, this.serializer, null),
                            compositeDecoder.t(this.getDescriptor(), 1, valueSerializer, null));
                }
                // Runs on both paths before the entry is returned.
                compositeDecoder.b(descriptor);
                return result;
            }
        }
    }

    public Object entryValue(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        // Throws ClassCastException for a non-entry and NullPointerException for null.
        return entry.getValue();
    }

    // Encodes a date as a fixext4 (-42) extension of type 1
    public jm7 toExtension(Object obj) {
        rq6 date = (rq6) obj;
        LocalDate value = date.a;
        // The year is split into a high byte and a low byte. For example, 258 gives 0x01 and 0x02,
        // which is the layout fromExtension puts back together.
        byte yearHigh = (byte) (value.getYear() >> 8);
        byte yearLow = (byte) value.getYear();
        ek7 month = date.e();
        // Adding 1 to the ordinal makes the first month constant 1 instead of 0.
        byte[] data = {yearHigh, yearLow, (byte) (month.ordinal() + 1), (byte) value.getDayOfMonth()};
        return new jm7((byte) -42, (byte) 1, data);
    }

    public Object createEntry(Object key, Object value) {
        return new bz6(key, value);
    }

    @Override
    public vba getDescriptor() {
        return (vba) this.valueSerializerOrDescriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object obj) {
        encoder.getClass();
        switch (this.kind) {
            case 0: {
                jm7 extension = this.toExtension(obj);
                byte expected = extension.b;
                // The check passes when checking is off or the bytes match. For example, a
                // subclass whose extensionType() is 5 must produce extensions carrying 5, or the
                // code below throws.
                boolean valid = !this.checkExtensionType() || expected == this.extensionType();

                byte expectedType;
                if (!valid) {
                    expectedType = this.extensionType();
                    String errorMessage =
                            "Expected extension type " +
                                    MediaUtils.formatByte(expectedType) +
                                    " but found " +
                                    MediaUtils.formatByte(expected) +
                                    ". Deserialized extension: " +
                                    extension;
                    throw new MsgPackSerializationException(
                            "MsgPack Serialization failure while serializing: " +
                                    MediaUtils.describe(extension) +
                                    "\nReason: " +
                                    errorMessage);
                }

                encoder.g(this.serializer, extension);
                return;
            }
            default: {
                f22 compositeEncoder = encoder.c(this.getDescriptor());
                // The key goes at index 0 with the key serializer and the value at index 1 with
                // the value serializer, matching the indices deserialize expects.
                compositeEncoder.o(this.getDescriptor(), 0, this.serializer, this.entryKey(obj));
                compositeEncoder.o(this.getDescriptor(), 1, (p46) this.valueSerializerOrDescriptor, this.entryValue(obj));
                compositeEncoder.b(this.getDescriptor());
                return;
            }
        }
    }

    /**
     * Sets kind 1. The key serializer goes in the same field that mode 0 uses for the extension
     * serializer.
     */
    public MsgPackExtensionSerializer(p46 keySerializer, p46 valueSerializer) {
        this.kind = 1;
        this.serializer = keySerializer;
        this.valueSerializerOrDescriptor = valueSerializer;
    }
}
