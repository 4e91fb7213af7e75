/*
 * Companion returning the shared MediaData2Serializer singleton as this type's KSerializer.
 */
package unnamed;

public final class MediaData2Companion {
    public final KSerializer serializer() {
        return MediaData2Serializer.INSTANCE;
    }
}
