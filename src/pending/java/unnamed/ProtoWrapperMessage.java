/*
 * Hands its constructor argument to ProtoBuilderBase and adds no behaviour of its own.
 */
package unnamed;

public final class ProtoWrapperMessage extends ProtoBuilderBase
        implements ProtoMessageAccessor {
    public ProtoWrapperMessage(com.google.protobuf.h message) {
        super(message);
    }
}
