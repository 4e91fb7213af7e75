/*
 * Immutable style values built from a label, seven floats and a list, with defaults for any
 * argument picked by bit flags. Arguments are stored under different names: radiusX, radiusY,
 * lineSpread and parallaxFactor become scaleX, scaleY, rotation and skew. entries always starts as
 * a new empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextStyle2 {
    public final float x;
    public final float y;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float skew;
    public final float depth;
    public final List messages;
    public final String label;
    public final ArrayList entries;

    // Each set bit of defaultMode replaces the matching argument with its default value
    public TextStyle2(String label, float originX, float originY, float radiusX, float radiusY, float lineSpread, float parallaxFactor, float depth, List subHeaders, int defaultMode) {
        // Bit 1 replaces label. Bits 2, 4 and 8 replace originX, originY and radiusX with 0. Bits
        // 16 and 32 replace radiusY and lineSpread with 1. Bits 64 and 128 replace parallaxFactor
        // and depth with 0. Bit 256 replaces the list with VectorDefaults.EMPTY. For example,
        // defaultMode 48 keeps every argument except scaleY and rotation, which become 1.
        List superFallback = (defaultMode & 256) != 0 ? VectorDefaults.EMPTY : subHeaders;
        ArrayList superMessages = new ArrayList();
        String fallback2 = (defaultMode & 1) != 0 ? "" : label;
        float fallback22 = (defaultMode & 2) != 0 ? 0.0f : originX;
        float fallback23 = (defaultMode & 4) != 0 ? 0.0f : originY;
        float fallback24 = (defaultMode & 8) != 0 ? 0.0f : radiusX;
        float fallback25 = (defaultMode & 16) != 0 ? 1 : radiusY;
        float fallback26 = (defaultMode & 32) != 0 ? 1 : lineSpread;
        float fallback27 = (defaultMode & 64) != 0 ? 0.0f : parallaxFactor;
        float fallback3 = (defaultMode & 128) != 0 ? 0.0f : depth;
        this.label = fallback2;
        this.x = fallback22;
        this.y = fallback23;
        this.scaleX = fallback24;
        this.scaleY = fallback25;
        this.rotation = fallback26;
        this.skew = fallback27;
        this.depth = fallback3;
        this.messages = superFallback;
        this.entries = superMessages;
    }
}
