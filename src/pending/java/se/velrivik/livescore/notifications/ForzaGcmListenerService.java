/*
 * Handles incoming Firebase messages and ignores those without data or from a sender other than
 * the expected sender id. Intercom pushes go to the Intercom client. Other messages, after any
 * Taplytics payload is unwrapped, go to ForzaNotificationBuilder, which decides whether to show a
 * notification. Delivery is tracked once the builder is constructed, whether or not the
 * notification is shown. A duplicate reported by the builder is tracked as an action instead, and
 * a build failure goes to crash reporting.
 */
package se.velrivik.livescore.notifications;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.TaplyticsService;
import se.velrivik.livescore.misc.Util;

public class ForzaGcmListenerService extends FirebaseMessagingService {

    /**
     * Created on first use by getNotificationManager; a value set beforehand through
     * setNotificationManager is used instead.
     */
    private NotificationManagerCompat notificationManager;
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    public NotificationManagerCompat getNotificationManager() {
        if (notificationManager == null)
            notificationManager = NotificationManagerCompat.from(getApplicationContext());
        return notificationManager;
    }

    public void setNotificationManager(NotificationManagerCompat notificationManager) {
        this.notificationManager = notificationManager;
    }


    @Override
    public void onMessageReceived(RemoteMessage message) {

        String senderId = message.getFrom();
        Map<String, String> data = message.getData();
        ForzaLogger.log("GCM", "Message received from: " + senderId + ", data = " + data);

        if (data != null) {
            String ourGcmSenderId = "YOUR_GCM_SENDER_ID";
            if (ourGcmSenderId.equals(senderId)) {
                ForzaApplication application = (ForzaApplication) getApplicationContext();

                // Intercom pushes are handed over and the method returns, so they are neither
                // tracked nor built here.
                if (intercomPushClient.isIntercomPush(data)) {

                    intercomPushClient.handlePush(getApplication(),data);
                    return;

                }else {

                    // Taplytics pushes carry their payload as JSON in "custom_keys"; on a parse failure the original data is used
                    if(data.containsKey("tl_id")){
                        try {
                            String taplyticsCustomMessageName = "custom_keys";
                            String taplyticsCustomMessage = "message";

                            // Parses the JSON under "custom_keys" into a map, and a non-empty
                            // plain "message" value becomes its "body". For example, custom_keys
                            // {"type":"goal"} with message "Hi" gives {type=goal, body=Hi}.
                            HashMap taplyticsData = Util.getObjectMapper(false).readValue(data.get(taplyticsCustomMessageName), HashMap.class);
                            ForzaLogger.log("GCM", "Taplytics custom keys: " + taplyticsData);

                            String messageToSet = data.get(taplyticsCustomMessage);
                            if(messageToSet!=null && !messageToSet.isEmpty()){
                                taplyticsData.put("body", messageToSet);
                            }

                            // Every key and value is turned into a string, with nulls kept, so the
                            // result fits the Map<String, String> the builder takes; for example a
                            // number 5 becomes "5".
                            Map<String, String> parsedData = new HashMap<String, String>();
                            for (Object key : taplyticsData.keySet()) {
                                Object value = taplyticsData.get(key);
                                parsedData.put(String.valueOf(key), value == null ? null : String.valueOf(value));
                            }
                            // Assigned last, so a failure at any earlier step, not only in
                            // parsing, leaves data unchanged.
                            data = parsedData;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        // The builder gets the possibly unwrapped data, while the tracking calls
                        // read ids from the message's own data.
                        ForzaNotificationBuilder builder = new ForzaNotificationBuilder(application, data, message);

                        try {
                            // Tracking failures are swallowed so they cannot stop the notification
                            // from being shown.
                            trackDelivery(message, application);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            // ignore
                        }

                        if (builder.shouldShow()) {
                            Notification notification = builder.build(data, new NotificationCompat.Builder(application));
                            // notify uses the builder's id, so a later notification with the same
                            // id replaces this one.
                            int notificationId = builder.getNotificationId();
                            getNotificationManager().notify(notificationId, notification);
                            application.getTaplyticsService().trackEvent(TaplyticsService.TaplyticsEvent.PUSH_NOTIFICATION_SHOWED);
                        }
                    } catch (NotificationException e) {
                        // if for some reason we cant build notification we
                        // report this to crash reporting but there's nothing else we can do
                        ForzaLogger.logException(e);
                        Crashlytics.logException(e);
                    } catch (DuplicateNotificationException duplicateException) {
                        // builder will throw exception in case if this is Duplicate notification
                        trackAction(message, application);
                    }

                }
            }
        }

    }

    /**
     * Sends the stored token, the device type name and the id, event_id and topic read from the
     * message's original data, not the unwrapped map.
     */
    private void trackDelivery(RemoteMessage message, ForzaApplication application) {
        Map<String, String> data = message.getData();
        String regId = RegistrationIntentService.getStoredToken(application);
        String nId = data.get("id");
        String eventId = data.get("event_id");
        String topic = data.get("topic");
        String devName = Util.getDeviceType(application).getNameForAnalytics();
        application.getNotificationTracker().trackDelivery(regId, nId, eventId, devName, topic);
    }

    /**
     * Sends the same fields as trackDelivery through trackAction; it is reached only for duplicate
     * notifications.
     */
    private void trackAction(RemoteMessage message, ForzaApplication application) {
        Map<String, String> data = message.getData();
        String regId = RegistrationIntentService.getStoredToken(application);
        String nId = data.get("id");
        String eventId = data.get("event_id");
        String topic = data.get("topic");
        String devName = Util.getDeviceType(application).getNameForAnalytics();
        application.getNotificationTracker().trackAction(regId, nId, eventId, devName, topic);
    }
}
