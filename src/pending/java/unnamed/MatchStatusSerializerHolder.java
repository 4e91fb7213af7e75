/*
 * Returns the MatchStatus serializer held by its cached delegate.
 */
package unnamed;

public final class MatchStatusSerializerHolder {
   public final SerialCodec serializer() {
      return (SerialCodec) MatchStatus.$cachedSerializer$delegate.getValue();
   }
}
