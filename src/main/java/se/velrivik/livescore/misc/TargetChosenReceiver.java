/*
 * Reports which app the user picked in a system share chooser. startChooser registers a fresh
 * receiver for an action unique to this package and wraps a broadcast in a one-shot PendingIntent.
 * The PendingIntent's IntentSender is handed to createChooser, so the system broadcasts the chosen
 * component back. The receiver instance, the action and the listener are static, so a new chooser
 * replaces the previous receiver and listener. onReceive unregisters the current instance and
 * passes the component to the listener.
 */
package se.velrivik.livescore.misc;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class TargetChosenReceiver extends BroadcastReceiver {

    /**
     * Guards instance and actionName in both startChooser and onReceive.
     */
    private static final Object lock = new Object();
    private static TargetChosenReceiver instance;
    private static String actionName;
    /**
     * The listener is shared by every instance, and each startChooser call replaces it.
     */
    private static OnSharedListener listener;

    public static void startChooser(Context context, Intent shareIntent, OnSharedListener listener) {
        TargetChosenReceiver.listener = listener;
        synchronized (lock) {
            if (actionName == null) {
                // Built once from the package name and this class name, and reused for every later
                // chooser.
                actionName = context.getPackageName() + "/" + TargetChosenReceiver.class.getName() + "_ACTION";
            }
            // Only one receiver is registered at a time, so only the newest chooser's result is
            // delivered.
            if (instance != null) {
                context.unregisterReceiver(instance);
            }
            instance = new TargetChosenReceiver();
            context.registerReceiver(instance, new IntentFilter(actionName));
        }
        Intent broadcastIntent = new Intent(actionName);
        // setPackage keeps the broadcast inside this app.
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra("receiver_token", instance.hashCode());
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending broadcast, and
        // FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent chooser = Intent.createChooser(shareIntent, context.getString(2131952711), pendingIntent.getIntentSender());
        context.startActivity(chooser);
    }

    public static void unregister(Context context) {
        if (instance != null) {
            try {
                context.unregisterReceiver(instance);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
            instance = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (lock) {
            // A stale instance, one already replaced or unregistered, returns without acting.
            if (instance != this) {
                return;
            }
            // The instance unregisters before notifying, so each chooser yields at most one
            // callback.
            context.unregisterReceiver(instance);
            instance = null;
        }
        // Ignore broadcasts that were sent for another receiver instance
        int receiverToken = intent.getIntExtra("receiver_token", 0);
        if (receiverToken != hashCode()) {
            return;
        }
        // This may be null when no component came back; the listener then receives null.
        ComponentName name = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (listener != null) {
            listener.onShared(name);
        }
    }

    public interface OnSharedListener {

        void onShared(ComponentName component);
    }
}
