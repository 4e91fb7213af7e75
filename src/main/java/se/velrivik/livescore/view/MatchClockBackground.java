/*
 * Draws the round backdrop of a match clock: a stroked outline arc for progress, a filled wedge
 * for the current minute within the hour, and a faded extra-time arc. Colours and stroke widths
 * are resolved once at construction from resources and the app theme. onDraw picks angles from the
 * played flag and the live status, and every arc starts at twelve o'clock. Nothing is drawn while
 * minute is null, and setSecondsEnabled forces a redraw.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.theme.ForzaTheme;

public class MatchClockBackground extends View {

    private Match match;
    private Integer minute;
    private Integer extraMinutes;
    private int clockPadding;

    private MatchLiveStatus status;
    private Paint progressPaint;
    private Paint fillPaint;
    private Paint extraTimePaint;

    private int accentColor;
    private int accentFadedColor;
    private int finishedColor;
    private int finishedFadedColor;
    private boolean secondsEnabled;
    /**
     * Reused oval rectangle, reset on each draw to the view size inset by the clock padding so the
     * strokes are not clipped at the edges.
     */
    private RectF bounds;

    public MatchClockBackground(Context context) {
        super(context);
        initialize(context);
    }

    public MatchClockBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MatchClockBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public MatchClockBackground(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        bounds = new RectF();
        finishedColor = Util.getColor(context, R.color.full_time_status_bg);
        // Masking with 0x77ffffff keeps the RGB channels and caps alpha at 0x77, giving a
        // translucent variant of the full-time colour.
        finishedFadedColor = Util.getColor(context, R.color.full_time_status_bg) & 0x77ffffff;
        clockPadding = context.getResources().getDimensionPixelSize(R.dimen.match_clock_padding);

        ForzaApplication forzaApplication = (ForzaApplication) context.getApplicationContext();
        ForzaTheme currentTheme = forzaApplication.getCurrentTheme();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        int minuteSize = context.getResources().getDimensionPixelSize(R.dimen.clock_minute_width);
        progressPaint.setStrokeWidth(minuteSize);
        progressPaint.setAntiAlias(true);
        extraTimePaint = new Paint();
        extraTimePaint.setStyle(Paint.Style.STROKE);
        extraTimePaint.setStrokeWidth(minuteSize);
        extraTimePaint.setColor(finishedFadedColor);
        accentColor = currentTheme.getAccentColor();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Same masking with alpha capped at 0xbb, so the running-match wedge is less transparent
        // than the finished one.
        accentFadedColor = currentTheme.getAccentColor() & 0xbbffffff;
        
    }

    /**
     * Reads the match field, so a match must be assigned before any draw that gets past the null
     * minute check.
     */
    private boolean isPlayed() {
    	return match.hasBeenPlayed();
    }
    
    /**
     * True for the extra-time, overtime and penalty phases; onDraw adds the extra-time arc only in
     * these states.
     */
    private boolean isExtraTime() {
        return status == MatchLiveStatus.SECOND_EXTRA_TIME
                || status == MatchLiveStatus.PENALTIES
                || status == MatchLiveStatus.FIRST_EXTRA_TIME
                || status == MatchLiveStatus.EXTRA_TIME_HALFTIME
                || status == MatchLiveStatus.AWAITING_PENALTIES
                || status == MatchLiveStatus.OVERTIME;
    }

    @Override
    protected void onDraw(Canvas canvas) {
	   
        super.onDraw(canvas);
        if (minute == null) return;

        Paint pintItem = null;
        Float progressAngle = 0f;
        Float pintItemAngle = 0f;
        Float pintExtraAngle = null;        
        
        float width = getWidth();
        float height = getHeight();
        bounds.set(clockPadding, clockPadding, width - clockPadding, height - clockPadding);
        
        // Finished match: full outline and full wedge. Half time: half outline and no wedge unless
        // seconds are enabled.
        if (isPlayed()) {
            progressPaint.setColor(finishedColor);
            fillPaint.setColor(finishedFadedColor);
            progressAngle = 360f;
            pintItemAngle = 360f;
        } else if (status == MatchLiveStatus.HALF_TIME){
            progressPaint.setColor(accentColor);
            fillPaint.setColor(accentFadedColor);
            progressAngle = 180f;
            pintItemAngle = 0f;
        } else {
        	// The outline grows with extraMinutes over a 90-minute circle, so 45 gives 180
        	// degrees. The wedge tracks the next minute within an hour: minute 29 gives (30 % 60)
        	// / 60 = 0.5, a 180-degree wedge, and minute 59 wraps to 0, which is treated as a full
        	// turn.
        	progressAngle = extraMinutes / 90f * 360f;
            int minuteMod = (minute + 1) % 60;
            float factor = minuteMod == 0 ? 1f : minuteMod / 60f;
            pintItemAngle = factor * 360f;
            progressPaint.setColor(accentColor);
            fillPaint.setColor(accentFadedColor);
        }
        pintItem = progressPaint;
        

        // Angles start at -90 so the arcs begin at the top and sweep clockwise. The outline is
        // drawn without the centre and the wedge with it.
        canvas.drawArc(bounds, -90f, progressAngle, false, pintItem);
        if (secondsEnabled || pintItemAngle > 0f)
            canvas.drawArc(bounds, -90f, pintItemAngle, true, fillPaint);
        if (!isPlayed() && isExtraTime()) {
            ForzaLogger.logDebugWithTag("overtimez", extraMinutes + "");
            int extraTimeToPaint;
            // Only minutes past 90 become an extra arc: 105 gives 105 % 90 = 15, drawn as 15 / 90
            // * 360 = 60 degrees, while exactly 90 draws nothing.
            if (extraMinutes > 90)
                extraTimeToPaint = extraMinutes % 90;
            else
                extraTimeToPaint = 0;
            if (extraTimeToPaint > 0) {
                pintExtraAngle = (float) extraTimeToPaint / 90 * 360f;
            }
            if (pintExtraAngle != null)
                canvas.drawArc(bounds, -90f, pintExtraAngle, false, extraTimePaint);
        }

    }


    /**
     * Toggles whether a zero-angle wedge is still drawn, and invalidates so the change shows on
     * the next frame.
     */
    public void setSecondsEnabled(boolean secondsEnabled) {
        this.secondsEnabled = secondsEnabled;
        invalidate();
    }

}
