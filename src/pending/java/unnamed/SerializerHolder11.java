/*
 * Returns the shared ExpertProfileSerializer.INSTANCE on each call rather than building a
 * serializer.
 */
package unnamed;

public final class SerializerHolder11 {
  public final KSerializer serializer() {
    return ExpertProfileSerializer.INSTANCE;
  }
}
