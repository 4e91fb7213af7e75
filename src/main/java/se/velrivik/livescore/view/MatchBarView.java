/*
 * Paints a match bar split between two teams' shirt colors, with the canvas turned 45 degrees
 * around its centre. The away side fills the right half and the home side the left half, each with
 * a fill color plus stripes or a checkerboard chosen by the shirt type. One Paint is reused for
 * both sides, so the style, width and color are set again before each shape.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import se.velrivik.livescore.view.TeamColorsView.ShirtType;

public class MatchBarView extends View {

    private TeamColorsView homeTeamColors;
    private TeamColorsView awayTeamColors;

    /**
     * Shared by both halves. onDraw switches it between FILL and STROKE and resets its width for
     * each side.
     */
    protected Paint paint = new Paint();

    /**
     * Stroke widths in pixels for SQUARE, HORIZONTAL and VERTICAL shirts. SPLIT uses a width
     * derived from the canvas instead.
     */
    protected float squareStrokeWidth = 30;
    protected float verticalStrokeWidth = 70;

    public MatchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Colors are taken only while either side is still null. Once both are set, later calls change
     * nothing; the plain setters must be used to replace them.
     */
    public void setUpColors(TeamColorsView homeTeamColors, TeamColorsView awayTeamColors) {
        if(this.homeTeamColors == null || this.awayTeamColors == null) {
            setHomeTeamColors(homeTeamColors);
            setAwayTeamColors(awayTeamColors);
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until both teams and their shirt types are known.
        if(homeTeamColors != null && homeTeamColors.type != null && awayTeamColors != null && awayTeamColors.type != null) {
            // On SDK 10 and below, the pivot comes from the view's own size rather than the canvas
            // size.
            if (Build.VERSION.SDK_INT > 10) {
                canvas.rotate(45, canvas.getWidth() / 2, canvas.getHeight() / 2);
            } else {
                canvas.rotate(45, getWidth() * 0.5f, getHeight() * 0.5f);
            }

            // draw away team color
            paint.setColor(awayTeamColors.bgColor);
            paint.setStyle(Paint.Style.FILL);
            // The rectangle runs far past the canvas vertically, so the rotated half still covers
            // the corners after the 45 degree turn.
            canvas.drawRect(canvas.getWidth() * 0.5f, -canvas.getHeight() * 4.5f, canvas.getWidth(), canvas.getHeight() * 2, paint);

            paint.setStyle(Paint.Style.STROKE);
            // SIMPLE sets no width here. It draws no stroke later either, so whatever width was
            // left over does not matter.
            switch (awayTeamColors.type) {
                case SQUARE:
                    paint.setStrokeWidth(squareStrokeWidth);
                    break;
                case HORIZONTAL:
                case VERTICAL:
                    paint.setStrokeWidth(verticalStrokeWidth);
                    break;
                case SPLIT:
                    paint.setStrokeWidth(canvas.getWidth() * 0.1875f);
                    break;
            }

            paint.setColor(awayTeamColors.frontColor);
            if(awayTeamColors.type == ShirtType.SIMPLE || awayTeamColors.type == ShirtType.SQUARE) {
                if(awayTeamColors.type == ShirtType.SQUARE) {
                    DrawUtils.drawCheckboardPattern(canvas, canvas.getWidth() * 0.5f + paint.getStrokeWidth() * 0.5f, canvas.getWidth() * 1.5f, canvas.getWidth() / 2, canvas.getHeight() * 4, paint);
                }
            }
            else {
                // Stripes begin half a stroke right of the centre and repeat every two strokes.
                // With a width of 200 and VERTICAL at 70, lines fall at 135 and 275, and the next
                // one, at 415, is past 300. SPLIT stops after its first line.
                for(float x = canvas.getWidth() * 0.5f + paint.getStrokeWidth() * 0.5f; x < canvas.getWidth() * 1.5f; x += paint.getStrokeWidth() * 2) {
                    canvas.drawLine(x, -canvas.getHeight() * 5f, x, canvas.getHeight() * 4, paint);
                    if(awayTeamColors.type == ShirtType.SPLIT) break;
                }
            }

            // draw home team color
            paint.setColor(homeTeamColors.frontColor);
            paint.setStyle(Paint.Style.FILL);
            // On this side the fill uses the front color and the stripes use the background color,
            // the reverse of the away side.
            canvas.drawRect(0f, -canvas.getHeight(), canvas.getWidth() * 0.5f, canvas.getHeight() * 5.5f, paint);

            paint.setStyle(Paint.Style.STROKE);
            switch (homeTeamColors.type) {
                case SQUARE:
                    paint.setStrokeWidth(squareStrokeWidth);
                    break;
                case HORIZONTAL:
                case VERTICAL:
                    paint.setStrokeWidth(verticalStrokeWidth);
                    break;
                case SPLIT:
                    paint.setStrokeWidth(canvas.getWidth() * 0.1875f);
                    break;
            }

            paint.setColor(homeTeamColors.bgColor);
            if(homeTeamColors.type == ShirtType.SIMPLE || homeTeamColors.type == ShirtType.SQUARE) {
                if(homeTeamColors.type == ShirtType.SQUARE) {
                    DrawUtils.drawCheckboardPattern(canvas, -canvas.getWidth() * 0.5f, canvas.getWidth() * 0.5f, canvas.getWidth() / 2, canvas.getHeight() * 6, paint);
                }
            }
            else {
                // Stripes run leftward from half a stroke inside the centre. With a width of 200
                // and VERTICAL at 70, one line is drawn at 65; the next, at -75, fails the bound
                // of -65.
                for(float x = canvas.getWidth() * 0.5f - paint.getStrokeWidth() * 0.5f; x > -canvas.getWidth() * 0.5f + paint.getStrokeWidth() * 0.5f; x -= paint.getStrokeWidth() * 2) {
                    canvas.drawLine(x, -canvas.getHeight() * 1.5f, x, canvas.getHeight() * 6, paint);
                    if(homeTeamColors.type == ShirtType.SPLIT) break;
                }
            }
        }
    }

    public TeamColorsView getHomeTeamColors() {
        return homeTeamColors;
    }

    public void setHomeTeamColors(TeamColorsView homeTeamColors) {
        this.homeTeamColors = homeTeamColors;
    }

    public TeamColorsView getAwayTeamColors() {
        return awayTeamColors;
    }

    public void setAwayTeamColors(TeamColorsView awayTeamColors) {
        this.awayTeamColors = awayTeamColors;
    }
}
