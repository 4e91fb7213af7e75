/*
 * Builds a bitmap pool and a memory cache sized as a fraction of the app's heap class. The
 * constructor picks the fraction: 0.2 normally, 0.15 on a low-RAM device, and 0.2 if the lookup
 * throws. create() turns the fraction into bytes and wraps both objects in MemoryCaches.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryCacheFactory {
    public final boolean bitmapPoolEnabled;
    public final boolean cacheEnabled;
    public final Context context;
    public double memoryFraction;

    public MemoryCacheFactory(Context context) {
        this.context = context;
        BitmapConfigs.values.getClass();
        double d = 0.2d;
        try {
            Object systemService = context.getSystemService(ActivityManager.class);
            if (((ActivityManager) systemService).isLowRamDevice()) {
                d = 0.15d;
            }
        } catch (Exception unused) {
        }
        this.memoryFraction = d;
        this.bitmapPoolEnabled = true;
        this.cacheEnabled = true;
    }

    public final MemoryCaches create() {
        int i;
        BitmapPool bitmapPool;
        MemoryCache memoryCache;
        if (this.bitmapPoolEnabled) {
            bitmapPool = new LruBitmapPool();
        } else {
            bitmapPool = new NullBitmapPool((byte) 19);
        }
        if (this.cacheEnabled) {
            double d = this.memoryFraction;
            int i3 = 0;
            if (d > 0.0d) {
                Context context = this.context;
                BitmapConfigs.values.getClass();
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    ActivityManager activityManager = (ActivityManager) systemService;
                    // The large-heap application flag selects the large memory class, in
                    // megabytes. If the lookup throws, 256 is assumed.
                    if ((context.getApplicationInfo().flags & 1048576) != 0) {
                        i = activityManager.getLargeMemoryClass();
                    } else {
                        i = activityManager.getMemoryClass();
                    }
                } catch (Exception unused) {
                    i = 256;
                }
                // Converts megabytes to bytes; for example 0.2 × 256 × 1024 × 1024 = 53,687,091.2,
                // truncated to 53,687,091.
                i3 = (int) (d * i * 1024 * 1024);
            }
            // A non-positive fraction leaves the size at 0, which yields a no-op cache over the
            // same pool.
            if (i3 > 0) {
                memoryCache = new ListenerSpec(i3, bitmapPool);
            } else {
                memoryCache = new NoOpCache(bitmapPool, (byte) 21);
            }
        } else {
            memoryCache = new NoOpCache(bitmapPool, (byte) 21);
        }
        return new MemoryCaches(memoryCache, bitmapPool);
    }
}
