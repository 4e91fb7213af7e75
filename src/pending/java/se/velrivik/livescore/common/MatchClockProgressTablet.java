/*
 * Draws one ring of a live match clock as a filled wedge starting at twelve o'clock, with
 * hard-coded ARGB colours. The id of its ViewGroup selects minute, extra-time or seconds
 * behaviour. The constructor derives the fill fraction from the match time text. The seconds ring
 * redraws every second and counts elapsed seconds from a point synced to the server. At a minute
 * boundary it may replace the views in the minute and overtime containers with new instances that
 * carry the sync state, and unlike MatchClockProgress it draws no stroke and no background track.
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

public class MatchClockProgressTablet extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RectF rectf = new RectF();
    /**
     * Fraction of a full turn to sweep; the seconds path may set it to 360 so the ring shows full
     * at the minute mark.
     */
    float factor;
    int temp = 0;
    private LsFragmentActivity activity;

    private Match match;
    private ViewGroup matchClockMinute;
    /**
     * Seconds elapsed in the live period; stays null until a draw has both a server date and a
     * period start.
     */
    private Long secondsPassed;
    private Long lastSyncedSeconds;
    ViewGroup layout;
    int rgb;
    private Match.LiveStatus liveStatus;
    private String matchTime;
    private int extraTimeMinutes;
    private Long syncTime;
    /**
     * Keeps one minute boundary from being handled on more than one draw; reset by the next draw
     * off the boundary.
     */
    private boolean secondBreak;
    private TextView matchMinutes;
    private ViewGroup matchClockMinuteOverTime;

    /**
     * When true, the first seconds-ring draw rebuilds the minute ring from matchTime and then
     * clears the flag.
     */
    private boolean firstTimeMinuteDisplayed;

    public MatchClockProgressTablet(Context context, Match match, String matchTime,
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
        this.firstTimeMinuteDisplayed = firstTimeMinuteDisplayed;
        this.matchTime = matchTime;
        this.layout = layout;

        this.liveStatus = liveStatus;
        ForzaLogger.logDebug("paint", "create");


        if (layout.getId() == R.id.match_clock_min_bg) {
            // Each of the minute-ring cases sets the same colour, so half, full and extra time
            // differ only in the fill fraction.
            rgb = 0xbbffffff;
            if (context.getString(R.string.ht).equals(matchTime)) {
                factor = 0.5f;
            }else if (context.getString(R.string.ft).equals(matchTime)) {
                rgb = 0xbbffffff;
                factor = 1f;
            } else if (context.getString(R.string.et).equals(matchTime)) {
                rgb=0xbbffffff;
                factor = 1f;
            } else if (context.getString(R.string.penx).equalsIgnoreCase(matchTime)) {
                rgb= 0xbbffffff;
                factor=1f;
            }else {
                // Non-digits are stripped, so "67'" gives 67/90 ≈ 0.74; values above 90 are capped
                // at a full turn, and if no digits remain factor stays 0.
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
            rgb = 0xffff8c00;
            String numbers = matchTime.replaceAll("[^\\d.]", "");
            int matchTimeInt = Util.convertTimeToInt(numbers);
            // Counts only the minutes past 90: "93" gives 3/90 of a turn.
            factor = ((matchTimeInt % 90)) / 90f;

        } else if (layout.getId() == R.id.match_clock_sec_bg) {
            rgb = 0x88ffffff;
        }
        ForzaLogger.logDebug("paint", "create end");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bestimme startwinkel und endwinkel und zeichne einen partialkreis
        float rectWidth = layout.getWidth();
        float rectHeight = layout.getHeight();
        rectf.set(0, 0, rectWidth, rectHeight);
        ForzaLogger.logDebug("paint", "ondraw");
        paint.setColor(rgb);
        try {
            if (layout.getId() == R.id.match_clock_sec_bg) {
                // Requests the next draw one second later, so the seconds logic below runs about
                // once a second; it needs activity, which is set only when the context is an
                // LsFragmentActivity.
                postInvalidateDelayed(1000);
                Date serverDate = activity.getForzaApplication().getJsonRemoteService().getServerDate(match.getKickoffAt());
                int currentMatchTime = Util.convertTimeToInt(Util.formatMatchMinutes(matchTime, -1));

                if (firstTimeMinuteDisplayed) {
                    firstTimeMinuteDisplayed = false;
                    // Swaps the minute container's contents for a ring built from the current
                    // match time.
                    matchClockMinute.removeAllViews();

                    // set minute thing
                    matchClockMinute.addView(new MatchClockProgressTablet(activity, match, Util.formatMatchMinutes(matchTime, -1), matchClockMinute, match.getLiveStatus(), extraTimeMinutes, firstTimeMinuteDisplayed, matchClockMinute, matchClockMinuteOverTime, secondsPassed, lastSyncedSeconds, syncTime, secondBreak, matchMinutes));
                    matchClockMinute.invalidate();

                }

                if (serverDate != null && match.getLivePeriodStart() != null) {

                    if (secondsPassed == null) {
                        // Sync point: server time minus period start, in whole seconds, stored
                        // with the local time it was taken.
                        secondsPassed = (serverDate.getTime() - match.getLivePeriodStart().getTime()) / 1000;
                        lastSyncedSeconds = secondsPassed;
                        syncTime = System.currentTimeMillis();
                    } else {
                        long previousSeconds = secondsPassed;
                        // Extrapolates from the sync point with the local clock: 125 synced plus
                        // 6,400 ms gives 131.
                        secondsPassed = lastSyncedSeconds + (System.currentTimeMillis() - syncTime) / 1000;
                        // Fires on an exact minute or on any change of minute since the previous
                        // draw, so a skipped frame such as 119 to 121 still counts.
                        if (secondsPassed % 60 == 0 || secondsPassed / 60 != previousSeconds / 60) {

                            if (!secondBreak) {
                                secondBreak = true;

                                // The minute is not advanced during break statuses, or when the
                                // minutes text is absent or empty.
                                if (!isMatchInABreak(match) && matchMinutes != null && matchMinutes.getText() != null && matchMinutes.getText().length() > 0) {
                                    // remove previous
                                    matchClockMinute.removeAllViews();

                                    // set minute thing
                                    matchClockMinute.addView(new MatchClockProgressTablet(activity, match, Util.formatMatchMinutes(matchMinutes.getText().toString(), 2), matchClockMinute, match.getLiveStatus(), extraTimeMinutes, firstTimeMinuteDisplayed, matchClockMinute, matchClockMinuteOverTime, secondsPassed, lastSyncedSeconds, syncTime, secondBreak, matchMinutes));
                                    matchClockMinute.invalidate();
                                    currentMatchTime = Util.convertTimeToInt(Util.formatMatchMinutes(matchMinutes.getText().toString(), -1));
                                    // Beyond 90 minutes the overtime container is rebuilt as well.
                                    if (currentMatchTime > 90) {
                                        ForzaLogger.logDebug("secupdovertime", Util.formatMatchMinutes(matchMinutes.getText().toString(), 2));
                                        matchClockMinuteOverTime.removeAllViews();
                                        matchClockMinuteOverTime.addView(new MatchClockProgressTablet(activity, match, Util.formatMatchMinutes(matchMinutes.getText().toString(), 2), matchClockMinuteOverTime, match.getLiveStatus(), extraTimeMinutes, firstTimeMinuteDisplayed, matchClockMinute, matchClockMinuteOverTime, secondsPassed, lastSyncedSeconds, syncTime, secondBreak, matchMinutes));
                                        matchClockMinuteOverTime.invalidate();
                                    }

                                    matchMinutes.setText(Util.formatMatchMinutes(matchMinutes.getText().toString(), 1));
                                }
                            }
                        } else {
                            secondBreak = false;
                        }
                    }

                    // Shows one second ahead: 29 gives 30/60, half a turn; at 59 the value wraps
                    // to 0 and is replaced so the wedge is drawn full, since drawArc treats a
                    // sweep of 360 degrees or more as a whole oval.
                    factor = ((float) ((secondsPassed + 1) % 60)) / 60f;
                    ForzaLogger.logDebug("secgone", secondsPassed + " " + factor);
                    if (factor == 0) {
                        factor = 360f;
                    }


                    int width = activity.getResources().getDimensionPixelSize(R.dimen.clock_sec_width);
                    // The seconds ring is drawn in a fixed square of clock_sec_width, not the
                    // layout size.
                    rectf.set(0, 0, width, width);
                }
            }


            float degrees = factor * 360.0f;

            // A start of 270 is twelve o'clock, because drawArc measures clockwise from three
            // o'clock; passing true for useCenter fills a pie wedge.
            canvas.drawArc(rectf, 270, degrees, true, paint);

        } catch (NumberFormatException nfe) {
            // Any NumberFormatException in the block is logged, and drawing is skipped for this
            // frame.
            ForzaLogger.logException(nfe);
        }
    }

    /**
     * True for the half-time, extra-time and penalty break statuses; while it holds, the minute
     * ring is not advanced.
     */
    private boolean isMatchInABreak(Match match) {

        return (match.getLiveStatus() == Match.LiveStatus.AWAITING_EXTRA_TIME || match.getLiveStatus() == Match.LiveStatus.PENALTIES || match.getLiveStatus() == Match.LiveStatus.AWAITING_PENALTIES || match.getLiveStatus() == Match.LiveStatus.HALF_TIME || match.getLiveStatus() == Match.LiveStatus.EXTRA_TIME_HALFTIME);
    }
}
