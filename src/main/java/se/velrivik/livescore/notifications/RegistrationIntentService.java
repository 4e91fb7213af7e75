/*
 * Obtains a Firebase instance token, hands it to the application's push registration service and
 * records in the settings whether the token reached the server. Each attempt runs on the
 * IntentService worker thread. A failure is logged, reported with device details and answered by
 * an alarm that broadcasts "GCM_RETRY", which RetryReceiver turns back into a start of this
 * service. The try counter and the backoff delay are static, so they carry over between service
 * instances within one process.
 */
package se.velrivik.livescore.notifications;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.settings.SettingsHelper;

public class RegistrationIntentService extends IntentService {

    /**
     * Number of the current attempt, starting at 1. It goes into the success log and the failure
     * report and is raised by one each time a retry is scheduled.
     */
    private static int retryCount = 1;

    // retry delays double from 1s on each failure and are capped at 1h
    private static long retryDelayMillis = 1000;
    private static final long maxRetryDelayMillis = TimeUnit.HOURS.toMillis(1);

    public RegistrationIntentService(String name) {
        super(name);
    }

    public RegistrationIntentService() {
        // Android creates services through a no-argument constructor, so this one passes an empty
        // worker-thread name.
        super("");
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        ForzaApplication application = (ForzaApplication) getApplicationContext();
        ForzaLogger.log("GCM", "On handle intent ");
        // Declared outside the try so the failure report can include whatever token was obtained
        // before the exception.
        String gcm_registration_id = "";
        try {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            String senderId = "YOUR_GCM_SENDER_ID";
            gcm_registration_id = instanceId.getToken(senderId, "FCM");
            ForzaLogger.log("GCM", "Token: " + gcm_registration_id);
            application.getPushRegistrationService().register(gcm_registration_id);
            // The flag is set to true only after register() returns without throwing; a server
            // failure falls to the catch, which sets it to false.
            se.velrivik.livescore.SettingsHelper.setSentTokenToServer(application.getSettings(), true);
            ForzaLogger.logInfo("Device registered, token = " + gcm_registration_id + ", try = " + retryCount);
            // Both the try counter and the retry delay reset on success.
            retryCount = 1;
            retryDelayMillis = 1000;
        } catch (Exception e) {
            se.velrivik.livescore.SettingsHelper.setSentTokenToServer(application.getSettings(), false);
            ForzaLogger.logException(e);
            // Reporting runs before scheduleRetry, so the reported try number is the failing
            // attempt's and not the next one's.
            reportRegistrationFailure(e, application, gcm_registration_id);
            scheduleRetry(application);
        }
    }

    private void scheduleRetry(ForzaApplication application) {
        // The request code 0 and the fixed action make each call yield an equal PendingIntent, so
        // a new alarm replaces any pending retry instead of adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(application, 0, new Intent("GCM_RETRY"), 0);
        AlarmManager am = (AlarmManager) application.getSystemService(ALARM_SERVICE);

        // ELAPSED_REALTIME does not wake the device, so the retry fires at the first wakeup after
        // the delay. Delays run 1s, 2s, 4s and so on; after 2048s the doubling would give 4096s,
        // so the 3600s cap applies from then on.
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + retryDelayMillis, pi);
        retryDelayMillis = Math.min(retryDelayMillis * 2, maxRetryDelayMillis);
        retryCount += 1;
    }

    private void reportRegistrationFailure(final Exception e, final ForzaApplication application, final String gcm_registration_id) {
        // The Play Services status and whether two given packages are installed are gathered as
        // context for the report.
        int GooglePlayServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application);

        boolean GtalkInstalled = Util.isPackageInstalled("com.google.android.talk", application.getPackageManager());
        boolean Hangouts = Util.isPackageInstalled("com.google.android.apps.babel", application.getPackageManager());

        // Crash reporting is skipped when Constants.DEBUG is set; the local log in onHandleIntent
        // still records the exception.
        if (!Constants.DEBUG) {
            Crashlytics.setInt("retryNumber", retryCount);
            Crashlytics.setInt("GooglePlayStatus", GooglePlayServicesStatus);
            Crashlytics.setBool("GTalkInstalled", GtalkInstalled);
            Crashlytics.setBool("HangoutsInstalled", Hangouts);

            // The keys set above attach to the report, and the same values are repeated in the
            // message so they appear with the logged throwable.
            Crashlytics.logException(new Throwable(e.toString() + " Registration ID: " + gcm_registration_id + " Try number: " + retryCount + " GooglePlayServicesStatus: "+GooglePlayServicesStatus+" GTalk inst: "+GtalkInstalled+" Hangouts inst.: "+Hangouts));
        }
    }


    @Nullable
    public static String getStoredToken(Context context) {
        // Reads the token from the settings, not from Firebase. ForzaGcmListenerService uses it to
        // tag delivery tracking, and the result may be null.
        return SettingsHelper.getRegistrationId(context);
    }
}
