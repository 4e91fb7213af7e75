/*
 * Requests an integrity token over a binder. execute builds a request bundle from the nonce and
 * cloud project number and sends it with a ResponseCallback in a one-way transaction with code 2,
 * so the result reaches taskCompleter through that callback rather than through a reply. A
 * RemoteException is logged and fails taskCompleter with IntegrityServiceException code -100.
 * Failures passed to onFailure go to the base task, and exceptions of class af are first wrapped
 * as code -9.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

public final class IntegrityTokenTask extends TaskBase {
    public final IntegrityTokenRequest request;
    public final byte[] nonce;
    public final Long cloudProjectNumber;
    public final BlockstoreRequest taskCompleter;
    public final IntegrityManager owner;

    public IntegrityTokenTask(IntegrityManager owner, BlockstoreRequest baseCompleter,
                              byte[] nonce, Long cloudProjectNumber, BlockstoreRequest taskCompleter,
                              IntegrityTokenRequest request) {
        // baseCompleter goes to the superclass, while taskCompleter, kept here, is the one execute
        // gives to the callback and fails on RemoteException.
        super(baseCompleter);
        this.owner = owner;
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
        this.taskCompleter = taskCompleter;
        this.request = request;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof com.google.android.play.integrity.internal.af) {
            super.onFailure(new IntegrityServiceException(-9, exception));
            return;
        }

        super.onFailure(exception);
    }

    @Override
    public final void execute() {
        BlockstoreRequest completer = taskCompleter;
        IntegrityManager target = owner;
        try {
            IntegrityServiceInterface service = target.binderHolder.service;
            Bundle bundle = IntegrityManager.buildRequestBundle(target, nonce, cloudProjectNumber);
            ResponseCallback stub = new ResponseCallback(target, completer);
            AAIntegrityService manager = (AAIntegrityService) service;
            manager.getClass();
            Parcel _data = Parcel.obtain();
            Bundle _arg0 = bundle;
            ResponseCallback _arg1 = stub;
            _data.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IIntegrityService");
            int marker = ParcelUtils.marker;
            // In the AIDL parcel layout, 1 says that a non-null Parcelable follows, and the bundle
            // then writes itself.
            _data.writeInt(1);
            _arg0.writeToParcel(_data, 0);
            _data.writeStrongBinder(_arg1);
            // One-way transaction; the result arrives through the callback binder.
            try {
                manager.binder.transact(2, _data, null, 1);
            } finally {
                // Recycling in finally returns the parcel even when transact throws.
                _data.recycle();
            }
        } catch (RemoteException e) {
            LogFormatter formatter = target.formatter;
            Object[] objects = new Object[]{request};
            formatter.getClass();
            // Logging happens only when the PlayCore tag is loggable at level 6 (Log.ERROR).
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", LogFormatter.format(formatter.prefix,
                        "requestIntegrityToken(%s)", objects), e);
            }
            completer.setException(new IntegrityServiceException(-100, e));
        }
    }
}
