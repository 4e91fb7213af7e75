/*
 * Returns the KSerializer held by SerializerHolder4's cached delegate.
 */
package unnamed;

public final class SerializerAccessor {
	public final KSerializer serializer() {
		return (KSerializer) SerializerHolder4.$cachedSerializer$delegate.getValue();
	}
}
