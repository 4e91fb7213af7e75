/*
 * Output buffer holding a bitmap. reset clears it and the inherited state for reuse, and release
 * returns it to the owning pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmap extends OutputBufferBase {
    public Bitmap bitmap;
    public final BitmapBufferPool pool;

    public PooledBitmap(BitmapBufferPool bitmapBufferPool) {
        this.pool = bitmapBufferPool;
    }

    @Override
    public final void reset() {
        this.bitmap = null;
        this.flags = 0;
        this.timestamp = 0L;
        this.skipped = false;
    }

    @Override
    public final void release() {
        this.pool.releaseOutput(this);
    }
}
