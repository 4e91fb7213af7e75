/*
 * Reacts to a remote binder's death in one of two ways, chosen by kind. Kind 0 treats target as a
 * RemoteServiceClient: if it holds no connection, every queued call fails with a RemoteException,
 * the queue is cleared and the connection is reset under the client's lock. Any other kind treats
 * target as a ServiceConnectionManager: it clears the listeners and schedules a ReconnectRunnable.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final byte kind;
    public final java.lang.Object target;

    public BinderDeathHandler(java.lang.Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        byte kind = this.kind;
        java.lang.Object target = this.target;
        switch (kind) {
            case 0:
                RemoteServiceClient client = (RemoteServiceClient) target;
                client.logger.info("reportBinderDeath");
                // Pending calls are failed only when the connection reference is empty; otherwise
                // control goes to io.sentry.i2.d() and nothing is cleared.
                if (client.connectionRef.get() == null) {
                    client.logger.info("%s : Binder has died.", client.serviceName);
                    for (PendingCall pendingCall : (ArrayList<PendingCall>) client.pendingCalls) {
                        String serviceName = String.valueOf(client.serviceName);
                        pendingCall.fail(new RemoteException(serviceName.concat(" : Binder has died.")));
                    }
                    // Clearing after the loop keeps a later death notice from failing the same
                    // calls again.
                    client.pendingCalls.clear();
                    synchronized (client.lock) {
                        client.resetConnection();
                    }
                    return;
                }
                io.sentry.i2.d();
                return;
            default:
                ServiceConnectionManager manager = (ServiceConnectionManager) target;
                // Level 4 is Log.INFO, which matches the Log.i call it guards.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Binder has died: ".concat((String) manager.serviceName));
                }
                ArrayList listeners = (ArrayList) manager.listeners;
                // The lock is the list itself, so other code that locks the same list cannot see
                // it half cleared.
                synchronized (listeners) {
                    listeners.clear();
                }
                manager.execute(new ReconnectRunnable(manager, (byte) 1));
                return;
        }
    }
}
