/*
 * Client-side binder proxy for the install referrer service. getInstallReferrer writes the
 * interface token and a request Bundle into a parcel, performs transaction 1 on the remote binder,
 * and reads back a Bundle that may be null.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    /**
     * The remote binder that every call goes through. asBinder returns it unchanged.
     */
    public final IBinder binder;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        super();
        binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The remote stub checks this token against its own descriptor before it reads the
        // arguments.
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int initMarker = ParcelUtils.initMarker;
        // non-null marker followed by the bundle itself
        data.writeInt(1);
        // bundle must not be null. It is flattened with flags 0.
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call that waits for the reply.
            binder.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the result is
            // read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled whether or not the transaction succeeds. The reply is
            // recycled in the catch on a runtime exception, or else after its result is read.
            data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 means the service sent no bundle, so null is returned. Any other value is
        // followed by the bundle itself.
        Bundle localBundle = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return localBundle;
    }

}
