/*
 * Makes a FrameDecoder only for a qualifying adUnitId and returns null otherwise; all instances
 * compare equal.
 */
package unnamed;

public final class VideoDecoderFactory implements RendererFactory {

    @Override
    public final Renderer createRenderer(AdRequestKey params, BitmapRequestOptions security, LoaderContext limitAdTracking) {
        var id = params.adUnitId;
        // A null adUnitId, or a false result from c.s against "video/", yields null.
        return id == null || !kotlin.text.c.s(id, "video/", false)
          ? null
          : new FrameDecoder(params.adapter, security, (byte) 2);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof VideoDecoderFactory;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the class, which matches equals treating every instance as equal.
        return VideoDecoderFactory.class.hashCode();
    }
}
