/*
 * Implements a two-argument function that sends one value over a binder channel. invoke casts the
 * second argument to the type its actionId expects, writes it into a request parcel and sends it
 * under a fixed transaction code. Most branches use holder.stub directly, pass a RemoteException
 * to ErrorLogger and return null on failure or Unit.INSTANCE on success. Branches 5 to 14 instead
 * get their stub from holder.connect() and catch every exception, so they always return
 * Unit.INSTANCE. Apart from branch 15, which passes the first argument on, that argument is only
 * null-checked.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a single map property to the remote map delegate; actionId selects
 * which transaction is sent.
 */
public final class RemoteCallAction implements Function2 {

    /**
     * Set at construction and never changed. Values 0 to 19 each have their own branch; every
     * other byte value, negative ones included, falls to the default branch.
     */
    public final byte actionId;

    /**
     * Supplies holder.stub for most branches and connect() for branches 5 to 14. Nearly every path
     * dereferences it, so a null holder fails as soon as invoke runs.
     */
    public final ChannelHandle remoteHolder;

    /**
     * Stores both values as given with no check, so a mismatched actionId and argument type only
     * shows up when invoke runs.
     */
    public RemoteCallAction(ChannelHandle remoteHolder, byte actionId) {
        this.actionId = actionId;
        this.remoteHolder = remoteHolder;
    }

