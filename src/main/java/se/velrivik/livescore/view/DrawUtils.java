package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

/**
 * Colour helpers. The results of darken and lighten are always fully opaque, because Color.rgb
 * drops the input alpha.
 */
public class DrawUtils {
    /**
     * Scales each channel by 1 - mog. For example, red 200 with mog 0.2 gives 160. A negative mog
     * brightens the colour instead.
     */
    public static int darken(int clr, double mog) {
        int r = (int) Math.round(Color.red(clr) * (1 - mog));
        int g = (int) Math.round(Color.green(clr) * (1 - mog));
        int b = (int) Math.round(Color.blue(clr) * (1 - mog));
        // Clamped because mog outside the range 0 to 1 pushes channels out of 0..255.
        if (r < 0) r = 0; else if (r > 255) r = 255;
        if (g < 0) g = 0; else if (g > 255) g = 255;
        if (b < 0) b = 0; else if (b > 255) b = 255;
        int result = Color.rgb(r,g,b);
        return result;

    }

    /**
     * Scales each channel by 1 + mog. For example, 100 with mog 0.5 gives 150, and 200 with mog
     * 0.5 gives 300, clamped to 255.
     */
    public static int lighten(int clr, double mog) {
        int r = (int) Math.round(Color.red(clr) * (1+mog));
        int g = (int) Math.round(Color.green(clr) * (1+mog));
        int b = (int) Math.round(Color.blue(clr) * (1+mog));
        if (r < 0) r = 0; else if (r > 255) r = 255;
        if (g < 0) g = 0; else if (g > 255) g = 255;
        if (b < 0) b = 0; else if (b > 255) b = 255;
        int result = Color.rgb(r,g,b);
        return result;

    }

    public static BitmapDrawable flipBitmap(Context context, Bitmap original) {
        Matrix flipHorizontalMatrix = new Matrix();
        // Mirrors across the vertical axis only.
        flipHorizontalMatrix.preScale(-1, 1);
        Bitmap flipBmp = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(),
                flipHorizontalMatrix, false);
        // The density is set to the screen's, so the drawable is not rescaled when drawn.
        flipBmp.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        BitmapDrawable flipDrawable = new BitmapDrawable(context.getResources(), flipBmp);
        return flipDrawable;
    }

    public static BitmapDrawable flipDrawable(Context context, BitmapDrawable drawable) {
        BitmapDrawable flipDrawable = flipBitmap(context, drawable.getBitmap());
        return flipDrawable;
    }

    /**
     * The unweighted distance of black to white is sqrt(3 * 255 * 255), about 441.7.
     */
    public static double colorDistance(int color1, int color2, boolean useWeights) {
        // The sum is halved with integer division before widening, so 101 and 100 give 100, not
        // 100.5.
        double rmean = ( Color.red(color1) + Color.red(color2) )/2;
        int r = Color.red(color1) - Color.red(color2);
        int g = Color.green(color1) - Color.green(color2);
        int b = Color.blue(color1) - Color.blue(color2);
        double weightR = 1;
        double weightG = 1;
        double weightB = 1;
        // Green counts most, and the red and blue weights shift with the mean red level.
        if (useWeights) {
            weightR = 2 + rmean/256;
            weightG = 4;
            weightB = 2 + (255-rmean)/256;
        }
        return Math.sqrt(weightR*r*r + weightG*g*g + weightB*b*b);
    }

    /**
     * Fills the triangle a-b-c with the colour (TeamColorsView's split shirt, the jersey's
     * corners). The paint's style is put back afterwards; its colour stays the given one.
     */
    public static void drawTriangle(Canvas canvas, Paint paint, int color, Point a, Point b, Point c) {
        Path path = new Path();
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.close();
        Paint.Style style = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(style);
    }

    /**
     * A checkerboard in the paint's colour, its squares as wide as the paint's stroke (the callers
     * set the square stroke width first). Columns are centred from startX (as the stripe loops
     * beside the callers do) up to endX; rows run from -aboveY down to belowY, so the area covers
     * a rotated canvas.
     */
    public static void drawCheckboardPattern(Canvas canvas, float startX, float endX, int aboveY, int belowY, Paint paint) {
        float size = paint.getStrokeWidth();
        if (size <= 0) return;
        Paint.Cap cap = paint.getStrokeCap();
        // A butt-capped line one square long and one stroke wide is one square.
        paint.setStrokeCap(Paint.Cap.BUTT);
        int column = 0;
        for (float x = startX; x < endX; x += size, column++) {
            int row = 0;
            for (float y = -aboveY; y < belowY; y += size, row++) {
                if ((column + row) % 2 == 0) {
                    canvas.drawLine(x, y, x, y + size, paint);
                }
            }
        }
        paint.setStrokeCap(cap);
    }

    /**
     * Draws the text white over a black outline, aligned by align across width and centred in
     * height; bold draws it in the bold typeface.
     */
    public static void drawTextWithBlackBorder(Context context, Canvas canvas, String text, float textSize,
            int width, int height, boolean bold, Paint.Align align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        float x = align == Paint.Align.CENTER ? width / 2f : align == Paint.Align.RIGHT ? width : 0;
        float y = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        // The border is 2dp wide, half of it outside the glyphs.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, y, paint);
    }

}
