/*
 * Binder callback stub: transaction code 2 unmarshals an ItemListParcelable and hands it to
 * onResult. onResult logs the batch count, stores the result in the shared AtomicReference, and
 * wakes every thread waiting on that reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStub implements ResultCallback4 {
    public final SgtmHost host;
    public final AtomicReference batchesRef;

    public UploadBatchesCallbackStub(SgtmHost sgtmHost, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.batchesRef = atomicReference;
        this.host = sgtmHost;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Any other transaction code returns false, so the call is reported as unhandled.
        if (i != 2) {
            return false;
        }
        ItemListParcelable itemListParcelable = (ItemListParcelable) ParcelWriter.readParcelable(parcel, ItemListParcelable.CREATOR);
        // Checks that the parcel was fully read before the result is delivered.
        ParcelWriter.ensureFullyRead(parcel);
        onResult(itemListParcelable);
        return true;
    }

    @Override
    public final void onResult(ItemListParcelable itemListParcelable) {
        AtomicReference atomicReference = this.batchesRef;
        // notifyAll needs the monitor of the same object, so waiters must synchronize on this
        // reference and recheck its value after waking.
        synchronized (atomicReference) {
            ServiceLogger serviceLogger = ((SgtmServiceImpl) this.host.service).logger;
            // The logger is passed through ensureInitialized before the count is logged.
            SgtmServiceImpl.ensureInitialized(serviceLogger);
            serviceLogger.uploadLog.logCount(itemListParcelable.items.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(itemListParcelable);
            atomicReference.notifyAll();
        }
    }
}
