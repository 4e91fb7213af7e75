/*
 * Returns the shared ContentSerializer singleton from serializer() on every call.
 */
package unnamed;

public final class ContentSerializerHolder {
   public final p46 serializer() {
      return ContentSerializer.INSTANCE;
   }
}
