/*
 * Returns the shared RequestSerializer2 instance as this request's serializer.
 */
package unnamed;

public final class RequestCompanion2 {
    public final KSerializer serializer() {
        return RequestSerializer2.INSTANCE;
    }
}
