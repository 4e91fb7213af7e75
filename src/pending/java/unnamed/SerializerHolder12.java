/*
 * Hands out the single PenaltyShootoutShotSerializer.a instance from serializer().
 */
package unnamed;

public final class SerializerHolder12 {
    public final KSerializer serializer() {
        return PenaltyShootoutShotSerializer.a;
    }
}
