/*
 * Returns the serializer held by DisplayMethod's cached delegate, cast to KSerializer.
 */
package unnamed;

public final class CacheSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) DisplayMethod.$cachedSerializer$delegate.getValue();
    }
}
