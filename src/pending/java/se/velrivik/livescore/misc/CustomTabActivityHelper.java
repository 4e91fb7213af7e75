package se.velrivik.livescore.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.a;

import f.c.b.b;
import f.c.b.c;
import f.c.b.d;
import f.c.b.e_2;

import se.velrivik.livescore.R;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * This is is a helper class to manage the connection to the Custom Tabs
 * Service.
 */
public class CustomTabActivityHelper {

    /**
     * Null until the service connects, and null again after a disconnect or an unbind.
     */
    private b client;

    /**
     * Creates or retrieves the session of the connected client.
     */
    public e_2 getSession() {
        // Clears the session when there is no client, so a session from an ended connection is not
        // returned. Otherwise the session is created once and reused.
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.a(null);
        }
        return session;
    }

    private e_2 session;

    public interface ConnectionCallback {
        void onConnected();

        void onDisconnected();
    }

    private ConnectionCallback connectionCallback;

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }


    private d serviceConnection;

    public void unbindCustomTabService(Activity activity) {
        // Calling this before any bind does nothing.
        if (serviceConnection == null)
            return;
        activity.unbindService(serviceConnection);
        client = null;
        session = null;
    }

    /**
     * When no Custom Tabs package is found, the fallback handles the uri. If the fallback is null,
     * nothing opens.
     */
    public static void openCustomTab(Activity currentActivity, c customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsHelper.findCustomTabsPackage(currentActivity);
        if (packageName == null) {
            if (fallback != null) {
                fallback.onFallback(currentActivity, uri);
            }
        } else {
            // Pins the intent to the package that was found, so that package handles the link.
            customTabsIntent.a_4.setPackage(packageName);
            customTabsIntent.a(currentActivity, uri);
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
        // Repeat calls while connected do nothing. With no Custom Tabs package, no binding is made
        // and client stays null.
        if (client != null) return;

        String packageName = CustomTabsHelper.findCustomTabsPackage(activity);
        if (packageName == null) return;

        serviceConnection = new d() {
            @Override
            public void a(ComponentName componentName, b customTabsClient) {
                client = customTabsClient;
                client.a(0L);
                ForzaLogger.log("customtabs", "CONNECTED " + String.valueOf(connectionCallback));
                if (connectionCallback != null)
                    connectionCallback.onConnected();
                // Creates the session as soon as the client is available.
                getSession();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
                if (connectionCallback != null)
                    connectionCallback.onDisconnected();
            }
        };
        b.a(activity, packageName, serviceConnection);
    }

    public c buildCustomTabsIntent(Context context, ForzaTheme theme) {
        // A null theme falls back to the app's primary and accent colours.
        int backgroundColor = theme != null ? theme.getPrimaryColor() : a.a(context, R.color.primary);
        int actionColor = theme != null ? theme.getAccentColor() : a.a(context, R.color.accent);
        // getSession() returns null when not connected, and the builder is then given a null
        // session.
        c.a intentBuilder = new c.a(getSession());
        intentBuilder.b(backgroundColor);
        intentBuilder.a(actionColor);
        intentBuilder.a(true);
        intentBuilder.b(context, R.anim.slide_in_from_right, R.anim.slide_out_left);
        intentBuilder.a(context, R.anim.slide_in_from_left, R.anim.slide_out_right);
        return intentBuilder.a();
    }


}
