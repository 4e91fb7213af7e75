/*
 * Binds a ChannelHandle to a Session at construction, then sends remote registration calls through
 * the handle's remote stub. The constructor rejects null for every argument except
 * attachmentHandle. It stores the connection, config and listener, runs
 * RectParcelWriter.writePadding, attaches the session and only then sets the token, if one is
 * given. disconnect and reset both detach by attaching null to the stored session.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSubscription implements RemoteSubscriptionHandle {

	public final ChannelHandle connection;
	public Config3 config;
	public LayoutDirection listener;
	public Session session;

	public RemoteSubscription(ChannelHandle connection, Session session, String attachmentHandle, Config3 config, LayoutDirection listener, InsetMeasure sink) {
		connection.getClass();
		session.getClass();
		config.getClass();
		listener.getClass();
		sink.getClass();
		this.connection = connection;
		this.config = config;
		this.listener = listener;
		RectParcelWriter.writePadding(this, connection, sink);
		session.attach(connection);
		if (attachmentHandle != null) {
			connection.setToken(attachmentHandle);
		}

		this.session = session;
	}

	@Override
	public final void disconnect() {
		session.attach((ChannelHandle)null);
	}

	// Registers a callback for each remote transaction (99, 98, 96, 97); stops at the first failure.
	@Override
	public final void subscribe() {
		ResultCallback7 callback = new ResultCallback7(this);
		ChannelHandle connection = this.connection;
		// firstStub and stub read the same remote field, so all four transactions go through one
		// stub object unless that field changes between the two reads.
		RemoteInterfaceStub firstStub = connection.remote;
		RemoteInterfaceStub stub = connection.remote;

		try {
			// Each step builds a new ResultCallback7 and a RemoteCall, using a different
			// constructor overload (no extra argument, an int, a byte or a char). It writes the
			// call into a fresh request parcel and sends it with its own transaction code.
			RemoteCall call = new RemoteCall(connection, callback);
			Parcel parcel = firstStub.createRequestParcel();
			ParcelWriter2.writeCall(parcel, call);
			firstStub.transactVoid(parcel, 99);
		} catch (RemoteException e) {
			ErrorLogger.log(e);
			return;
		}

		callback = new ResultCallback7(this);

		try {
			RemoteCall call = new RemoteCall(connection, callback, 0);
			Parcel parcel = stub.createRequestParcel();
			ParcelWriter2.writeCall(parcel, call);
			stub.transactVoid(parcel, 98);
		} catch (RemoteException e) {
			ErrorLogger.log(e);
			return;
		}

		callback = new ResultCallback7(this);

		try {
			RemoteCall call = new RemoteCall(connection, callback, (byte)0);
			Parcel parcel = stub.createRequestParcel();
			ParcelWriter2.writeCall(parcel, call);
			stub.transactVoid(parcel, 96);
		} catch (RemoteException e) {
			ErrorLogger.log(e);
			return;
		}

		callback = new ResultCallback7(this);

		try {
			RemoteCall call = new RemoteCall(connection, callback, '\0');
			Parcel parcel = stub.createRequestParcel();
			ParcelWriter2.writeCall(parcel, call);
			stub.transactVoid(parcel, 97);
		} catch (RemoteException e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	public final void reset() {
		session.attach((ChannelHandle)null);
	}
}
