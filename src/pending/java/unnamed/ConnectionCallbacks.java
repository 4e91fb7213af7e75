/*
 * Sends connection callbacks to the client's connection listener, reporting each one as a failure
 * through notifyConnectionFailed.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallbacks extends BaseCallbacks {
    public final ServiceConnection2 client;

    public ConnectionCallbacks(ServiceConnection2 serviceConnection2, int i, Bundle bundle) {
        super(serviceConnection2, i, bundle);
        this.client = serviceConnection2;
    }

    /**
     * Reports the fixed DEFAULT_RESULT outcome to the listener as a failure, then returns true.
     */
    @Override
    public final boolean onSignInStart() {
        this.client.connectionListener.notifyConnectionFailed(ConnectionOutcome.DEFAULT_RESULT);
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
        this.client.connectionListener.notifyConnectionFailed(connectionResult);
        System.currentTimeMillis();
    }
}
