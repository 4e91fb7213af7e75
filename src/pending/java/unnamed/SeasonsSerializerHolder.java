/*
 * Supplies the shared PlayoffTreesSerializer instance as this type's serializer.
 */
package unnamed;

public final class SeasonsSerializerHolder {
   public final KSerializer serializer() {
      return PlayoffTreesSerializer.INSTANCE;
   }
}
