package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BindableListAdapter extends ListAdapterBase {
	public final RemoteService controller;
	public final ViewHolder callbacks;
	public final ListHost host;
	public final boolean reverse;
	public final ArrayList items;

	public BindableListAdapter(RemoteService controller, ViewHolder callbacks, ListHost host, boolean reverse) {
		super(RootNode.INSTANCE);

		this.controller = controller;
		this.callbacks = callbacks;
		this.host = host;
		this.reverse = reverse;
		this.items = new ArrayList<>();

		ItemCallback itemCallback = new ItemCallback(this);
		try
		{
			RemoteCall remoteCall = new RemoteCall(controller, itemCallback);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 89);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ItemCallback callback = new ItemCallback(this);
		try{
			RemoteCall remoteCall = new RemoteCall(controller, callback, (byte)0, false);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 83);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ItemCallback callback1 = new ItemCallback(this);
		try{
			RemoteCall remoteCall = new RemoteCall(controller, callback1, (byte)0, (byte)0);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 85);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ItemCallback callback2 = new ItemCallback(this);
		try{
			RemoteCall remoteCall = new RemoteCall(controller, callback2, (byte)0, '\u0000');
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 87);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ItemCallback callback3 = new ItemCallback(this);
		try{
			RemoteCall remoteCall = new RemoteCall(controller, callback3, (byte)0);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 30);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ItemCallback callback4 = new ItemCallback(this);
		try{
			RemoteCall remoteCall = new RemoteCall(controller, callback4, '\u0000');
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 32);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ItemCallback callback5 = new ItemCallback(this);
		try{
			RemoteCall remoteCall = new RemoteCall(controller, callback5, (short)0);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 86);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ItemCallback callback6 = new ItemCallback(this);
		try{
			RemoteCall remoteCall = new RemoteCall(controller, callback6, 0);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 84);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		ResultCallback resultCallback = new ResultCallback(this);
		try
		{
			RemoteCall remoteCall = new RemoteCall(controller, resultCallback);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 31);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}

		BoundLambda boundLambda = new BoundLambda(this, (byte)16);

		ListenerWrapper listener = new ListenerWrapper();
		listener.a = boundLambda;
		try
		{
			RemoteCall remoteCall = new RemoteCall(controller, listener);
			RemoteStub stub = controller.a;
			Parcel data = stub.createRequestParcel();
			ParcelUtils.d(data, remoteCall);
			stub.transactVoid(data, 33);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			throw null;
		}
	}

	@Override
	public final void b(int index, Object item) {
		RemoteSubscriptionHandle handle = (RemoteSubscriptionHandle) item;
		this.items.add(index, handle);
		handle.b();
	}

	@Override
	public final void e(int from, int to, int count) {
		ListAdapterBase.h(from, to, count, this.items);
	}

	@Override
	public final void f(int index, int count) {
		for (int offset = 0; offset < count; ++offset) {
			RemoteSubscriptionHandle handle = (RemoteSubscriptionHandle) this.items.get(index + offset);
			handle.c();
		}

		if (count == 1) {
			this.items.remove(index);
		} else {
			this.items.subList(index, index + count).clear();
		}

	}

	@Override
	public final void k(int index, Object item) {
		// Insertion is handled in b.
	}

	@Override
	public final void m() {
		RemoteService controller = this.controller;
		try {
			RemoteStub stub = controller.a;
			stub.transactVoid(stub.createRequestParcel(), 14);
		} catch (RemoteException e) {
			ErrorLogger.n(e);
			return;
		}

		for (RemoteSubscriptionHandle handle : (ArrayList<RemoteSubscriptionHandle>) this.items) {
			handle.a();
		}

		this.items.clear();
	}
}
