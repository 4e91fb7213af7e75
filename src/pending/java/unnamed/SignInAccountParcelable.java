/*
 * Parcelable record of a version, an Account, an integer mode and a GoogleSignInAccount, written
 * as one sized block; CREATOR is a ParcelCreator built with byte 21.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountParcelable
extends SafeParcelBase {
    public final GoogleSignInAccount signInAccount;
    public final int mode;
    public final int version;
    public final Account account;
    public static final Parcelable.Creator<SignInAccountParcelable> CREATOR;

    static {
        CREATOR = new ParcelCreator((byte) 21);
    }

    public SignInAccountParcelable(int n, Account account, int n2, GoogleSignInAccount googleSignInAccount) {
        super(0);
        this.version = n;
        this.account = account;
        this.mode = n2;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The position returned here is passed to endSizedField after the last field, so every
        // field write must fall between these two calls.
        int n2 = AppUtils.beginSizedField(parcel, 20293);
        // Field numbers 1 to 4 follow the constructor order; the int fields get a header with 4 as
        // its second argument, matching the 4-byte int written after it.
        AppUtils.writeShortPairHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        AppUtils.writeParcelableField(parcel, 2, this.account, n);
        AppUtils.writeShortPairHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        AppUtils.writeParcelableField(parcel, 4, this.signInAccount, n);
        AppUtils.endSizedField(parcel, n2);
    }
}
