/*
 * Supplies the shared ExpectedReturnSerializer instance as this type's serializer.
 */
package unnamed;

public final class RangeSerializerHolder {
   public final KSerializer serializer() {
      return ExpectedReturnSerializer.INSTANCE;
   }
}
