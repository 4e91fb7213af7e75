/*
 * Returns the serializer held by SerializedEntry's cached delegate, cast to KSerializer2.
 */
package unnamed;

public final class SerializerHolder {
    public final KSerializer2 serializer() {
        return (KSerializer2) SerializedEntry.$cachedSerializer$delegate.getValue();
    }
}
