/*
 * Loads cache entries by key and receives status ids and loaded bitmaps with query maps.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapLoadListener {

    public CacheEntry load(CacheKey key);

    public void onStatus(int statusId);

    public void onLoaded(CacheKey key, Bitmap image, Map queryMap);
}
