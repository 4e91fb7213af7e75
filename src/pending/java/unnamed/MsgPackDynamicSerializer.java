/*
 * A single shared serializer that forwards every encode and decode to DecoderLogger.INSTANCE while
 * exposing its own descriptor named MsgPackDynamic. Each method first null-checks its arguments,
 * and deserialize also null-checks the delegate's result.
 */
package unnamed;

public final class MsgPackDynamicSerializer implements KSerializer {
    public final GeneratedSerialDescriptor descriptor;
    public final DecoderLogger delegate;
    public static final MsgPackDynamicSerializer INSTANCE = new MsgPackDynamicSerializer();

    public MsgPackDynamicSerializer() {
        DecoderLogger decoderLogger = DecoderLogger.INSTANCE;
        // getClass is called only to throw NullPointerException if the shared instance is null.
        decoderLogger.getClass();
        delegate = decoderLogger;
        // The empty element array gives a descriptor with no child elements.
        descriptor = ComposeUtils2.createStructureDescriptor("MsgPackDynamic", DescriptorKind.INSTANCE, new SerialDescriptor[0]);
    }

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        Object obj = delegate.deserialize(decoder);
        // A null from the delegate throws here rather than reaching the caller.
        obj.getClass();
        return obj;
    }

    @Override // unnamed.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        encoder.getClass();
        // A null encoder or null value throws before the delegate runs.
        obj.getClass();
        delegate.serialize(encoder, obj);
    }
}
