/*
 * Builder that starts from ProtoMessageBuilder2's default instance. setMessage calls ensureMutable
 * before writing the part into the builder, and clone returns the result of copyBuilder.
 */
package unnamed;

public final class ProtoBuilder extends ProtoBuilderBase implements ProtoDefaultProvider {
    public ProtoBuilder() {
        super(ProtoMessageBuilder2.newDefaultInstance());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final void setMessage(ProtoPart value) {
        ensureMutable();
        ProtoMessageBuilder2 protoMessageBuilder2 = (ProtoMessageBuilder2) builder;
        protoMessageBuilder2.setPart(value);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
        return defaultInstance;
    }
}
