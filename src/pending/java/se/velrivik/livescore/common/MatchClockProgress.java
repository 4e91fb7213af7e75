/*
 * Draws one ring of a live match clock as an arc that starts at twelve o'clock and sweeps
 * clockwise. The id of the ViewGroup it is drawn for picks the ring: minute, extra-time or
 * seconds. For the minute rings the constructor turns the match time text into a fill fraction.
 * The seconds ring redraws every second and counts elapsed seconds from a point synced to the
 * server. At a minute boundary it may replace the views in the minute and overtime containers with
 * new instances, and the sync state (secondsPassed, lastSyncedSeconds, syncTime, secondBreak) is
 * passed to each new instance through the constructor so the count carries over.
 */
package se.velrivik.livescore.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Match;

public class MatchClockProgress extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RectF rectf = new RectF();
    /**
     * Fraction of a full turn to sweep, from 0 to 1 in most cases; the seconds path may set it to
     * 360 instead.
     */
    float factor;
    int temp = 0;
    private LsFragmentActivity activity;

    private Match match;

    private ViewGroup matchClockMinute;
    /**
     * Seconds elapsed in the current live period; null until the first draw that has both a server
     * date and a period start, which is when the sync point is taken.
     */
    private Long secondsPassed;
    private Long lastSyncedSeconds;
    ViewGroup layout;
    int rgb;
    private Match.LiveStatus liveStatus;
    private String matchTime;
    private int extraTimeMinutes;
    /**
     * Wall-clock millis at the sync point; together with lastSyncedSeconds it lets later draws
     * work out elapsed seconds without asking for the server date again.
     */
    private Long syncTime;
    /**
     * Set once a minute boundary has been handled, so repeated draws inside the same boundary
     * second don't advance the minute twice; cleared by the next draw that is not on a boundary.
     */
    private boolean secondBreak;
    private TextView matchMinutes;
    private ViewGroup matchClockMinuteOverTime;

    private int strokeWidth;

    /**
     * When true, the first seconds-ring draw rebuilds the minute ring from matchTime and then
     * clears the flag.
     */
    private boolean firstTimeMinuteDisplayed;

    public MatchClockProgress(Context context, Match match, String matchTime,
                              ViewGroup layout, Match.LiveStatus liveStatus, int extraTimeMinutes,
                              boolean firstTimeMinuteDisplayed,
                              ViewGroup matchClockMinute, ViewGroup matchClockMinuteOverTime, Long secondsPassed, Long lastSyncedSeconds,
                              Long syncTime, boolean secondBreak,
                              TextView matchMinutes) {
        super(context);

        this.match = match;
        this.matchClockMinute = matchClockMinute;
        this.secondsPassed = secondsPassed;
        this.lastSyncedSeconds = lastSyncedSeconds;
        this.extraTimeMinutes = extraTimeMinutes;
        this.syncTime = syncTime;
        this.secondBreak = secondBreak;
        this.matchMinutes = matchMinutes;
        this.matchClockMinuteOverTime = matchClockMinuteOverTime;
        if(context instanceof LsFragmentActivity){
            activity = (LsFragmentActivity) context;
        }
        // Stroke thickness of the minute rings; onDraw also insets the arc bounds by this amount.
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.clock_minute_width);
        this.firstTimeMinuteDisplayed = firstTimeMinuteDisplayed;
        this.matchTime = matchTime;
        this.layout = layout;

        this.liveStatus = liveStatus;
        ForzaLogger.logDebug("paint", "create");


        if (layout.getId() == R.id.match_clock_min_bg) {
            rgb = context.getResources().getColor(R.color.clock_minutes);
            if (context.getString(R.string.ht).equals(matchTime)) {
                factor = 0.5f;
            } else if (context.getString(R.string.ft).equals(matchTime) || context.getString(R.string.et).equals(matchTime) || context.getString(R.string.penx).equalsIgnoreCase(matchTime)) {
                rgb = context.getResources().getColor(R.color.full_time);
                factor = 1f;
            } else {
                // Keeps only digits and dots, so "67'" becomes "67" and gives 67/90 ≈ 0.74; 45
                // gives 0.5 and anything above 90 is capped at a full ring. If no digits remain,
                // factor stays 0.
                String numbers = matchTime.replaceAll("[^\\d.]", "");
                if (numbers.length() > 0) {
                    int matchTimeInt = Util.convertTimeToInt(numbers);
                    if (matchTimeInt > 90) {
                        factor = 1f;
                    } else {
                        factor = matchTimeInt / 90f;
                    }
                }
            }

        } else if (layout.getId() == R.id.match_clock_min_extratime_bg) {
            rgb = context.getResources().getColor(R.color.clock_extratime);
            String numbers = matchTime.replaceAll("[^\\d.]", "");
            int matchTimeInt = Util.convertTimeToInt(numbers);
            // Only the minutes past 90 count here: "93" gives 3/90 ≈ 0.033 of a turn, so added
            // time is measured on the same 90-minute scale.
            factor = ((matchTimeInt % 90)) / 90f;

        } else if (layout.getId() == R.id.match_clock_sec_bg) {
            rgb = context.getResources().getColor(R.color.clock_seconds);
        }
        ForzaLogger.logDebug("paint", "create end");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rectWidth = layout.getWidth();
        float rectHeight = layout.getHeight();
        rectf.set(0, 0, rectWidth, rectHeight);
        ForzaLogger.logDebug("paint", "ondraw");
        paint.setColor(rgb);
        try {
            if (layout.getId() == R.id.match_clock_sec_bg) {
                // Schedules the next draw a second from now, so this block runs about once a
                // second.
                postInvalidateDelayed(1000);
                Date serverDate = activity.getForzaApplication().getJsonRemoteService().getServerDate(match.getKickoffAt());
                int currentMatchTime = Util.convertTimeToInt(Util.formatMatchMinutes(matchTime, -1));

                if (firstTimeMinuteDisplayed) {
                    firstTimeMinuteDisplayed = false;
                    // Replaces whatever the minute container holds with a minute ring built from
                    // the current match time.
                    matchClockMinute.removeAllViews();

                    // set minute thing
                    matchClockMinute.addView(new MatchClockProgress(activity, match, Util.formatMatchMinutes(matchTime, -1), matchClockMinute, match.getLiveStatus(), extraTimeMinutes, firstTimeMinuteDisplayed, matchClockMinute, matchClockMinuteOverTime, secondsPassed, lastSyncedSeconds, syncTime, secondBreak, matchMinutes));
                    matchClockMinute.invalidate();

                }

                if (serverDate != null && match.getLivePeriodStart() != null) {

                    if (secondsPassed == null) {
                        // First sync: seconds since the live period began, measured on the server
                        // clock; a server time 125,000 ms after the period start gives 125.
                        secondsPassed = (serverDate.getTime() - match.getLivePeriodStart().getTime()) / 1000;
                        lastSyncedSeconds = secondsPassed;
                        syncTime = System.currentTimeMillis();
                    } else {
                        long previousSeconds = secondsPassed;
                        // Later draws add local elapsed time to the sync point: 125 plus 6,400 ms
                        // gives 131 after integer division.
                        secondsPassed = lastSyncedSeconds + (System.currentTimeMillis() - syncTime) / 1000;
                        // A boundary is either an exact whole minute or a move into a new minute
                        // since the last draw; the second test catches a skipped frame, e.g. 119
                        // to 121.
                        if (secondsPassed % 60 == 0 || secondsPassed / 60 != previousSeconds / 60) {

                            if (!secondBreak) {
                                secondBreak = true;

                                // The minute is not advanced during any of the break statuses, or
                                // when the minutes text is missing or empty.
                                if (!isMatchInABreak(match) && matchMinutes != null && matchMinutes.getText() != null && matchMinutes.getText().length() > 0) {
                                    // remove previous
                                    matchClockMinute.removeAllViews();

                                    // set minute thing
                                    matchClockMinute.addView(new MatchClockProgress(activity, match, Util.formatMatchMinutes(matchMinutes.getText().toString(), 2), matchClockMinute, match.getLiveStatus(), extraTimeMinutes, firstTimeMinuteDisplayed, matchClockMinute, matchClockMinuteOverTime, secondsPassed, lastSyncedSeconds, syncTime, secondBreak, matchMinutes));
                                    matchClockMinute.invalidate();
                                    currentMatchTime = Util.convertTimeToInt(Util.formatMatchMinutes(matchMinutes.getText().toString(), -1));
                                    // Past 90 minutes the overtime container also gets a new ring
                                    // built from the same text.
                                    if (currentMatchTime > 90) {
                                        ForzaLogger.logDebug("secupdovertime", Util.formatMatchMinutes(matchMinutes.getText().toString(), 2));
                                        matchClockMinuteOverTime.removeAllViews();
                                        matchClockMinuteOverTime.addView(new MatchClockProgress(activity, match, Util.formatMatchMinutes(matchMinutes.getText().toString(), 2), matchClockMinuteOverTime, match.getLiveStatus(), extraTimeMinutes, firstTimeMinuteDisplayed, matchClockMinute, matchClockMinuteOverTime, secondsPassed, lastSyncedSeconds, syncTime, secondBreak, matchMinutes));
                                        matchClockMinuteOverTime.invalidate();
                                    }

                                    matchMinutes.setText(Util.formatMatchMinutes(matchMinutes.getText().toString(), 1));
                                }
                            }
                        } else {
                            secondBreak = false;
                        }
                    }

                    // The sweep runs one second ahead of the count: 29 gives 30/60 = 0.5, half a
                    // turn. At 59 the value wraps to 0, and 0 is replaced so the ring shows full
                    // rather than empty; drawArc draws any sweep of 360 degrees or more as a
                    // complete oval.
                    factor = ((float) ((secondsPassed + 1) % 60)) / 60f;
                    ForzaLogger.logDebug("secgone", secondsPassed + " " + factor);
                    if (factor == 0) {
                        factor = 360f;
                    }

                    int width = activity.getResources().getDimensionPixelSize(R.dimen.clock_sec_width);
                    // The seconds ring uses a fixed square of clock_sec_width instead of the
                    // layout size.
                    rectf.set(0, 0, width, width);
                }
            }


            // drawArc angles run clockwise from three o'clock, so a start of 270 puts zero at
            // twelve o'clock.
            float degrees = factor * 360.0f;

            boolean useCenter = true;
            if (layout.getId() == R.id.match_clock_min_bg || layout.getId() == R.id.match_clock_min_extratime_bg) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                useCenter = false;
                // Minute rings are outlines, not wedges; the bounds are inset by the stroke width
                // so the stroke stays inside the view.
                rectf.set(strokeWidth, strokeWidth, rectf.right - strokeWidth, rectf.bottom - strokeWidth);
                if (layout.getId() == R.id.match_clock_min_bg) {
                    // Draws the whole circle first as a faint track (colour 0 with alpha 77 is
                    // black at about 30% opacity), then restores the ring colour at full alpha
                    // before the progress arc.
                    int formerColor = paint.getColor();
                    paint.setColor((int) 0);
                    paint.setAlpha(77);
                    canvas.drawArc(rectf, 270, 360, useCenter, paint);
                    paint.setColor(formerColor);
                    paint.setAlpha(255);
                }
            }
            canvas.drawArc(rectf, 270, degrees, useCenter, paint);
        } catch (NumberFormatException nfe) {
            // A NumberFormatException thrown anywhere in the block is only logged, and the rest of
            // this frame's drawing is skipped.
            ForzaLogger.logException(nfe);
        }
    }

    /**
     * True for the half-time, extra-time and penalty waiting or shoot-out statuses; the seconds
     * ring uses it to hold the minute still.
     */
    private boolean isMatchInABreak(Match match) {

        return (match.getLiveStatus() == Match.LiveStatus.AWAITING_EXTRA_TIME || match.getLiveStatus() == Match.LiveStatus.PENALTIES || match.getLiveStatus() == Match.LiveStatus.AWAITING_PENALTIES || match.getLiveStatus() == Match.LiveStatus.HALF_TIME || match.getLiveStatus() == Match.LiveStatus.EXTRA_TIME_HALFTIME);
    }
}
