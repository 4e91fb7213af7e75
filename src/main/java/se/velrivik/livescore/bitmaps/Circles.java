/*
 * Draws filled, antialiased circles of a given colour and size as bitmaps and hands them to
 * callers as drawables. Bitmaps are reused from the application's shared BitmapCache, keyed by
 * colour, width and height. On a cache hit the drawable is delivered at once on the calling
 * thread. On a miss the circle is drawn on the computation scheduler and delivered by posting to
 * the given view. The enum's single constant is the shared instance.
 */
package se.velrivik.livescore.bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import se.velrivik.livescore.ForzaApplication;

import logging.Logger;

public enum Circles {
    INSTANCE;

    public interface CircleCallback {
        void onCircleReady(BitmapDrawable bmDrawable);
    }

    public static Bitmap getCircle(int color, int width, int height) {
        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        // The radius is half the width, so for a non-square size such as 40x20 the circle is
        // centred at (20,10) with radius 20 and is clipped at the top and bottom.
        canvas.drawCircle(output.getWidth() / 2f, output.getHeight() / 2f, output.getWidth() / 2f, paint);

        return output;
    }

    private Bitmap loadCircle(CircleKey circleKey) {
        return getCircle(circleKey.color, circleKey.width, circleKey.height);
    }

    private BitmapDrawable getBitmapDrawable(Context context, final Bitmap bm) {
        return new BitmapDrawable(context.getResources(), bm);
    }

    /**
     * On a miss the circle is drawn and stored, so later requests with an equal key reuse the same
     * bitmap.
     */
    public Bitmap getCircleBitmap(BitmapCache cache, CircleKey circleKey) {
        boolean setCache = false;
        Bitmap bm;
        synchronized (cache) {
            bm = cache.get(circleKey);

            if (bm == null) {
                setCache = true;
                bm = loadCircle(circleKey);
            }
        }

        if (setCache) {
            cache.put(circleKey, bm);
        }

        return bm;
    }

    public void setCircle(final Context context, final View handlerView, final CircleKey circleKey, final CircleCallback callback) {
        final BitmapCache cache = ((ForzaApplication) context.getApplicationContext()).getBitmapCache();
        // Fast path: a cached bitmap is wrapped and delivered without switching threads.
        Bitmap bm = cache.get(circleKey);
        if (bm != null) {
            callback.onCircleReady(getBitmapDrawable(context, bm));
        } else {
            // draw the circle off the main thread, then deliver it on the view's thread
            Observable.fromCallable(() -> {
                        final Bitmap bitmap = getCircleBitmap(cache, circleKey);
                        // Posting to the view runs the callback on that view's thread rather than
                        // on the computation thread.
                        handlerView.post(() -> callback.onCircleReady(getBitmapDrawable(context, bitmap)));

                        // The callable must return a non-null value for the Observable to emit, so
                        // Unit serves as the result.
                        return Unit.INSTANCE;
                    })
                    .subscribeOn(Schedulers.computation())
                    .subscribe(unit -> {
                        Logger.debug("setCircle is loaded successfully.");
                    }, e -> {
                        // A failure is only logged, and the callback is then never called.
                        Logger.e(e, "setCircle is failed.");
                    });
        }
    }

    public void getCircle(final Context context, final View handlerView, int color, int width, int height, CircleCallback callback) {
        final CircleKey circleKey = new CircleKey(color, width, height);
        setCircle(context, handlerView, circleKey, callback);
    }

    private class CircleKey {

        /**
         * Two keys are equal only when colour, width and height all match; they are compared as
         * ints.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (getClass() != o.getClass()) return false;
            CircleKey other = (CircleKey) o;
            if (color != other.color) return false;
            if (height != other.height) return false;
            if (width != other.width) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For example, colour 1, height 2 and width 3 give ((31 + 1) * 31 + 2) * 31 + 3 =
            // 30817.
            final int prime = 31;
            int result = 1;
            result = prime * result + color;
            result = prime * result + height;
            result = prime * result + width;
            return result;
        }

        int color;
        int width;
        int height;

        private CircleKey(int color, int width, int height) {
            this.color = color;
            this.width = width;
            this.height = height;
        }
    }

}
