/*
 * Turns GCM messages delivered to this IntentService into system notifications, and registers the
 * device with GCM, retrying with a growing delay. onHandleIntent checks the message type and
 * passes real messages to handleMessage. handleMessage copies the extras into instance fields,
 * picks one of four builders from the extras present, then adds LED settings and posts the result
 * under notificationId. The builders read and write these shared fields, so handleMessage must
 * fill them before any builder runs. PushService maps server push names to the screen a tap opens,
 * and unMuteMatch rebuilds a match's grouped notification from the stored history.
 */
package se.velrivik.livescore.notifications;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.RemoteViews;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.follow.FollowTransferNewsBaseFragment;
import se.velrivik.livescore.activities.follow.TeamDetailsMainActivity;
import se.velrivik.livescore.activities.match.LineupFragment;
import se.velrivik.livescore.activities.match.LiveFeedsFragment;
import se.velrivik.livescore.screens.match_info.media.MediaFragment;
import se.velrivik.livescore.activities.settings.NotificationSound;
import se.velrivik.livescore.activities.settings.NotificationSound.NotificationSoundType;
import se.velrivik.livescore.activities.settings.NotificationsMatchActivity;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.MatchNotification;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class GcmIntentService extends IntentService {
    /**
     * Used only to make TOKEN, once when the class loads.
     */
    private static final Random sRandom = new Random();
    /**
     * Filled by handleMessage from the extras "text", "sound", "id", "body", "body_extra" and
     * "header"; each may be null. The transfer and question builders overwrite id with their own
     * identifier, and createCustomNotification may replace it with the transfer rumour id.
     */
    private String text, sound, id, body, extraBody, header;
    /**
     * Written by the match, transfer and question builders. createCustomNotification declares a
     * local of the same name, so it never touches this field.
     */
    private int smallIconId;
    /**
     * Static, so the instance and the registration id are shared by every registration attempt in
     * the process. regid ends up holding either the id from register() or the "registration_id"
     * fallback taken from the retry intent.
     */
    private static GoogleCloudMessaging gcm;
    private static String regid;
    private String pushService;
    private String url;
    /**
     * Set by the three standard builders from push_service. createCustomNotification uses its own
     * local instead.
     */
    private NotificationType type;
    /**
     * Assigned only in handleMessage, and only when the context passed in is the application
     * object. Every builder reads it, so none of them may run before handleMessage has set it.
     */
    private ForzaApplication app;
    private NotificationManager notifManager;
    private String fromTeamID;
    private String toTeamID;
    private String questionId;
    private String contextType;
    private String contextId;
    private String transferRumourID;
    /**
     * Holds the builder's result for handleMessage. The transfer and question builders also store
     * an intermediate build here, which handleMessage then overwrites with their return value.
     */
    private Notification notification;
    /**
     * The id handleMessage posts under. Each builder resets it to 0 and then parses its own id. A
     * non-numeric id such as "abc" leaves it at 0, so every such notification shares slot 0 and
     * replaces the one before it.
     */
    private int notificationId;
    private NotificationManager mNotificationManager;
    private static final String TAG = "GCM";
    /**
     * Passed to gcm.register as the sender the device registers for.
     */
    protected static final String SENDER_ID = "794972804956";
    /**
     * Action of the broadcast fired by the retry alarm. When onHandleIntent receives an intent
     * with this action, it runs registerInBackground again.
     */
    protected static final String RETRY_ACTION = "GCM_RETRY";
    protected static final String EXTRA_TOKEN = "extra_token";
    /**
     * 3,600,000 ms. The limit is checked before doubling, so the delay can pass it once: 2,048,000
     * ms is still below it and doubles to 4,096,000 ms, then stops growing.
     */
    private static final int MAX_BACKOFF_MS = (int) TimeUnit.HOURS.toMillis(1);
    /**
     * The binary digits of one random long, fixed for the life of the class and attached to every
     * retry broadcast as EXTRA_TOKEN.
     */
    private static final String TOKEN = Long.toBinaryString(sRandom.nextLong());

    /**
     * retryNumber and backoffTimeMs are static, so every registration attempt in this process
     * shares them. They go back to 1 and 1000 when a registration succeeds or the process restarts.
     */
    protected static int retryNumber = 1;
    protected static long backoffTimeMs = 1000;
    
    /**
     * IntentService uses this name for its worker thread; each intent is handled there, one at a
     * time.
     */
    public GcmIntentService() {
        super("GcmIntentService");
    }

    /**
     * Runs GCM registration on an AsyncTask thread, because register() blocks. On success, or when
     * the passed intent carries a non-empty "registration_id", the id goes to
     * registerSubscription. Otherwise a recoverable failure schedules a RETRY_ACTION alarm, and
     * that alarm's intent comes back through onHandleIntent into this method.
     */
    public static void registerInBackground(final Context context, final Intent intent) {
        ForzaLogger.logDebug("propver", "REGISTER");
        // Fetched on the calling thread; doInBackground fetches it again only if it is still null.
        gcm = GoogleCloudMessaging.getInstance(context);
        (new AsyncTask<Void, Void, Void>() {
            private ForzaApplication app;

            @Override
            protected Void doInBackground(Void... params) {
                // Must be set before the try block, because registerSubscription reads app in both
                // the success and the fallback path.
                app = (ForzaApplication) context.getApplicationContext();
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    // Blocks until GCM answers; any failure arrives as the IOException handled
                    // below.
                    regid = gcm.register(SENDER_ID);

                    // We need to send the registration id to our servers with the app to tie the user to this device.
                    registerSubscription();
                } catch (IOException ex) {
                	
                	// A null intent gives "", and a missing extra gives null; both skip the
                	// fallback and lead to the retry decision.
                	String originalId = null;
                	if (intent != null) {
						originalId = intent.getStringExtra("registration_id");
					} else {
						originalId = "";
					}

                	// A non-empty id from the intent counts as a success: it is sent to the server
                	// and the retry counters are reset.
                	if (originalId != null && !originalId.equals("")) {
						regid = originalId;
						registerSubscription();
					} else {
						String msg = "Error :" + ex.getMessage();
						// Retries only when the exception is not an InterruptedIOException and
						// retryNumber is below 70. Since retryNumber starts at 1 and goes up after
						// each scheduled retry, at most 69 retries are scheduled in a row before a
						// success resets it.
						boolean mustRetry = onRecoverableError(ex) && retryNumber < 70;
						ForzaLogger.logDebug("GCM", ex + " " + mustRetry);

						if (mustRetry) {
							// Play Services status and the two installed-app flags are set as
							// Crashlytics keys before logException, so they travel with the logged
							// report.
							int googlePlayServiceStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(app);
							boolean GTalk = Util.isAppInstalled("com.google.android.talk", app);
							boolean Hangouts = Util.isAppInstalled("com.google.android.apps.babel", app);

							Crashlytics.setInt("retryNumber", retryNumber);
							Crashlytics.setInt("GooglePlayStatus", googlePlayServiceStatus);
							Crashlytics.setBool("GTalkInstalled", GTalk);
							Crashlytics.setBool("HangoutsInstalled", Hangouts);

							Crashlytics.logException(new Throwable(msg + " Registration ID: " + regid
									+ " Try number: " + retryNumber + " GooglePlayServicesStatus: " + googlePlayServiceStatus
									+ " GTalk inst: " + GTalk + " Hangouts inst.: " + Hangouts));

							ForzaLogger.logDebug(TAG, "Scheduling registration retry, backoff = " + backoffTimeMs);
							// The intent has only an action. With request code 0 and flags 0,
							// getBroadcast hands back the same PendingIntent each time, so
							// AlarmManager.set replaces any earlier retry alarm instead of adding
							// a second one.
							Intent retryIntent = new Intent(RETRY_ACTION);
							retryIntent.putExtra(EXTRA_TOKEN, TOKEN);
							PendingIntent retryPendingIntent = PendingIntent.getBroadcast(context, 0, retryIntent, 0);
							AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
							// ELAPSED_REALTIME does not wake the device; the retry fires at the
							// first moment the device is awake after the delay.
							am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 
									backoffTimeMs, retryPendingIntent);

							// Next retry should wait longer.
							if (backoffTimeMs < MAX_BACKOFF_MS) {
								// Delays run 1000, 2000, 4000 ms and so on, doubling only while
								// the current value is below MAX_BACKOFF_MS.
								backoffTimeMs *= 2;
							}
							// Incremented after scheduling, so the next failure is checked against
							// the limit of 70 with the higher count.
							retryNumber++;
						} else {
							Crashlytics.logException(new Throwable(msg + " Registration ID: " + regid));
							ForzaLogger.logDebug(TAG, "Not retrying failed operation");
						}
					}
                }
                return null;
            }

            /**
             * Set the device to be registered.
             */
            private void registerSubscription() {
                // Sends the id to the subscription service, stores it in settings, then resets
                // both counters so the next failure starts again at 1 s and try 1.
                ForzaLogger.logNotificationMessage("Device registered, registration ID=" + regid);
                // Persist the regID on a server that sends notifications.
                app.getSubscriptionService().register(regid);
                SettingsHelper.setInstanceIdGcmToken(app, regid);
                retryNumber = 1;
                backoffTimeMs = 1000;
            }

        }).execute();
    }

    /**
     * InterruptedIOException covers interrupted transfers and, as its subclass,
     * SocketTimeoutException, so timeouts are not retried; every other IOException counts as
     * recoverable.
     */
    protected static boolean onRecoverableError(IOException ex) {
        return !(ex instanceof InterruptedIOException);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null action prints as "null" here; the retry comparison below is written with the
        // constant first, so a null action cannot throw there.
        ForzaLogger.logDebug("GCM", "ON HANDLE INTENT " + intent.getAction());
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        // A retry intent starts registration and then falls through to the message checks below;
        // the method does not return early.
        if (RETRY_ACTION.equals(intent.getAction())) {
        	registerInBackground(this, intent);
        }
        // Send errors and deleted-message notices are only logged. Only MESSAGE_TYPE_MESSAGE leads
        // to a notification.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                ForzaLogger.logDebug("GCM", extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                ForzaLogger.logDebug("GCM", extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                handleMessage(getApplicationContext(), intent);
                Log.i("GCM", "Received: " + extras.toString());
            }
        }
        // Reached on every path after handling, so the wakeful start of this intent is always
        // completed, including for empty extras and error types.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    NotificationCompat.Builder builder;

    /**
     * Rebuilds the grouped notification for matchId from the stored MatchNotifications and posts
     * it under matchId. That replaces the one createStandardMatchNotification posted for the same
     * numeric match id: id "123" gives notificationId 123 there, and 123 here. With no stored
     * notifications it posts nothing. No sound or vibration defaults are set.
     */
    public static void unMuteMatch(ForzaApplication app, NotificationManager notifManager, int matchId) {

        NotificationCompat.Builder noteBuilder = new NotificationCompat.Builder(app);
        ArrayList<MatchNotification> notifications = new ArrayList<MatchNotification>(app.getNotificationService().getAllNotificationsForMatch(matchId));

        if (notifications.size() > 0) {
            noteBuilder.setNumber(notifications.size());

            Object[] notArray = notifications.toArray();

            // Takes the first element as the latest; the icon, title, text and tap target all come
            // from it.
            MatchNotification latestNotification = notifications.get(0);

            if (Build.VERSION.SDK_INT > 10) {
                // When the stored type is null, the goal icon is used.
                noteBuilder.setSmallIcon(latestNotification.getType() != null ? latestNotification.getType().getPushImageResource() : R.drawable.notifications_goal);
            } else {
                noteBuilder.setSmallIcon(latestNotification.getType() != null ? latestNotification.getType().getPushImageResource() : R.drawable.notifications_goal);
            }

            noteBuilder.setContentText(Html.fromHtml(latestNotification.getBody()));
            noteBuilder.setContentTitle(Html.fromHtml("<small>" + latestNotification.getHeader() + "</small>"));
            noteBuilder.setAutoCancel(true);

            // A null type passes null as the remote name, which matches no PushService, so
            // createIntent returns its default MainActivity intent.
            Intent targetIntent = PushService.createIntent(app, app, latestNotification.getType() != null ? latestNotification.getType().getName() : null, Integer.toString(matchId), false, "", "", "", "", "", "");
            PendingIntent pendingIntent = PendingIntent.getActivity(app, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            noteBuilder.setContentIntent(pendingIntent);

            Intent muteIntent = new Intent(app, NotificationActionService.class);
            ForzaLogger.logDebug("undo", latestNotification.getHeader());

            muteIntent.putExtra("match_id", (long) matchId);
            muteIntent.putExtra("extra_header", latestNotification.getHeader());
            muteIntent.setAction("mute");

            // The request code is the current time in milliseconds cut to an int. Each mute action
            // therefore gets its own PendingIntent instead of updating an earlier one.
            PendingIntent piMute = PendingIntent.getService(app, (int) (System.currentTimeMillis()), muteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            noteBuilder.addAction(0, app.getString(R.string.muteMatch), piMute);

            Match match = app.getMatchService().getMatchById((long) matchId);

            if (match != null) {
                Intent editIntent = new Intent(app, NotificationsMatchActivity.class);
                editIntent.putExtra("matchObject", match);
                editIntent.putExtra("force_matchinfo", true);

                // The +10 keeps the edit request code apart from the mute one made in the same
                // millisecond.
                PendingIntent piEdit = PendingIntent.getActivity(app, (int) (System.currentTimeMillis() + 10), editIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                noteBuilder.addAction(0, app.getString(R.string.edit), piEdit);
            }

            //Add the bigview to the note
            NotificationCompat.InboxStyle big = new NotificationCompat.InboxStyle(noteBuilder);

            // Walks the array backwards, so the lines appear in reverse collection order. Each
            // notification with a non-empty extra body adds a second line.
            for (int i = notArray.length - 1; i >= 0; --i) {
                MatchNotification notification = (MatchNotification) notArray[i];
                big.addLine(Html.fromHtml(notification.getBody()));
                if (notification.getExtraBody() != null && notification.getExtraBody().length() > 0) {
                    big.addLine(Html.fromHtml(notification.getExtraBody()));
                }
            }

            //Send the notification
            ForzaLogger.logDebug("undo", "" + matchId);
            Notification notification = big.build();
            // Colour from resources, 100 ms on and 3000 ms off. The FLAG_SHOW_LIGHTS bit must be
            // set for these LED fields to take effect.
            notification.ledARGB = app.getResources().getColor(R.color.interactive_secondary);
            notification.ledOnMS = 100;
            notification.ledOffMS = 3000;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            notifManager.notify(matchId, notification);

        }
    }

    /**
     * Every builder depends on the fields filled here, so they must be assigned before the builder
     * is chosen. Nothing is shown when notifications are muted globally, or when a non-transfer
     * push belongs to a muted match.
     */
    private void handleMessage(Context context, Intent intent) {
        id = intent.getStringExtra("id");
        pushService = intent.getStringExtra("push_service");

        // Null when push_service is missing or unknown, and then only the mute checks decide.
        PushService service = PushService.fromServerName(pushService);
        if (context instanceof ForzaApplication) {
			app = (ForzaApplication) context;
		} 

        // Transfer news skips the per-match mute, since its id does not name a match. The global
        // mute blocks every type.
        if ((service == PushService.TRANSFER_NEWS || !SettingsHelper.isMatchMuted(app.getSettings(), id))
        		&& !SettingsHelper.isNotificationsMuted(app.getSettings())) {
            text = intent.getStringExtra("text");
            sound = intent.getStringExtra("sound");
            url = intent.getStringExtra("campaign_url");
            header = intent.getStringExtra("header");
            body = intent.getStringExtra("body");
            extraBody = intent.getStringExtra("body_extra");
            fromTeamID = intent.getStringExtra("from_team_id");
            toTeamID = intent.getStringExtra("to_team_id");
            transferRumourID = intent.getStringExtra("transfer_rumour_id");
            questionId = intent.getStringExtra("question_id");
            contextType = intent.getStringExtra("context_type");
            contextId = intent.getStringExtra("context_id");
            ForzaLogger.logDebug("notificationraw", ""+intent.getExtras());

            notifManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Header and body both non-empty pick a standard builder, with a transfer rumour id
            // taking precedence over a question id. For example, header "Goal", body "1-0" and no
            // other ids give the match builder. A missing or empty header or body falls back to
            // the custom layout built from "text".
            if (header != null && header.length() > 0 && body != null && body.length() > 0) {
                if (transferRumourID != null && transferRumourID.length() > 0) {
                    notification = createStandardTransferNotification(context);
                } else if (questionId != null && questionId.length() > 0) {
                    notification = createStandardQuestionNotification(context);
                } else {
                    notification = createStandardMatchNotification(context);
                }
            } else {
                notification = createCustomNotification(context);
            }

            // A null comes from a builder that declined: a muted match, a missing id, or missing
            // text. It is reported instead of posted.
            if (notification != null) {
                ForzaLogger.logDebug("notification", "NOTIFICATION ID: " + notificationId);
                notification.ledARGB = context.getResources().getColor(R.color.interactive_secondary);
                notification.ledOnMS = 100;
                notification.ledOffMS = 3000;
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                notifManager.notify(notificationId, notification);
            } else {
            	Crashlytics.logException(new Throwable("Did not notify notification " + header + ";" + body + ";" + sound + ";" + pushService + ";" + id));
            }
        }
    }

    /**
     * Returns null when id is null or the match is muted. Otherwise it stores the incoming message
     * in the notification service and shows every stored message for the match as inbox lines
     * under one notification, with mute and, when the match is known locally, edit actions.
     */
    private Notification createStandardMatchNotification(Context context) {
        boolean isVideoUrl = false;
        // True only when a campaign URL is present and push_service is "video"; createIntent then
        // adds the URL as an extra.
        if (url != null) {
        	isVideoUrl = "video".equals(pushService);
        }

        if (id != null && !SettingsHelper.isMatchMuted(app.getSettings(), id)) {
            ForzaLogger.logDebug("notification", pushService);
            type = NotificationType.fromServerTypeName(pushService);
            ForzaLogger.logDebug("Lnot", "" + Build.VERSION.SDK_INT);

            //Icon images
            smallIconId = R.drawable.notifications_goal;

            // An unknown type keeps the goal icon and is reported. Both version branches choose
            // the same resource.
            if (type != null) {
                if (Build.VERSION.SDK_INT > 10) {
                    smallIconId = type.getPushImageResource();
                } else {
                    smallIconId = type.getPushImageResource();
                }
            } else {
                Log.e("Unknown Notification", pushService);
               	Crashlytics.logException(new Throwable(header + ";" + body + ";" + sound + ";" + pushService + ";" + id));
            }

            NotificationCompat.Builder noteBuilder = new NotificationCompat.Builder(context);
            // "12345" becomes 12345; a value that does not parse leaves 0.
            notificationId = 0;
            if (id != null) {
                try {
                    notificationId = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    // fallback to default
                }
            }

            int defaults = 0;
            // Sound is considered only when the message names one and sound is enabled in
            // settings. With no "sound" extra there is no sound at all, even if a custom sound is
            // chosen.
            if (sound != null && SettingsHelper.isSoundEnabled(((ForzaApplication) context.getApplicationContext()).getSettings())) {
                NotificationSound notifSound = SettingsHelper.getNotificationSound(((ForzaApplication) context.getApplicationContext()).getSettings(), type);

                Uri uri = null;
                ForzaLogger.logDebug("notification", "Sound type: " + notifSound.getSoundType());

                // FORZA_DEFAULT plays the raw resource named by the sound extra. If getIdentifier
                // finds no such resource (it returns 0), uri becomes null and the system default
                // sound is used. SYSTEM_DEFAULT also gives the default sound, USER_CUSTOM plays
                // the stored URI, and NONE stays silent.
                if (notifSound.getSoundType() == NotificationSoundType.FORZA_DEFAULT) {
                    uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound);
                    if (app.getResources().getIdentifier(sound + "", "raw", app.getPackageName()) == 0) {
                        uri = null;
                    }
                } else if (notifSound.getSoundType() == NotificationSoundType.SYSTEM_DEFAULT) {
                    uri = null;
                } else if (notifSound.getSoundType() == NotificationSoundType.USER_CUSTOM) {
                    uri = Uri.parse(notifSound.getSoundUri());
                }

                if (uri != null) {
                    noteBuilder.setSound(uri);
                } else if (notifSound.getSoundType() != NotificationSoundType.NONE) {
                    defaults |= Notification.DEFAULT_SOUND;
                }
            }
            if (SettingsHelper.isVibrationEnabled(((ForzaApplication) context.getApplicationContext()).getSettings())) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            // Sets the sound and vibration defaults; 0 leaves both off.
            noteBuilder.setDefaults(defaults);

            Intent targetIntent = PushService.createIntent(app, context, pushService, id, isVideoUrl, url, fromTeamID, toTeamID, questionId, contextType, contextId);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            noteBuilder.setContentIntent(pendingIntent);

            // From API 11 the title is wrapped in <small>; older versions get the plain header.
            if (Build.VERSION.SDK_INT > 10) {
                noteBuilder.setContentTitle(Html.fromHtml("<small>" + header + "</small>"));
            } else {
                noteBuilder.setContentTitle(header);
            }

            if (Build.VERSION.SDK_INT > 10) {
                noteBuilder.setSmallIcon(smallIconId);
            } else {
                noteBuilder.setSmallIcon(smallIconId);
            }

            noteBuilder.setContentText(Html.fromHtml(body));
            // Joining the Spanned values with "+" keeps only their text, so the ticker loses any
            // HTML styling.
            noteBuilder.setTicker(Html.fromHtml(header) + "\n" + Html.fromHtml(body));
            noteBuilder.setWhen(System.currentTimeMillis());
            noteBuilder.setAutoCancel(true);
            
            // Public visibility shows the full content on the lock screen.
            noteBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // The history is read before the new message is stored, and the new one is then added
            // to this collection by hand, so the returned collection must be mutable. With two
            // stored messages the badge shows 3.
            Collection<MatchNotification> notifications = app.getNotificationService().getAllNotificationsForMatch(notificationId);
            
            // The type is converted into the core NotificationType through its server name; an
            // unknown type stores null.
            MatchNotification currentNotification = new MatchNotification(System.currentTimeMillis(), (long) notificationId, header, body, extraBody, null, type == null ? null : se.velrivik.livescore.notifications.core.NotificationType.fromName(type.getServerTypeName()), null, null, null);
            notifications.add(currentNotification);
            app.getNotificationService().putNotification(currentNotification);

            noteBuilder.setNumber(notifications.size());

            ForzaLogger.logDebug("notificationaction", "intent");

            Intent muteIntent = new Intent(context, NotificationActionService.class);

            // NotificationActionService receives the match id as a long, the header, and the
            // "mute" action.
            muteIntent.putExtra("match_id", (long) notificationId);
            muteIntent.putExtra("extra_header", header);
            muteIntent.setAction("mute");

            PendingIntent piMute = PendingIntent.getService(context, (int) (System.currentTimeMillis()), muteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            noteBuilder.addAction(0, context.getString(R.string.muteMatch), piMute);

            Match match = app.getMatchService().getMatchById((long) notificationId);
            if (match != null) {
                Intent editIntent = new Intent(context, NotificationsMatchActivity.class);
                editIntent.putExtra("matchObject", match);
                editIntent.putExtra("force_matchinfo", true);

                // Because the seed is fixed, new Random(100).nextLong() returns the same value on
                // every call. The edit request code is therefore the current time plus a fixed
                // offset plus 1, cut to an int.
                PendingIntent piEdit = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() + new Random(100).nextLong() + 1), editIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                noteBuilder.addAction(0, context.getString(R.string.edit), piEdit);
            }

            Object[] notArray = notifications.toArray();
            NotificationCompat.InboxStyle big = new NotificationCompat.InboxStyle(noteBuilder);
            // If the collection keeps insertion order, the message just added is the last element,
            // so iterating backwards makes it the first inbox line.
            for (int i = notArray.length - 1; i >= 0; --i) {
                ForzaLogger.logDebug("notification", "ADD FROM ARRAY: " + ((MatchNotification) notArray[i]).getBody());
                MatchNotification notification = (MatchNotification) notArray[i];
                big.addLine(Html.fromHtml(notification.getBody()));
                if (notification.getExtraBody() != null && notification.getExtraBody().length() > 0) {
                    big.addLine(Html.fromHtml(notification.getExtraBody()));
                }
            }
            return big.build();
        }
        return null;
    }

    /**
     * Builds a notification from "text" alone in a custom RemoteViews layout, for messages without
     * header and body. Returns null when text is null, or when both id and the transfer rumour id
     * are null.
     */
    private Notification createCustomNotification(Context context) {
        boolean isVideoUrl = false;
        if (url != null) {
        	isVideoUrl = "video".equals(pushService);
        }  

        if (text != null) {
            // A missing id is replaced by the transfer rumour id, which also changes the shared id
            // field that handleMessage reports.
            if (id == null) {
                if (transferRumourID == null)
                    return null;
                else
                    id = transferRumourID;
            }

            notificationId = 0;
            if (id != null) {
                try {
                    notificationId = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    // fallback to default
                }
            }

            NotificationCompat.Builder noteBuilder = new NotificationCompat.Builder(context);

            noteBuilder.setWhen(System.currentTimeMillis());
            noteBuilder.setAutoCancel(true);

            ForzaLogger.logDebug("notification", pushService);
            NotificationType type = NotificationType.fromServerTypeName(pushService);

            int iconId = R.drawable.notifications_goal;
            // Shadows the field; iconId and the small icon start equal and both follow the type.
            int smallIconId = R.drawable.notifications_goal;

            if (type != null) {
                iconId = type.getPushImageResource();
                smallIconId = type.getPushImageResource();
            } else {
                Log.e("Unknown Notification", pushService);
                Crashlytics.logException(new Throwable(text + ";" + sound + ";" + pushService + ";" + id));
            }

            int defaults = 0;
            if (sound != null && SettingsHelper.isSoundEnabled(((ForzaApplication) app.getApplicationContext()).getSettings())) {
                NotificationSound notifSound = SettingsHelper.getNotificationSound(((ForzaApplication) app.getApplicationContext()).getSettings(), type);

                Uri uri = null;
                ForzaLogger.logDebug("notification", "Sound type: " + notifSound.getSoundType());
                if (notifSound.getSoundType() == NotificationSoundType.FORZA_DEFAULT) {
                    uri = Uri.parse("android.resource://" + app.getPackageName() + "/raw/" + sound);
                    if (app.getResources().getIdentifier(sound + "", "raw", app.getPackageName()) == 0) {
                        uri = null;
                    }
                } else if (notifSound.getSoundType() == NotificationSoundType.SYSTEM_DEFAULT) {
                    uri = null;
                } else if (notifSound.getSoundType() == NotificationSoundType.USER_CUSTOM) {
                    uri = Uri.parse(notifSound.getSoundUri());
                }

                if (uri != null) {
                    noteBuilder.setSound(uri);
                } else if (notifSound.getSoundType() != NotificationSoundType.NONE) {
                    defaults |= Notification.DEFAULT_SOUND;
                }
            }
            if (SettingsHelper.isVibrationEnabled(((ForzaApplication) app.getApplicationContext()).getSettings())) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            noteBuilder.setDefaults(defaults);
            

            Intent targetIntent = PushService.createIntent(app, context, pushService, id, isVideoUrl, url, fromTeamID, toTeamID, questionId, contextType, contextId);
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 and an
            // equal intent before creating one that carries the new extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            noteBuilder.setContentIntent(pendingIntent);

            noteBuilder.setSmallIcon(smallIconId);
            // The layout must contain the views R.id.image and R.id.text; the icon and the
            // HTML-rendered text go into them.
            RemoteViews contentView = new RemoteViews(app.getPackageName(), R.layout.notification);
            contentView.setImageViewResource(R.id.image, iconId);
            Spanned postHtml = Html.fromHtml(text);
            contentView.setTextViewText(R.id.text, postHtml);
            noteBuilder.setTicker(postHtml);
            noteBuilder.setContent(contentView);

            // Built before the API 10 block below. That block assigns contentView directly on the
            // built Notification, and later edits to the same RemoteViews still apply when it is
            // shown.
            Notification note = noteBuilder.build();

            // On API 10 and below, with a notification text colour available, the text is set in
            // that colour and the icon is tinted. The icon is redrawn through a SRC_IN filter,
            // which keeps its alpha and replaces every pixel's colour.
            if (Build.VERSION.SDK_INT <= 10) {
            	if (app.getNotificationTextColor() != null) {
            		contentView.setTextColor(R.id.text, app.getNotificationTextColor());
            		note.contentView = contentView;
            		Bitmap realBitmap = BitmapFactory.decodeResource(app.getResources(), iconId);
            		Bitmap.Config config = Bitmap.Config.ARGB_8888;
            		// A blank ARGB_8888 bitmap the size of the decoded icon, so the tinted copy
            		// keeps its transparency.
            		Bitmap bitmap = Bitmap.createBitmap(realBitmap.getWidth(), realBitmap.getHeight(), config);

            		// Tint the icon with the notification text color
            		Canvas canvas = new Canvas(bitmap);
            		Paint paint = new Paint();
            		paint.setColorFilter(new PorterDuffColorFilter(app.getNotificationTextColor(), PorterDuff.Mode.SRC_IN));

            		canvas.drawBitmap(realBitmap, 0f, 0f, paint);
                	contentView.setImageViewBitmap(R.id.image, bitmap);
    			} else {
            		note.contentView = contentView;
    			}
			}

            return note;
        }
        return null;
    }

    /**
     * Builds a single notification for one transfer rumour with a BigTextStyle body. Unlike the
     * match builder, it keeps no history. The shared id field becomes the rumour id, and the
     * notification id is parsed from it, falling back to 0.
     */
    private Notification createStandardTransferNotification(Context context) {
        ForzaLogger.logDebug("notification", pushService);
        ForzaLogger.logDebug("notification", "CREATE TRANSFER");
        type = NotificationType.fromServerTypeName(pushService);

        //Icon images
        smallIconId = R.drawable.notifications_goal;

        if (type != null) {
            if (Build.VERSION.SDK_INT > 10) {
                smallIconId = type.getPushImageResource();
            } else {
                smallIconId = type.getPushImageResource();
            }
        } else {
            Log.e("Unknown Notification", pushService);
           	Crashlytics.logException(new Throwable(header + ";" + body + ";" + sound + ";" + pushService + ";" + id));
        }

        NotificationCompat.Builder noteBuilder = new NotificationCompat.Builder(context);
        notificationId = 0;
        // Overwrites id even when the rumour id is null; createIntent then receives this value.
        id = transferRumourID;
        if (transferRumourID != null) {
            ForzaLogger.logDebug("notificationtr", "ID: " + transferRumourID);
            try {	
                notificationId = Integer.parseInt(transferRumourID);
            } catch (NumberFormatException e) {
                // fallback to default
            }
        }
        int defaults = 0;
        if (sound != null && SettingsHelper.isSoundEnabled(((ForzaApplication) context.getApplicationContext()).getSettings())) {
            NotificationSound notifSound = SettingsHelper.getNotificationSound(((ForzaApplication) context.getApplicationContext()).getSettings(), type);

            Uri uri = null;
            ForzaLogger.logDebug("notification", "Sound type: " + notifSound.getSoundType());

            if (notifSound.getSoundType() == NotificationSoundType.FORZA_DEFAULT) {
                uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound);
                if (app.getResources().getIdentifier(sound + "", "raw", app.getPackageName()) == 0) {
                    uri = null;
                }
            } else if (notifSound.getSoundType() == NotificationSoundType.SYSTEM_DEFAULT) {
                uri = null;
            } else if (notifSound.getSoundType() == NotificationSoundType.USER_CUSTOM) {
                uri = Uri.parse(notifSound.getSoundUri());
            }

            if (uri != null) {
                noteBuilder.setSound(uri);
            } else if (notifSound.getSoundType() != NotificationSoundType.NONE) {
                defaults |= Notification.DEFAULT_SOUND;
            }
        }
        if (SettingsHelper.isVibrationEnabled(((ForzaApplication) context.getApplicationContext()).getSettings())) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        noteBuilder.setDefaults(defaults);

        // isVideoUrl is always false here, so no URL extra is added.
        Intent targetIntent = PushService.createIntent(app, context, pushService, id, false, url, fromTeamID, toTeamID, questionId, contextType, contextId);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        noteBuilder.setContentIntent(pendingIntent);

        // This first build goes into the shared field. handleMessage overwrites that field with
        // the return value, so the notification actually posted is the final build, which includes
        // the title, text and style set below.
        notification = noteBuilder.build();

        noteBuilder.setContentTitle(header);
        noteBuilder.setSmallIcon(smallIconId);
        noteBuilder.setContentText(Html.fromHtml(body));
        noteBuilder.setTicker(Html.fromHtml(header) + "\n" + Html.fromHtml(body));
        noteBuilder.setWhen(System.currentTimeMillis());
        noteBuilder.setAutoCancel(true);
        
        noteBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        
        // BigTextStyle shows the whole body when expanded, where the content text alone may be cut
        // to one line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(Html.fromHtml(body));
        noteBuilder.setStyle(style);

        return noteBuilder.build();
    }
    /**
     * Builds a single notification for one question, with no style, visibility or history. The
     * shared id becomes the question id, and the notification id is parsed from it, falling back
     * to 0.
     */
    private Notification createStandardQuestionNotification(Context context) {
        type = NotificationType.fromServerTypeName(pushService);
        //Icon images
        smallIconId = R.drawable.notifications_goal;
        if (type != null) {
                smallIconId = type.getPushImageResource();
        } else {
            Log.e("Unknown Notification", pushService);
           	Crashlytics.logException(new Throwable(header + ";" + body + ";" + sound + ";" + pushService + ";" + id));
        }
        NotificationCompat.Builder noteBuilder = new NotificationCompat.Builder(context);
        notificationId = 0;
        id = questionId;
        if (questionId != null) {
            try {
                notificationId = Integer.parseInt(questionId);
            } catch (NumberFormatException e) {
                // fallback to default
            }
        }
        int defaults = 0;
        if (sound != null && SettingsHelper.isSoundEnabled(((ForzaApplication) context.getApplicationContext()).getSettings())) {
            NotificationSound notifSound = SettingsHelper.getNotificationSound(((ForzaApplication) context.getApplicationContext()).getSettings(), type);

            Uri uri = null;

            if (notifSound.getSoundType() == NotificationSoundType.FORZA_DEFAULT) {
                uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound);
                if (app.getResources().getIdentifier(sound + "", "raw", app.getPackageName()) == 0) {
                    uri = null;
                }
            } else if (notifSound.getSoundType() == NotificationSoundType.SYSTEM_DEFAULT) {
                uri = null;
            } else if (notifSound.getSoundType() == NotificationSoundType.USER_CUSTOM) {
                uri = Uri.parse(notifSound.getSoundUri());
            }
            if (uri != null) {
                noteBuilder.setSound(uri);
            } else if (notifSound.getSoundType() != NotificationSoundType.NONE) {
                defaults |= Notification.DEFAULT_SOUND;
            }
        }
        if (SettingsHelper.isVibrationEnabled(((ForzaApplication) context.getApplicationContext()).getSettings())) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        noteBuilder.setDefaults(defaults);

        Intent targetIntent = PushService.createIntent(app, context, pushService, id, false, url, fromTeamID, toTeamID, questionId, contextType, contextId);
        // Uses notificationId as the request code, so each question keeps its own PendingIntent.
        // FLAG_CANCEL_CURRENT then replaces only an earlier one for the same question id, when its
        // intent is equal.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        noteBuilder.setContentIntent(pendingIntent);

        notification = noteBuilder.build();

        noteBuilder.setContentTitle(header);
        noteBuilder.setSmallIcon(smallIconId);
        noteBuilder.setContentText(Html.fromHtml(body));
        noteBuilder.setTicker(Html.fromHtml(header) + "\n" + Html.fromHtml(body));
        noteBuilder.setWhen(System.currentTimeMillis());
        noteBuilder.setAutoCancel(true);

        return noteBuilder.build();
    }

    /**
     * Push types sent by the server, matched on their remote name, with the match tab they open.
     */
    public enum PushService {
        LINEUP("lineup", LineupFragment.class),
        KICKOF("kickof", LiveFeedsFragment.class),
        GOAL("goal", LiveFeedsFragment.class),
        PEN_SHOT_GOAL("pen_shot_goal", LiveFeedsFragment.class),
        HALF_TIME_RESULT("half_time_result", LiveFeedsFragment.class),
        VIDEO("video", MediaFragment.class),
        RED_CARD("red_card", LiveFeedsFragment.class),
        MATCH_REMINDER("match_reminder", LiveFeedsFragment.class),
        END_OF_MATCH("end_of_match", LiveFeedsFragment.class),
        TRANSFER_NEWS("transfer_news", FollowTransferNewsBaseFragment.class),
        QUESTION("question", LiveFeedsFragment.class);

        private String remoteName;
        private Class<?> tab;

        /**
         * tab is the screen class a tap opens, put into the intent as "matchinfo_tab", except for
         * TRANSFER_NEWS, which uses a tab ordinal instead.
         */
        PushService(String remoteName, Class<?> tab) {
            this.remoteName = remoteName;
            this.tab = tab;
        }

        private String getRemoteName() {
            return remoteName;
        }

        /**
         * Linear scan by exact name. Returns null for unknown names and for null, because
         * equals(null) is false.
         */
        public static PushService fromServerName(String name) {
            for (PushService service : PushService.values()) {
                if (service.getRemoteName().equals(name)) {
                    return service;
                }
            }
            return null;
        }

        /**
         * Builds the tap intent for a push. TRANSFER_NEWS opens team details on phones and
         * MainActivity otherwise. QUESTION opens the match screen when its context type is
         * "match", else plain MainActivity. Every other type opens the match screen for id.
         * Unknown names and any exception thrown while building return the plain MainActivity
         * intent.
         */
        public static Intent createIntent(ForzaApplication app, Context context, String remoteName, String id, boolean isVideoUrl, String url, String fromId, String toId, String questionId, String contextType, String contextId) {

            Intent intent = null;
            try {
                for (PushService service : PushService.values()) {
                    if (service.remoteName.equals(remoteName)) {
                        intent = new Intent();
                        if (service == PushService.TRANSFER_NEWS) {
                            ForzaLogger.logDebug("GCM", "create transfer intent");
                            if(Util.isPhone(context)) intent.setClass(context, TeamDetailsMainActivity.class);
                            else
                                intent.setClass(context, MainActivity.class);
                            intent.putExtra("extra_tab", TeamDetailsMainActivity.TeamTab.TRANSFER_NEWS.ordinal());
                            // The team comes from the transfer service, chosen from the from and
                            // to team ids.
                            intent.putExtra("TEAM_OBJECT", app.getTransferService().determinePushTeam(fromId, toId));
                            ForzaLogger.logDebug("transferpush",app.getTransferService().determinePushTeam(fromId, toId)+" "+TeamDetailsMainActivity.TeamTab.TRANSFER_NEWS.ordinal()+" "+intent.getClass());
                        } else if (service == PushService.QUESTION) {
                            if("match".equals(contextType)) {
                                // For question pushes the id passed in is the question id, since
                                // the question builder replaced it. Parsing contextId or
                                // questionId can throw, which lands in the catch below.
                                intent = new Intent(null, Uri.parse("content://match/" + id), context, MainActivity.class);
                                intent.putExtra("launch_match_id", Long.parseLong(contextId));
                                intent.putExtra("matchinfo_tab", service.tab);
                                intent.putExtra("launch_question_id", Long.parseLong(questionId));
                                // NEW_TASK is needed to start an activity from outside one;
                                // CLEAR_TASK makes MainActivity start fresh with these extras.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }else{
                                // Open MainActivity
                                intent = new Intent(context, MainActivity.class);
                            }
                        } else {
                            ForzaLogger.logDebug("GCM", "create match intent");

                            intent = new Intent(null, Uri.parse("content://match/" + id), context, MainActivity.class);
                            if (isVideoUrl) {
                                intent.putExtra("URL", url);
                            }
                            // A null or non-numeric id, such as "abc", throws
                            // NumberFormatException here. The catch then returns the default
                            // intent, without match extras or the referral extra.
                            intent.putExtra("launch_match_id", Long.parseLong(id));
                            intent.putExtra("matchinfo_tab", service.tab);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }

                        // Added only to intents built for a matched service; the default intent
                        // below does not get it.
                        intent.putExtra("intent_extra_referal", AmazonHelper.AmazonValue.PUSH_NOTIFICATION.getName());

                        return intent;
                    }
                }
            } catch (Throwable t) {
                Log.e(TAG, "error creating intent", t);
                Crashlytics.logException(new Throwable("Error creating intent", t));
            }
            ForzaLogger.logDebug("GCM", "create default intent");
            // Reached when no service matches the name or building the intent failed.
            intent = new Intent(context, MainActivity.class);

            return intent;
        }
    }
}
