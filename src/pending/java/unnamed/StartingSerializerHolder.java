/*
 * Supplies the shared TreeLegSerializer instance as this type's serializer.
 */
package unnamed;

public final class StartingSerializerHolder {
   public final KSerializer serializer() {
      return TreeLegSerializer.INSTANCE;
   }
}
