/*
 * Returns the shared PromotionsHistorySerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializerCompanion2 {
	public final KSerializer serializer() {
		return PromotionsHistorySerializer.INSTANCE;
	}
}
