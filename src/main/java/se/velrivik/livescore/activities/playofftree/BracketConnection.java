/*
 * Draws one bracket connector as a custom View. Two horizontal lines sit at a quarter and three
 * quarters of the given frame height and run from the left edge to the horizontal middle. A
 * vertical line joins them at the middle, and an outgoing line runs from that vertical line's
 * midpoint to the right edge. onDraw reads the paint setup, matrix, rect and frame height, and
 * only the constructor taking a height and a colour fills these in.
 */
package se.velrivik.livescore.activities.playofftree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.ForzaLogger;

public class BracketConnection extends View {

    /**
     * The height-and-colour constructor gives this paint its stroke style, colour and 10-pixel
     * width; the other constructors leave it at the defaults.
     */
    Paint paint = new Paint();
    private Matrix scaleMatrix;
    private RectF rectF;
    private String promotionText;
    private TextPaint textPaint;
    /**
     * Height passed to the constructor, which is also the layout height; onDraw places the lines
     * from this value, not from the measured height.
     */
    private int frameHeight;

    public BracketConnection(Context context) {
        super(context);
    }

    /**
     * Only constructor that prepares everything onDraw reads; the view fills its parent's width
     * and has a fixed pixel height.
     */
    public BracketConnection(Context context, int height, int color) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(10);
        scaleMatrix = new Matrix();
        rectF = new RectF();
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.playofftree_connector_text_size));
        frameHeight = height;
    }

    public BracketConnection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BracketConnection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The moveTo after lineTo starts a new contour at the end point, so the next segment is a
     * separate piece and is not joined to this one.
     */
    private void drawLine(Path path, float x2, float y2) {
        path.lineTo(x2, y2);
        path.moveTo(x2, y2);
    }


    private Path getLowerPath() {
        Path path = new Path();
        path.close();
        return path;
    }

    /**
     * Merges the upper and lower paths into one path.
     */
    private Path getPath() {
        Path path = new Path();
        path.addPath(getUpperPath());
        path.addPath(getLowerPath());
        path.close();
        return path;
    }

    /**
     * A unit horizontal segment from (0,0) to (1,0).
     */
    private Path getUpperPath() {
        Path path = new Path();

        path.moveTo(0, 0);
        path.lineTo(1, 0);
        path.close();
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path myPath = getPath();

        myPath.computeBounds(rectF, true);
        // The scale is taken about the centre of the bounds, so the path stays centred. The unit
        // segment has centre x 0.5, so it ends up spanning x from -49.5 to 50.5.
        scaleMatrix.setScale(100f, 100f, rectF.centerX(), rectF.centerY());
        myPath.transform(scaleMatrix);

        ForzaLogger.logDebugWithTag("brcon", "width: " + getWidth() + " frame height: " + frameHeight);
        float topLeftX = 1;          // horizontal
        // Integer division. For a frame height of 200 and a width of 300, the lines sit at y 50
        // and 150, the vertical line is at x 150, and the outgoing line sits at y 150 - 50 = 100,
        // which is the vertical midpoint.
        float topLeftY = frameHeight / 4;      // vertical
        float bottomLeftX = topLeftX;        // same as horizontal left of top left corner
        float bottomLeftY = topLeftY * 3;      // vertical
        // The horizontal lines extend half a stroke (5 px) past this x. That covers the outer half
        // of the vertical stroke, so the corners close.
        float topRightX = getWidth() / 2;       // horizontal center of our drawing area
        float topRightY = topLeftY;        // same as vertical on top left corner
        float bottomRightX = topRightX;
        float bottomRightY = bottomLeftY;
        // draw the top horizontal line.
        canvas.drawLine(topLeftX, topLeftY, topRightX + (paint.getStrokeWidth() / 2f), topRightY, paint);
        // draw the bottom horizontal line.
        canvas.drawLine(bottomLeftX, bottomLeftY, bottomRightX + (paint.getStrokeWidth() / 2f), bottomRightY, paint);
        // draw the connecting vertical line.
        canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, paint);
        // draw the outgoing line from the middle of the vertical line.
        canvas.drawLine(topRightX, bottomRightY - topRightY, getWidth(), bottomRightY - topRightY, paint);
    }
}
