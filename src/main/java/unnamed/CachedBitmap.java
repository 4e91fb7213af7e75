/*
 * Holds a decoded Bitmap together with its metadata map and the sample size it was decoded at, all
 * as final references set once in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int sampleSize;

    public CachedBitmap(Bitmap bitmap, Map metadata, int sampleSize) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.sampleSize = sampleSize;
    }
}
