/*
 * Base for a remote call, split into abstract steps that check availability, declare the required
 * features and version, run the call and report success or failure. A static helper turns a
 * RemoteException into a Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallMethod {
    public final byte featureId;

    public RemoteCallMethod(int featureId) {
        // The int is narrowed to a byte, so 200 is stored as -56.
        this.featureId = (byte) featureId;
    }

    public abstract boolean isAvailable(ClientRequest request);

    public abstract Feature[] getRequiredFeatures(ClientRequest request);

    public abstract int getRequiredVersion(ClientRequest request);

    public abstract void doRemoteCall(ClientRequest request) throws DeadObjectException;

    public abstract void notifyListener(ResultListener listener, boolean succeeded);

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception e);

    public static Status statusFromRemoteException(RemoteException remoteException) {
        // A null localized message shows up as the text null, as in "DeadObjectException: null",
        // and the resulting Status carries status code 19.
        String message = new StringBuilder(remoteException.getClass().getSimpleName())
                .append(": ")
                .append(remoteException.getLocalizedMessage())
                .toString();
        return new Status(19, message, null, null);
    }
}
