/*
 * Keeps bitmaps in an LRU cache whose capacity is counted in bytes, since each entry weighs its
 * allocation byte count.
 */
package se.velrivik.livescore.bitmaps;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class BitmapCache extends LruCache<Object, Bitmap> {

	public BitmapCache(int size) {
		super(size);
	}
	
	@Override
	protected int sizeOf(Object key, Bitmap value) {
		return value.getAllocationByteCount();
	}
	
}
