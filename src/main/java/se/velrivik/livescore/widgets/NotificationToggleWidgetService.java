/*
 * Applies a widget's mute or unmute request and redraws the toggle widgets. onStart resolves a
 * MuteInteractor from the application's Kodein container, makes the action-specific change on a
 * background AsyncTask, and yields whether all notifications are now muted. Back on the main
 * thread, that flag picks each widget's icon, its content description and the broadcast its tap
 * sends to NotificationToggleWidgetProvider, which starts this service again. The service stops
 * itself once the widgets are drawn.
 */
package se.velrivik.livescore.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.R;
import se.velrivik.livescore.domain.notifications.MuteDuration;
import se.velrivik.livescore.notifications.MuteInteractor;
import se.velrivik.livescore.utils.tracking.Value;

public class NotificationToggleWidgetService extends Service {

    protected static final String EXTRA_FROM_WIDGET = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(final Intent intent, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the provider starts this service with startForegroundService,
            // so it must enter the foreground promptly; the loading notification, posted with 777
            // as its notification id, serves that.
            startForeground(777, WidgetNotificationUtilKt.createLoadingNotification(this));
        }
        // The application context must implement KodeinAware, or this cast fails with
        // ClassCastException.
        MuteInteractor muteInteractor = KodeinAwareKt.getDirect(((KodeinAware) getApplicationContext()).getKodein()).Instance(TypesKt.TT(MuteInteractor.class), null);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // Each mute action returns true and unmute returns false without querying again; a
                // null intent, a missing action or any other action changes nothing and reports
                // the stored state. For example, the run started by the provider's onUpdate
                // carries no action and ends at the query below.
                if (intent != null && intent.getAction() != null) {
                    if ("se.velrivik.livescore.widget.ACTION_MUTE_2H".equals(intent.getAction())) {
                        muteInteractor.muteAllNotifications(MuteDuration.TWO_HOURS, Value.WIDGET.getValue());
                        return true;
                    } else if ("se.velrivik.livescore.widget.ACTION_MUTE_4H".equals(intent.getAction())) {
                        muteInteractor.muteAllNotifications(MuteDuration.FOUR_HOURS, Value.WIDGET.getValue());
                        return true;
                    } else if ("se.velrivik.livescore.widget.ACTION_MUTE_NEXT_DAY".equals(intent.getAction())) {
                        muteInteractor.muteAllNotifications(MuteDuration.UNTIL_EIGHT, Value.WIDGET.getValue());
                        return true;
                    } else if ("se.velrivik.livescore.widget.ACTION_MUTE_PERMANENTLY".equals(intent.getAction())) {
                        muteInteractor.muteAllNotifications(MuteDuration.PERMANENT, Value.WIDGET.getValue());
                        return true;
                    } else if ("se.velrivik.livescore.widget.ACTION_UNMUTE".equals(intent.getAction())) {
                        muteInteractor.unmuteAllNotifications(Value.WIDGET.getValue());
                        return false;
                    }
                }
                return muteInteractor.areAllNotificationsMuted();
            }

            @Override
            protected void onPostExecute(Boolean areAllNotificationsMuted) {
                // Runs on the main thread; when there is no intent or it carries no widget ids,
                // nothing is drawn but the service still stops below.
                AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
                int[] ids = intent != null ? intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) : null;
                if (ids != null) {
                    for (int widgetId : ids) {
                        RemoteViews view = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_notification_toggle_layout);

                        Intent activityIntent = new Intent(getApplicationContext(), NotificationToggleWidgetProvider.class);
                        // The tap offers the opposite of the current state: muted widgets send
                        // unmute and unmuted ones send mute permanently, so repeated taps
                        // alternate between the two. The full id array goes along so the provider
                        // can pass it back.
                        activityIntent.setAction(areAllNotificationsMuted ? "se.velrivik.livescore.widget.ACTION_UNMUTE"
                                : "se.velrivik.livescore.widget.ACTION_MUTE_PERMANENTLY");
                        activityIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                        activityIntent.putExtra(EXTRA_FROM_WIDGET, true);
                        // Using the widget id as the request code keeps a separate PendingIntent
                        // for each widget instead of one shared one.
                        PendingIntent actionIntent = PendingIntent.getBroadcast(getApplicationContext(), widgetId, activityIntent, 0);
                        if (areAllNotificationsMuted) {
                            view.setInt(R.id.notificationsToggleWidgetImageView, "setBackgroundResource", R.drawable.notification_system);
                            view.setContentDescription(R.id.notificationsToggleWidgetImageView, NotificationToggleWidgetService.this.getResources().getString(R.string.notification_widget_update_text_general_disabled));
                        } else {
                            view.setInt(R.id.notificationsToggleWidgetImageView, "setBackgroundResource", R.drawable.notification_system_pressed);
                            view.setContentDescription(R.id.notificationsToggleWidgetImageView, NotificationToggleWidgetService.this.getResources().getString(R.string.notification_widget_update_text_general_enabled));
                        }

                        view.setOnClickPendingIntent(R.id.notificationsToggleWidgetImageView, actionIntent);
                        manager.updateAppWidget(widgetId, view);
                    }
                }
                // Dropping the foreground notification and stopping the service ends the run
                // started in onStart; this happens even when no widget was updated.
                stopForeground(true);
                stopSelf();
            }
        }.execute();
        super.onStart(intent, startId);
    }
}
