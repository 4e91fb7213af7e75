/*
 * Returns the serializer held by a lazily computed delegate on AbsenceType, cast to KSerializer.
 */
package unnamed;

public final class CachedSerializerHolder {
   public final KSerializer serializer() {
      return (KSerializer)AbsenceType.$cachedSerializer$delegate.getValue();
   }
}