    /**
     * Returns Unit.INSTANCE once the value has been handed to the channel. It returns null when a
     * reporting branch catches a RemoteException, or when branch 16 gets a non-null value. Wrong
     * argument types throw ClassCastException at the casts, before any parcel is built.
     */
    @Override
    public final Object invoke(Object target, Object value) {
        // Read once into a local so the branch works with one holder reference throughout.
        ChannelHandle holder = this.remoteHolder;
        switch (this.actionId) {
            // Sends the LatLngBounds as a parcelable under transaction code 95 and reads no reply.
            case 0: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                LatLngBounds bounds = (LatLngBounds) value;
                // getClass() on target, and below on holder, acts as a null check: a null
                // reference throws NullPointerException before a parcel is created.
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    ParcelWriter2.writeParcelable(parcel, bounds);
                    stub.transactVoid(parcel, 95);
                } catch (RemoteException e) {
                    // The exception goes to ErrorLogger and null replaces Unit.INSTANCE, which
                    // lets callers tell a failed send from a successful one.
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Same shape as branch 0, but it uses transactReplyChecked with code 91, so a reply
            // parcel comes back and has to be consumed.
            case 1: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                MapsInitializerApiRequest request = (MapsInitializerApiRequest) value;
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    ParcelWriter2.writeParcelable(parcel, request);
                    Parcel reply = stub.transactReplyChecked(parcel, 91);
                    // The single int in the reply is read and not used. recycle then returns the
                    // reply parcel to the Parcel pool.
                    reply.readInt();
                    reply.recycle();
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Only the int from item.getValue() is sent, under code 16. item is null-checked
            // before it is read.
            case 2: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                MapItem item = (MapItem) value;
                subscription.getClass();
                item.getClass();
                int itemValue = item.getValue();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    parcel.writeInt(itemValue);
                    stub.transactVoid(parcel, 16);
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Any Number is accepted and narrowed to float; for example an Integer 3 is sent as
            // 3.0f. A null value throws NullPointerException at the cast call, and the float goes
            // under code 93.
            case 3: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                float floatValue = ((Number) value).floatValue();
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    parcel.writeFloat(floatValue);
                    stub.transactVoid(parcel, 93);
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Identical to branch 3 except the float is sent under code 92.
            case 4: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                float floatValue = ((Number) value).floatValue();
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    parcel.writeFloat(floatValue);
                    stub.transactVoid(parcel, 92);
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Branches 5 to 14 share one pattern and differ only in the transaction code, which is
            // 2 here. The Boolean becomes 1 or 0, a connection comes from holder.connect(), and
            // its value is cast to RemoteStubImpl.
            case 5: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                // Unboxing runs before the null check on target, so a null value fails first. true
                // becomes 1 and false becomes 0.
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    // holder is not null-checked separately here. A null holder throws at
                    // connect(), and the outer catch takes that exception like any other.
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 2);
                    } catch (RemoteException e) {
                        // The RemoteException is wrapped in the unchecked RuntimeRemoteException,
                        // which the enclosing catch (Exception) then catches too.
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                // Reached whether or not the transaction went through, so branches 5 to 14 never
                // return null.
                return Unit.INSTANCE;
            }
            // Uses code 16, the same code as branch 2. Here it goes over the connection's stub
            // rather than holder.stub and carries a 0/1 flag instead of an item value.
            case 6: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 16);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Uses code 18. The default branch also sends 18, but over holder.stub and with error
            // reporting.
            case 7: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 18);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Connection-based flag sent under code 3.
            case 8: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 3);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Connection-based flag sent under code 7.
            case 9: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 7);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Connection-based flag sent under code 4.
            case 10: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 4);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Uses code 20 over the connection. Branch 18 sends the same code over holder.stub and
            // reads a reply.
            case 11: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 20);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Connection-based flag sent under code 6.
            case 12: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 6);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Connection-based flag sent under code 1.
            case 13: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 1);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Last connection-based branch; its flag is sent under code 5.
            case 14: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                try {
                    RemoteResult connection = holder.connect();
                    try {
                        RemoteInterfaceStub stub = (RemoteStubImpl) connection.value;
                        Parcel parcel = stub.createRequestParcel();
                        int marker = ParcelWriter2.loadMarker;
                        parcel.writeInt(enabled);
                        stub.transactVoid(parcel, 5);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
            // Nothing is written here. target, holder and the null-checked InsetMeasure go to
            // RectParcelWriter.writePadding, and Unit.INSTANCE is returned unless that call
            // throws.
            case 15: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                InsetMeasure padding = (InsetMeasure) value;
                subscription.getClass();
                padding.getClass();
                RectParcelWriter.writePadding(subscription, holder, padding);
                return Unit.INSTANCE;
            }
            case 16: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                // Only a null value is forwarded: a null binder is written and sent under code 24.
                if (value == null) {
                    subscription.getClass();
                    RemoteInterfaceStub stub = holder.stub;
                    try {
                        Parcel parcel = stub.createRequestParcel();
                        ParcelWriter2.writeBinder(parcel, null);
                        stub.transactVoid(parcel, 24);
                    } catch (RemoteException e) {
                        ErrorLogger.report(e);
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                // A non-null value sends no transaction. After this call the branch returns null,
                // the same result a failed send gives.
                io.sentry.i2.d();
                return null;
            }
            // Branches 17 to 19 and the default send the 0/1 flag over holder.stub and report
            // failures. This one uses code 41.
            case 17: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    int marker = ParcelWriter2.loadMarker;
                    parcel.writeInt(enabled);
                    stub.transactVoid(parcel, 41);
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Sends code 20 and gets a reply; the int in the reply is read and discarded, as in
            // branch 1.
            case 18: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    int marker = ParcelWriter2.loadMarker;
                    parcel.writeInt(enabled);
                    Parcel reply = stub.transactReplyChecked(parcel, 20);
                    reply.readInt();
                    reply.recycle();
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Flag sent over holder.stub under code 22, with no reply read.
            case 19: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    int marker = ParcelWriter2.loadMarker;
                    parcel.writeInt(enabled);
                    stub.transactVoid(parcel, 22);
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Every actionId not matched above, for example 20 or -1, sends the flag under code 18
            // with no reply.
            default: {
                RemoteSubscription subscription = (RemoteSubscription) target;
                int enabled = ((Boolean) value).booleanValue() ? 1 : 0;
                subscription.getClass();
                holder.getClass();
                try {
                    RemoteInterfaceStub stub = holder.stub;
                    Parcel parcel = stub.createRequestParcel();
                    int marker = ParcelWriter2.loadMarker;
                    parcel.writeInt(enabled);
                    stub.transactVoid(parcel, 18);
                } catch (RemoteException e) {
                    ErrorLogger.report(e);
                    return null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
