/*
 * Widget provider that records widget add and remove events and forwards mute-permanently and
 * unmute taps to NotificationToggleWidgetService along with the tapped widget ids. On each update
 * it starts the same service with no action, so the service redraws the widgets from the current
 * mute state. Any broadcast other than the two toggle actions falls through to the standard
 * AppWidgetProvider dispatch.
 */
package se.velrivik.livescore.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.utils.tracking.Value;

public class NotificationToggleWidgetProvider extends AppWidgetProvider {

  /**
   * From Android O on, a background app must start the service as a foreground service; the
   * service calls startForeground on those versions to keep to that rule.
   */
  private void startToggleService(Context context, Intent intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(intent);
    } else {
      context.startService(intent);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
      ((ForzaApplication) context.getApplicationContext()).getAmazonService().recordAddWidget(Value.NOTIFICATION_WIDGET.getValue());
    } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
      ((ForzaApplication) context.getApplicationContext()).getAmazonService().recordRemoveWidget(Value.NOTIFICATION_WIDGET.getValue());
    }

    // Enabled and deleted broadcasts do not match here, so after being recorded they still reach
    // super.onReceive and its callbacks.
    if (action != null && ("se.velrivik.livescore.widget.ACTION_MUTE_PERMANENTLY".equals(action)
        || "se.velrivik.livescore.widget.ACTION_UNMUTE".equals(action))) {
      Intent serviceIntent = new Intent(context.getApplicationContext(), NotificationToggleWidgetService.class);
      serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
      serviceIntent.setAction(action);
      startToggleService(context, serviceIntent);
      // Unmute shows a long toast and either mute shows a short one.
      if ("se.velrivik.livescore.widget.ACTION_UNMUTE".equals(intent.getAction())) {
        Toast.makeText(context, context.getString(R.string.notification_widget_update_text_general_unmuted), Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(context, context.getString(R.string.notification_widget_update_text_general_muted), Toast.LENGTH_SHORT).show();
      }
    } else {
      super.onReceive(context, intent);
    }
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    // No action is set, so the service only reads the current mute state and redraws the given
    // widgets.
    Intent intent = new Intent(context.getApplicationContext(), NotificationToggleWidgetService.class);
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
    startToggleService(context, intent);
  }
}
