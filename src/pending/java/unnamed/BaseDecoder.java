/*
 * Acts as both the Decoder and its own CompositeDecoder, so structures, inline values and elements
 * all read from the same object in stream order. By default every primitive read except decodeByte
 * fails with a SerializationException, and subclasses override the ones their format supports. The
 * element methods ignore the descriptor and index and forward to the plain decode methods.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public abstract class BaseDecoder implements Decoder, CompositeDecoder {
    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return this;
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
    }

    @Override
    public boolean decodeBoolean() {
        // unsupportedValue always throws, so control never reaches the throw null that ends each
        // of these methods.
        unsupportedValue();
        throw null;
    }

    /**
     * This is the only primitive read a subclass must supply; all the others fail by default.
     */
    @Override
    public abstract byte decodeByte();

    @Override
    public short decodeShort() {
        unsupportedValue();
        throw null;
    }

    @Override
    public char decodeChar() {
        unsupportedValue();
        throw null;
    }

    @Override
    public int decodeInt() {
        unsupportedValue();
        throw null;
    }

    @Override
    public long decodeLong() {
        unsupportedValue();
        throw null;
    }

    @Override
    public float decodeFloat() {
        unsupportedValue();
        throw null;
    }

    @Override
    public double decodeDouble() {
        unsupportedValue();
        throw null;
    }

    @Override
    public String decodeString() {
        unsupportedValue();
        throw null;
    }

    @Override
    public int decodeEnum(SerialDescriptor descriptor) {
        unsupportedValue();
        throw null;
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        return this;
    }

    @Override
    public final boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return decodeBoolean();
    }

    @Override
    public final byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return decodeByte();
    }

    @Override
    public final short decodeShortElement(ParentDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public final char decodeCharElement(ParentDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    public final int decodeIntElement(SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    @Override
    public final long decodeLongElement(SerialDescriptor descriptor, int index) {
        return decodeLong();
    }

    @Override
    public final float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public final double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return decodeDouble();
    }

    @Override
    public final String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    @Override
    public final Decoder decodeInlineElement(ParentDescriptor descriptor, int index) {
        // The element's own descriptor is looked up and passed on, though the default decodeInline
        // ignores it and returns this.
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public final Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object param) {
        // A serializer whose descriptor is nullable handles null itself, so it decodes directly.
        // Otherwise decodeNotNullMark decides, and with its default of true the value is always
        // decoded. A subclass that returns false gets skipNull called and null returned.
        if (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) {
            return decodeSerializableValue(deserializer);
        }
        skipNull();
        return null;
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object param) {
        return decodeSerializableValue(deserializer);
    }

    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    @Override
    public void skipNull() {
    }

    public final void unsupportedValue() {
        // The message names the concrete subclass, not BaseDecoder.
        throw new SerializationException(ClassReferences.nameOf(getClass()) + " can't retrieve untyped values");
    }
}
