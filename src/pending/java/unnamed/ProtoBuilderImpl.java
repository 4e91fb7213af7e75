/*
 * Concrete protobuf message builder: it reports the default instance held by the base class, and
 * clone returns a copy of the builder.
 */
package unnamed;

public final class ProtoBuilderImpl extends ProtoBuilderBase implements ProtoDefaultProvider {
    public ProtoBuilderImpl(com.google.crypto.tink.shaded.protobuf.e instance) {
        super(instance);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
