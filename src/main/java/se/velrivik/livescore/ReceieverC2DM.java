/*
 * Receives C2DM broadcasts: registration results and pushed messages. onReceive holds a partial
 * wake lock while it dispatches. A REGISTRATION broadcast goes to handleRegistration, which
 * reports the new registration id or an unregistration to the application's push registration
 * service. A RECEIVE broadcast goes to showNotification unless notifications are muted.
 * showNotification reads sound, vibration and sound-type settings, takes its tap target from
 * PushServices.createIntent, and renders the text in a custom layout.
 */
package se.velrivik.livescore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;

import se.velrivik.livescore.activities.settings.NotificationSound;
import se.velrivik.livescore.activities.settings.NotificationSound.NotificationSoundType;
import se.velrivik.livescore.model.NotificationType;

@SuppressLint("ParserError")
public class ReceieverC2DM extends BroadcastReceiver {
	
	
	/**
	 * Asks the C2DM service to register; the result arrives later as a REGISTRATION broadcast to
	 * onReceive. The "app" PendingIntent identifies this application to the service.
	 */
	public static void requestRegistration(Activity target) {
		Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
		registrationIntent.putExtra("app", PendingIntent.getBroadcast(target, 0, new Intent(), 0)); 
		registrationIntent.putExtra("sender", "YOUR_SENDER_ID");
		target.startService(registrationIntent);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("mute", "onReceive");
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Keeps the CPU awake while settings are read and the notification is posted; the finally
		// block releases it on every path, including the early returns.
		WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ReceieverC2DM.class.getSimpleName());
		
		wl.acquire();
		try {
			// Actions other than REGISTRATION and RECEIVE are ignored.
			if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
				handleRegistration(context, intent);
				return;
			} 
			
			if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
				final boolean isMute = SettingsHelper.isNotificationsMuted(((ForzaApplication)context.getApplicationContext()).getSettings());

				if (!isMute) {
					showNotification(context, intent);
				} else {
					Log.d("mute", "Broadcast aborted");
					// When muted, nothing is shown; for an ordered broadcast, lower-priority
					// receivers also never get the message.
					abortBroadcast();
				}
				
