/*
 * Wraps an IBinder and its interface descriptor so callers can build request parcels and send
 * binder transactions. A caller gets a parcel from createRequestParcel or createTokenParcel, which
 * writes the descriptor as the interface token, adds its arguments, then passes the parcel with a
 * transaction code to one of the transact or send methods. Every sending method recycles the
 * request parcel when the call ends, so the caller must not reuse it. Methods that return a Parcel
 * hand over the reply, which the caller must then recycle. The $id byte is fixed per instance and
 * picks a switch branch in asBinder, createRequestParcel and transactVoid, though the branches in
 * each of those methods behave alike.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub implements IInterface {
    public final byte $id;
    public final IBinder binder;
    /**
     * Written as the interface token at the start of each request parcel built here.
     */
    public final String descriptor;

    public RemoteInterfaceStub(IBinder binder, String descriptor, byte id) {
        this.$id = id;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the wrapped binder whatever the $id value.
        switch (this.$id) {
            case 0:
                return this.binder;
            case 1:
                return this.binder;
            case 2:
                return this.binder;
            case 3:
                return this.binder;
            case 4:
                return this.binder;
            case 5:
                return this.binder;
            default:
                return this.binder;
        }
    }

    /**
     * Sends the request synchronously with flag 0 and returns the reply, ready for reading result
     * values once readException has checked for an exception written by the remote side. The reply
     * is recycled only when a RuntimeException escapes, and the request is recycled in every case.
     */
    public Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same steps and ownership rules as transact, as are transactReplyChecked and
     * transactWithReply.
     */
    public Parcel transactReply(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public Parcel transactReplyChecked(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same as transact, but any exception, including a checked RemoteException from the binder,
     * goes through rethrowUnchecked, so no throws clause is needed and callers still see the
     * original exception type.
     */
    public Parcel transactReplyUnchecked(Parcel parcel, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, obtain, 0);
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Parcel transactWithReply(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Every $id branch obtains a fresh parcel and writes the descriptor token, so the result
     * matches createTokenParcel.
     */
    public Parcel createRequestParcel() {
        byte b = this.$id;
        String str = this.descriptor;
        switch (b) {
            case 3:
                Parcel parcel3 = Parcel.obtain();
                parcel3.writeInterfaceToken(str);
                return parcel3;
            case 2:
                Parcel parcel2 = Parcel.obtain();
                parcel2.writeInterfaceToken(str);
                return parcel2;
            case 4:
                Parcel parcel4 = Parcel.obtain();
                parcel4.writeInterfaceToken(str);
                return parcel4;
            default:
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(str);
                return parcel;
        }
    }

    public Parcel createTokenParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the remote side, so no
     * reply parcel is passed and no remote exception can be read back; binder failures are
     * rethrown unchecked.
     */
    public void transactOneway(Parcel parcel, int code) {
        try {
            try {
                this.binder.transact(code, parcel, (Parcel) null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Synchronous call with no result: both the request and the reply are recycled in the finally
     * block, and a remote failure reported by readException is rethrown unchecked.
     */
    public void transactVoid(Parcel parcel, int code) {
        try {
            byte b = this.$id;
            IBinder iBinder = this.binder;
            switch (b) {
                case 4:
                    Parcel reply4 = Parcel.obtain();
                    try {
                        iBinder.transact(code, parcel, reply4, 0);
                        reply4.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        reply4.recycle();
                    }
                default:
                    Parcel reply = Parcel.obtain();
                    try {
                        iBinder.transact(code, parcel, reply, 0);
                        reply.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        reply.recycle();
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Checked counterpart of transactVoid: a RemoteException propagates through the declared
     * throws clause instead of being rethrown unchecked.
     */
    public void transactVoidChecked(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * One-way send that always uses transaction code 2; unlike transactOneway, a RemoteException
     * propagates as a checked exception.
     */
    public void sendOneway(Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(2, parcel, (Parcel) null, 1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Throws the given throwable unchanged: the cast to T is unchecked and erased at run time, so
     * checked exceptions escape without wrapping. The RuntimeException return type only lets
     * callers write throw rethrowUnchecked(...) so the compiler sees the branch end; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
