/*
 * A zero-argument factory whose result is chosen by the kind byte fixed in the constructor, so one
 * class can stand for many different Function0 values. Each call to invoke switches on kind. The
 * cases that use new return a fresh object on every call, one case throws, and any byte not listed
 * falls through to the default.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TypedFactory implements Function0 {
    /**
     * Set once by the constructor and read by every invoke; its value alone decides what invoke
     * returns.
     */
    public final byte kind;

    public TypedFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 18 all give the same result: a new SerializerHolder over IntSerializer
        // with tag 0.
        switch (this.kind) {
            case 0:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 1:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 2:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 3:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 4:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 5:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 6:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 7:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 8:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 9:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 10:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 11:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 12:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 13:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 14:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 15:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 16:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 17:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 18:
                return new SerializerHolder(IntSerializer.INSTANCE, (byte) 0);
            case 19:
                // Kind 19 never returns a value; invoking it always throws IllegalStateException
                // with this message.
                throw new IllegalStateException("CompositionLocal StatusBar not present");
            case 20:
                return new DpValue(0.0F);
            case 21:
                // Kinds 21 and 24 return the companion serializers of SerializableRecord and
                // SerializableEntry, while kinds 26 and 27 call their create methods.
                return SerializableRecord.Companion.serializer();
            case 22:
                return new SerializerHolder(ElementSerializer.INSTANCE, (byte) 0);
            case 23:
                // Kinds 23 and 25 both return a new TagDispatcher with tag 0.
                return new TagDispatcher((byte) 0);
            case 24:
                return SerializableEntry.Companion.serializer();
            case 25:
                return new TagDispatcher((byte) 0);
            case 26:
                return SerializableEntry.create();
            case 27:
                return SerializableRecord.create();
            case 28:
                return new SerializerHolder(EntrySerializer.INSTANCE, (byte) 0);
            // Any byte not listed, negatives included, behaves like kind 28: a new
            // SerializerHolder over EntrySerializer.
            default:
                return new SerializerHolder(EntrySerializer.INSTANCE, (byte) 0);
        }
    }
}