				return;
			} 
		} finally {
			wl.release();
		}
	}
	
	private void showNotification(Context context, Intent intent) {
		ForzaApplication app = (ForzaApplication) context.getApplicationContext();
		String text = intent.getStringExtra("text");
		String sound = intent.getStringExtra("sound");
		String pushServiceName = intent.getStringExtra("push_service");
		String extra = intent.getStringExtra("id");

		// A push without a "text" extra produces no notification at all.
		if (text != null) {
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			
			android.support.v4.app.NotificationCompat.Builder builder = 
					new android.support.v4.app.NotificationCompat.Builder(context);
			
			Notification notification;
			builder.setWhen(System.currentTimeMillis());
			builder.setSmallIcon(R.drawable.stats_icon);
			builder.setAutoCancel(true);
			
			// Lights are always in the defaults; sound and vibration are ORed in below.
			int settings = Notification.DEFAULT_LIGHTS;
			
			if (sound != null && SettingsHelper.isSoundEnabled(((ForzaApplication)context.getApplicationContext()).getSettings())) {
				Uri uri = null;
				
				NotificationType pushService = NotificationType.fromServerTypeName(pushServiceName);
				NotificationSound notificationSound = SettingsHelper.getNotificationSound(((ForzaApplication)context.getApplicationContext()).getSettings(), pushService);
				
				if (notificationSound.getSoundType() == NotificationSoundType.FORZA_DEFAULT) {
					uri = Uri.parse("android.resource://"+context.getPackageName()+"/raw/"+sound);
					
					Resources resources = app.getResources();
					int id = resources.getIdentifier(sound+"", "raw", app.getPackageName());
					if (id == 0) {
						uri = null;
					}
				} else if (notificationSound.getSoundType() == NotificationSoundType.SYSTEM_DEFAULT) {
					uri = null;
				} else if (notificationSound.getSoundType() == NotificationSoundType.USER_CUSTOM) {
					uri = Uri.parse(notificationSound.getSoundUri());
				}
				
				// The NONE type leaves uri null and adds no default sound, so the notification is
				// silent. Any other type without a uri falls back to DEFAULT_SOUND.
				if (uri != null) {
					Log.d("notif", uri.toString());
					builder.setSound(uri);
				} else if (notificationSound.getSoundType() != NotificationSoundType.NONE){
					settings |= Notification.DEFAULT_SOUND;
				}
			}
			
			if (SettingsHelper.isVibrationEnabled(((ForzaApplication)context.getApplicationContext()).getSettings())) {
				settings |= Notification.DEFAULT_VIBRATE;
			} 
			
			builder.setDefaults(settings);
			
			Intent intent2 = PushServices.createIntent(context, pushServiceName, extra);
			// FLAG_CANCEL_CURRENT replaces any existing PendingIntent with request code 0, so the
			// tap target carries this push's match and tab.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_CANCEL_CURRENT);
			builder.setContentIntent(contentIntent);
			
			
			// The notification id comes from the match id, so a later push for the same match
			// replaces the earlier one. A missing id, or one outside int range such as
			// "3000000000", stays 0. Such pushes then share a single slot, even though
			// createIntent can still parse them as a long.
			int id = 0;
			try {
				if (extra != null) {
					id = Integer.parseInt(extra);
				} 
			} catch (NumberFormatException e) {
				
			}
			
			
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
			remoteViews.setImageViewResource(R.id.image, R.drawable.stats_icon);
			remoteViews.setTextViewText(R.id.text, Html.fromHtml(text));
			// Shows the time the push was received, in 24-hour format.
			remoteViews.setTextViewText(R.id.time, new SimpleDateFormat("HH:mm").format(new Date()));
			
			builder.setTicker(Html.fromHtml(text));
			builder.setContent(remoteViews);
			
			notification = builder.build();
			
			// On API 11 and above, the view set with setContent is used. On older versions the
			// view is attached to contentView directly, tinted with the app's notification text
			// colour when one is set.
			if (Build.VERSION.SDK_INT > 10) {
				nm.notify(id, notification);
			} else if (app.getNotificationTextColor() != null) {
				remoteViews.setTextColor(R.id.text, app.getNotificationTextColor());
				notification.contentView = remoteViews;
				nm.notify(id, notification);
			} else {
				notification.contentView = remoteViews;
				nm.notify(id, notification);
			}
		}
	}
	
	private void handleRegistration(Context context, Intent intent) {
		ForzaApplication app = (ForzaApplication) context.getApplicationContext();
		
		String registration = intent.getStringExtra("registration_id");
		Log.d("registration", "registration: " + registration);
		
		// An error takes precedence over the other extras: known codes are logged individually,
		// and nothing is reported to the registration service.
		if (intent.getStringExtra("error") != null) {
			// Registration failed.
			Log.e("c2dm", "registration failed");
			String error = intent.getStringExtra("error");

			if ("SERVICE_NOT_AVAILABLE".equals(error)) {
				Log.e("c2dm", "SERVICE_NOT_AVAILABLE");
			} else if ("ACCOUNT_MISSING".equals(error)) {
				Log.e("c2dm", "ACCOUNT_MISSING");
			} else if ("AUTHENTICATION_FAILED".equals(error)) {
				Log.e("c2dm", "AUTHENTICATION_FAILED");
			} else if ("TOO_MANY_REGISTRATIONS".equals(error)) {
				Log.e("c2dm", "TOO_MANY_REGISTRATIONS");
			} else if ("INVALID_SENDER".equals(error)) {
				Log.e("c2dm", "INVALID_SENDER");
			} else if ("PHONE_REGISTRATION_ERROR".equals(error)) {
				Log.e("c2dm", "PHONE_REGISTRATION_ERROR");
			}
		} else if (intent.getStringExtra("unregistered") != null) {
			Log.d("c2dm", "unregistered");
			app.getPushRegistrationService().onUnregistered();
		} else if (registration != null) {
			Log.d("c2dm", registration);
			// A non-null id, even an empty one, is passed on as the new registration.
			app.getPushRegistrationService().onRegistered(registration);
		}
	}

	
	
}
