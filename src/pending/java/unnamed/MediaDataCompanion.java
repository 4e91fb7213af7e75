/*
 * Companion returning the shared MediaDataSerializer singleton as this type's KSerializer.
 */
package unnamed;

public final class MediaDataCompanion {
    public final KSerializer serializer() {
        return MediaDataSerializer.INSTANCE;
    }
}
