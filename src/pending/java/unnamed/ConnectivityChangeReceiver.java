/*
 * One-shot receiver that waits for a connectivity broadcast arriving while its owner reports a
 * connection. It then calls FirebaseMessaging.b with the owner and 0, unregisters itself and drops
 * the owner. register must run first, because it sets the context that is later used to
 * unregister.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ConnectivityChangeReceiver extends BroadcastReceiver {
    public Context context;
    public MessagingSyncOwner owner;

    public ConnectivityChangeReceiver(MessagingSyncOwner messagingSyncOwner) {
        this.owner = messagingSyncOwner;
    }

    public final void register() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        MessagingSyncOwner messagingSyncOwner = this.owner;
        if (messagingSyncOwner != null) {
            // The context comes from the owner's messaging object; with a null owner nothing is
            // registered and context stays null.
            this.context = messagingSyncOwner.messaging.b;
            this.context.registerReceiver(this, intentFilter);
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        MessagingSyncOwner messagingSyncOwner = this.owner;
        if (messagingSyncOwner == null) {
            return;
        }
        // A broadcast that arrives while the owner reports no connection is ignored, and the
        // receiver stays registered.
        if (!messagingSyncOwner.isConnected()) {
            return;
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
        }
        MessagingSyncOwner messagingSyncOwner2 = this.owner;
        FirebaseMessaging.b(messagingSyncOwner2, 0L);
        Context context2 = this.context;
        if (context2 != null) {
            context2.unregisterReceiver(this);
        }
        // Clearing owner makes any later onReceive return at once.
        this.owner = null;
    }
}
