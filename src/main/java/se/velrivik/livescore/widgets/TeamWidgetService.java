/*
 * Refreshes team home-screen widgets. For each widget ID in the start intent, a background task
 * fetches that widget's team info. The widget is then redrawn through
 * `TeamWidgetConfigurationActivity.populateViews`, and the next refresh is scheduled through
 * `WidgetAlarm`, with its delay chosen from the match state. A failed fetch schedules a retry
 * broadcast with doubling backoff; the retry state lives in static fields shared by all tasks and
 * guarded by the class lock. On Android 8+ the service runs in the foreground with a loading
 * notification, then leaves the foreground and stops itself as soon as the tasks are launched.
 */
package se.velrivik.livescore.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.RemoteViews;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ThemeHelper;

public class TeamWidgetService extends Service {


    /**
     * Static, so the count spans every task and service start. Retries are only scheduled while
     * this is below 70, and only the failure path changes it.
     */
    protected static int retryCount = 1;
    /**
     * Delay before the next retry broadcast. It doubles after each scheduled retry and is set back
     * to 1000 whenever a fetch returns team info.
     */
    protected static long backoffMillis = 1000;

    /**
     * One hour is 3,600,000 ms, which fits in an int.
     */
    private static final int maxBackoffMillis = (int) TimeUnit.HOURS.toMillis(1);

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8+ a service started with `startForegroundService` must call
            // `startForeground` promptly. 777 is the notification ID used for the loading
            // notification.
            startForeground(777, WidgetNotificationUtilKt.createLoadingNotification(this));
        }

        // Starts moving themes out of assets if that has not happened yet. Both callbacks are
        // empty, so the widget update neither waits for nor reacts to the outcome.
        if (!SettingsHelper.isThemesMovedFromAssets(((ForzaApplication) getApplication()).getSettings())) {
            ((ForzaApplication) getApplication()).getThemeHelper().moveAssetThemesToStorage(new ThemeHelper.MoveAssetThemesToStorageCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }

        // A null intent, or one without widget IDs, leaves nothing to refresh, so the service
        // stops at once.
        if (intent == null || intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // Each widget gets its own `AsyncTask`, capturing its final `appWidgetId`, so several
        // widgets load in parallel and schedule independently.
        for (final int appWidgetId : intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {

            ForzaLogger.logDebug("widget", "INT ARRAY: " + appWidgetId);

            new AsyncTask<Void, Void, TeamInfo>() {

                // Set in `doInBackground` and read in `onPostExecute`. If it is still null there,
                // nothing is drawn or scheduled for this widget.
                private Team team;

                @Override
                protected TeamInfo doInBackground(Void... params) {
                    TeamInfo info = null;
                    ForzaApplication application = (ForzaApplication) getApplication();
                    team = application.getTeamService().getTeam(SettingsHelper.getWidgetTeamId(application.getSettings(), appWidgetId));

                    ForzaLogger.logDebug("widget", "team: " + team + "  " + SettingsHelper.getWidgetTeamId(application.getSettings(), appWidgetId));
                    try {
                        // Any exception, whether from the fetch or from setting the display name,
                        // lands in the catch below. `info` keeps whatever was assigned before the
                        // throw.
                        info = application.getTeamService().fetchAndStoreTeamInfo(team);
                        info.setTeamDisplayName(team.getNameWithDescription(application));
                        ForzaLogger.logDebug("widget", "NO EXCEPTION");
                    } catch (Exception e) {
                        // Concurrent tasks for different widgets read and change the same static
                        // counters, so the class lock keeps each check-schedule-update step
                        // atomic.
                        synchronized (TeamWidgetService.class) {
                        boolean shouldRetry = retryCount < 70;
                        ForzaLogger.logDebug("widget", e + " " + shouldRetry);

                        if (shouldRetry) {
                            ForzaLogger.logDebug("widget", "Scheduling registration retry, backoff = " + backoffMillis);


                            // The request code is the widget ID, so each widget has its own retry
                            // `PendingIntent`, carrying only that widget's ID.
                            Intent retry = new Intent("MATCH_WIDGET_UPDATE");
                            retry.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
                            PendingIntent pending = PendingIntent.getBroadcast(TeamWidgetService.this, appWidgetId, retry, PendingIntent.FLAG_IMMUTABLE);
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            // `ELAPSED_REALTIME` counts from boot and does not wake the device.
                            // The retry fires `backoffMillis` after now.
                            am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + backoffMillis, pending);
                            ForzaLogger.logDebug("widget", backoffMillis + " " + maxBackoffMillis);


                            // Update backoff values for next retry.
                            if (backoffMillis < maxBackoffMillis) {
                                // The backoff goes 1000, 2000, 4000, and so on. At 2,048,000
                                // (still below 3,600,000) it doubles once more to 4,096,000, and
                                // from then on stays there.
                                backoffMillis *= 2;
                            }
                            retryCount++;
                        } else {
                            ForzaLogger.logDebug("widget", "Not retrying failed operation");
                        }
                        }
                    }
                    return info;


                }

                @Override
                protected void onPostExecute(TeamInfo teamInfo) {
                    // The team lookup gave nothing, so the widget is left unchanged and no refresh
                    // is scheduled.
                    if (team == null) {
                        return;
                    }

                    ForzaLogger.logDebug("Status", "onPostExecute " + teamInfo);

                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_team_layout);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getBaseContext());

                    // `teamInfo` may be null here after a failed fetch, so `populateViews`
                    // receives and must handle null.
                    TeamWidgetConfigurationActivity.populateViews(getBaseContext(), appWidgetId, views, team, teamInfo, (ForzaApplication) getApplication());
                    appWidgetManager.updateAppWidget(appWidgetId, views);


                    Date now = new Date();

                    // A current match without live coverage refreshes every 15 minutes; one with
                    // live coverage refreshes every minute. If kickoff is within 4 hours, the
                    // refresh is set for one second after kickoff: 90 minutes away gives 5,401,000
                    // ms. If kickoff has already passed, the widget refreshes every 15 minutes.
                    // Otherwise the widget refreshes every 3 hours.
                    if (teamInfo != null) {
                        // A successful fetch makes the next failure start again from a 1 s retry.
                        synchronized (TeamWidgetService.class) { backoffMillis = 1000; }

                        if (teamInfo.getCurrentMatch() != null) {
                            // No coverage means a null live status while the match is flagged
                            // `SHOULD_HAVE_BEEN_STARTED`. Every other current-match state counts
                            // as covered.
                            if (teamInfo.getCurrentMatch().getMatchLiveStatus() == null &&
                                    teamInfo.getCurrentMatch().getLiveNullStatus() == Match.NullLiveStatus.SHOULD_HAVE_BEEN_STARTED) {
                                ForzaLogger.logDebug("teamwidget", "We have NO live coverage");
                                scheduleUpdate(TimeUnit.MINUTES.toMillis(15), appWidgetId);
                            } else {
                                ForzaLogger.logDebug("teamwidget", "We have live coverage");
                                scheduleUpdate(TimeUnit.MINUTES.toMillis(1), appWidgetId);
                            }

                        } else if (teamInfo.getNextMatch() != null &&
                                teamInfo.getNextMatch().getKickoffAt().getTime() - now.getTime() <= TimeUnit.HOURS.toMillis(4)) {
                            ForzaLogger.logDebug("teamwidget", "Match starts in 4 hours");
                            long untilKickoff = teamInfo.getNextMatch().getKickoffAt().getTime() - now.getTime() + 1000;
                            // `untilKickoff` stays positive until more than one second after
                            // kickoff. A kickoff 500 ms ago gives 500 ms, while one 5 s ago gives
                            // −4000 and falls back to 15 minutes.
                            scheduleUpdate(untilKickoff > 0 ? untilKickoff : TimeUnit.MINUTES.toMillis(15), appWidgetId);
                        } else {
                            ForzaLogger.logDebug("teamwidget", "Widget updates every 3 hours");
                            scheduleUpdate(TimeUnit.HOURS.toMillis(3), appWidgetId);
                        }

                    } else {
                        // Reached after a failed fetch. This 3-hour refresh is set in addition to
                        // any retry alarm scheduled in `doInBackground`.
                        ForzaLogger.logDebug("teamwidget", "Widget updates every 3 hours");
                        scheduleUpdate(TimeUnit.HOURS.toMillis(3), appWidgetId);
                    }

                }
            }.execute();

        }
        // Runs right after the tasks are launched, not when they finish. The tasks later redraw
        // the widgets and set the alarms themselves.
        stopForeground(true);

        stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * `time` is a delay relative to now, not an absolute timestamp.
     */
    private void scheduleUpdate(long time, int appWidgetId) {
        WidgetAlarm.scheduleAlarm(getApplication(), time, appWidgetId);
    }
}
