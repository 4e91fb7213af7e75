/*
 * Manages one connection to the Custom Tabs service and builds themed intents for it.
 * bindCustomTabService finds a package and binds to it. When the connection arrives, it stores the
 * client, warms it up, notifies the callback and creates a session. getSession creates that
 * session lazily and clears it whenever no client is present, and unbindCustomTabService clears
 * client, session and connection together. The static openCustomTab launches a URL in the found
 * package or hands it to a fallback.
 */
package se.velrivik.livescore.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import androidx.core.content.ContextCompat;

import se.velrivik.livescore.R;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * This is is a helper class to manage the connection to the Custom Tabs
 * Service.
 */
public class CustomTabActivityHelper {

    /**
     * Set only in the connected callback. It is null before that, after a disconnect and after
     * unbinding.
     */
    private CustomTabsClient client;

    /**
     * Creates or retrieves the session of the connected client.
     */
    public CustomTabsSession getSession() {
        // With no client, any old session is discarded. Otherwise one session is created per
        // client and reused; it is made with a null callback, so no navigation events are
        // received.
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    private CustomTabsSession session;

    public interface ConnectionCallback {
        void onConnected();

        void onDisconnected();
    }

    /**
     * May be null; each notification checks for it first.
     */
    private ConnectionCallback connectionCallback;

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }


    /**
     * Non-null from bind until unbind. Together with client, it stops a second bind from creating
     * a second connection.
     */
    private CustomTabsServiceConnection serviceConnection;

    /**
     * Does nothing if no bind was made. Otherwise it clears all three fields, so a later bind
     * starts from scratch. It should be given the same Activity that bound.
     */
    public void unbindCustomTabService(Activity activity) {
        if (serviceConnection == null)
            return;
        activity.unbindService(serviceConnection);
        serviceConnection = null;
        client = null;
        session = null;
    }

    /**
     * Looks up the package on each call. With no package and no fallback, nothing happens. Pinning
     * the intent to the found package makes launchUrl open in that browser.
     */
    public static void openCustomTab(Activity currentActivity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsHelper.findCustomTabsPackage(currentActivity);
        if (packageName == null) {
            if (fallback != null) {
                fallback.onFallback(currentActivity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(currentActivity, uri);
        }
    }

    public interface CustomTabFallback {
        void onFallback(Activity activity, Uri uri);
    }

    /**
     * Binds the Activity to the Custom Tabs Service.
     * @param activity the activity to be bound to the service.
     */
    public void bindCustomTabService(Activity activity) {
        ForzaLogger.log("customtabs", "BIND " + client);
        // Repeat calls while connected or still bound do nothing. With no Custom Tabs package, no
        // binding is made and client stays null.
        if (client != null || serviceConnection != null) return;

        String packageName = CustomTabsHelper.findCustomTabsPackage(activity);
        if (packageName == null) return;

        serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                // Warms up the browser process ahead of any launch; the zero is passed as the
                // flags value.
                client.warmup(0L);
                ForzaLogger.log("customtabs", "CONNECTED " + String.valueOf(connectionCallback));
                if (connectionCallback != null)
                    connectionCallback.onConnected();
                // Runs after the callback, so the session is ready for later intents. A getSession
                // call made inside the callback would also create it, because the client is
                // already set.
                getSession();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared here. The next getSession then sees no client and
                // discards the old session.
                client = null;
                if (connectionCallback != null)
                    connectionCallback.onDisconnected();
            }
        };
        // Binding is asynchronous: client stays null until the connected callback runs.
        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection);
    }

    public CustomTabsIntent buildCustomTabsIntent(Context context, ForzaTheme theme) {
        // A null theme falls back to the app's primary and accent color resources.
        int backgroundColor = theme != null ? theme.getPrimaryColor() : ContextCompat.getColor(context, R.color.primary);
        int actionColor = theme != null ? theme.getAccentColor() : ContextCompat.getColor(context, R.color.accent);
        // Takes the current session, which is null when not connected. In that case the intent is
        // built without one.
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(getSession());
        intentBuilder.setToolbarColor(backgroundColor);
        intentBuilder.setSecondaryToolbarColor(actionColor);
        intentBuilder.setShowTitle(true);
        intentBuilder.setStartAnimations(context, R.anim.slide_in_from_right, R.anim.slide_out_left);
        intentBuilder.setExitAnimations(context, R.anim.slide_in_from_left, R.anim.slide_out_right);
        return intentBuilder.build();
    }


}
