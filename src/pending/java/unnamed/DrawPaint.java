/*
 * Wraps an android.graphics.Paint so callers can set and read drawing state as plain ints, longs
 * and wrapper objects, each translated to the platform form. Color and blend mode choose their
 * path on every call from Build.VERSION.SDK_INT, using Api29Paint on API 29 and later. The shader,
 * color filter and path effect are also kept in fields, so reads through them return the wrapper
 * objects that were passed in rather than the platform ones.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class DrawPaint {
    public final Paint paint;
    /**
     * Holds the last mode given to setBlendMode and starts at 3. It only lets repeat calls be
     * skipped; it is never read back from the Paint.
     */
    public int blendMode;
    public Shader shader;
    public ComposeColorFilter colorFilter;
    public PathEffectWrapper pathEffect;

    public DrawPaint(Paint paint) {
        this.paint = paint;
        this.blendMode = 3;
    }

    public final long getColor() {
        if (Build.VERSION.SDK_INT < 29) {
            // Paint gained long color methods in API 29, so older releases take this branch
            // through vp2.i on the int color.
            return vp2.i(this.paint.getColor());
        }
        return Api29Paint.INSTANCE.getColorLong(this.paint);
    }

    public final int getStrokeCap() {
        Paint.Cap cap = this.paint.getStrokeCap();
        // A null cap maps to -1 and falls to the default, so it reads as 0. setStrokeCap numbers
        // BUTT 0, ROUND 1 and SQUARE 2.
        switch (cap == null ? -1 : SwitchMaps.strokeCapOrder[cap.ordinal()]) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }

    public final int getStrokeJoin() {
        Paint.Join join = this.paint.getStrokeJoin();
        // A null or unmatched join reads as 0. setStrokeJoin numbers MITER 0, ROUND 1 and BEVEL 2.
        switch (join == null ? -1 : SwitchMaps.strokeJoinOrder[join.ordinal()]) {
            case 1:
                return 0;
            case 2:
                return 2;
            case 3:
                return 1;
            default:
                return 0;
        }
    }

    public final void setAlpha(float alpha) {
        // Expects alpha in 0..1 and rounds half to even through rint. For example, 0.5 gives
        // 127.5, which becomes 128.
        int channel = (int) (float) Math.rint(alpha * 255.0f);
        this.paint.setAlpha(channel);
    }

    public final void setBlendMode(int mode) {
        // When the mode is unchanged the method returns early, so no new PorterDuffXfermode is
        // built and the Paint is left alone.
        if (this.blendMode == mode) return;
        this.blendMode = mode;
        if (Build.VERSION.SDK_INT < 29) {
            this.paint.setXfermode(new PorterDuffXfermode(PermissionCompat.toPorterDuffMode(mode)));
        } else {
            Api29Paint.INSTANCE.setBlendModeInt(this.paint, mode);
        }
    }

    public final void setColor(long color) {
        if (Build.VERSION.SDK_INT < 29) {
            this.paint.setColor(vp2.r0(color));
        } else {
            Api29Paint.INSTANCE.setColorLong(this.paint, color);
        }
    }

    public final void setColorFilter(ComposeColorFilter filter) {
        this.colorFilter = filter;
        ColorFilter platform = filter != null ? filter.nativeFilter : null;
        this.paint.setColorFilter(platform);
    }

    public final void setFilterBitmap(int mode) {
        // Any nonzero mode turns bitmap filtering on.
        boolean isFilter = !(mode == 0);
        this.paint.setFilterBitmap(isFilter);
    }

    public final void setPathEffect(PathEffectWrapper pathEffect) {
        DashPathEffect platform = pathEffect != null ? pathEffect.nativeEffect : null;
        this.paint.setPathEffect(platform);
        this.pathEffect = pathEffect;
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }

    public final void setStrokeCap(int cap) {
        Paint.Cap paintCap = cap == 2 ? Paint.Cap.SQUARE : cap == 1 ? Paint.Cap.ROUND : cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT;
        this.paint.setStrokeCap(paintCap);
    }

    public final void setStrokeJoin(int join) {
        Paint.Join paintJoin = join == 0 ? Paint.Join.MITER : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER;
        this.paint.setStrokeJoin(paintJoin);
    }

    public final void setStrokeWidth(float width) {
        this.paint.setStrokeWidth(width);
    }

    public final void setStyle(int style) {
        // Only 1 maps to STROKE; 0 and every other value give FILL.
        Paint.Style paintStyle = style == 1 ? Paint.Style.STROKE : Paint.Style.FILL;
        this.paint.setStyle(paintStyle);
    }
}
