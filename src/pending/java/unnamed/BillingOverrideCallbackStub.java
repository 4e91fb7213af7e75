/*
 * Binder stub for the billing override service callback interface: it handles transaction code 1,
 * reads one int from the request parcel and hands it to the wrapped callback.
 */
package unnamed;

import android.os.Parcel;

public final class BillingOverrideCallbackStub extends x2d {
    public final com.google.android.gms.internal.play_billing.e callback;

    public BillingOverrideCallbackStub(com.google.android.gms.internal.play_billing.e eVar) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", (byte) 2);
        this.callback = eVar;
    }

    @Override
    public final boolean D(int i, Parcel parcel, Parcel parcel2) {
        // Any code other than 1 returns false and leaves the callback untouched.
        if (i != 1) {
            return false;
        }
        int readInt = parcel.readInt();
        x2d.F(parcel);
        // The int read above is passed on unchanged.
        this.callback.a(readInt);
        return true;
    }
}
