/*
 * Returns the single serializer instance held in ModelSerializer3.a.
 */
package unnamed;

public final class ModelSerializerProvider3 {
   public final KSerializer2 serializer() {
      return ModelSerializer3.a;
   }
}
