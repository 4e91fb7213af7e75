/*
 * Combines several callback roles in one class, with classId picking the behavior and anyField
 * holding the object that behavior works on. Each method casts anyField to the type its role
 * expects, so a method called on an instance built for another role throws ClassCastException.
 * accept builds Blockstore service calls: branch 7 writes a result binder and a byte array through
 * the stub with code 31; branch 9 writes the interface token, a status binder, a presence marker
 * and an optional parcelable with code 13; every other classId writes the token, a status binder,
 * the marker 1 and the parcelable with code 10.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

// The meaning of [anyField] depends on [classId].
public final class ClientCallback implements ServiceCall, SuccessListener, OnCompleteListener, OwnerObserver, BillingLifecycle {
	/**
	 * Chooses the branch in accept; the no-argument constructor sets 3 and the owner constructor
	 * sets 1, while the others take it from the caller.
	 */
	public final byte classId;
	public final Object anyField;
	
	/**
	 * The TaskRegistry created here is the one that registerListener adds success listeners to.
	 */
	public ClientCallback() {
		this.classId = 3;
		this.anyField = new TaskRegistry();
	}
	
	@Override
	public final void observeEffectEntity(OptionValue object) {
		((EventSink) this.anyField).onOwnerEvent(object);
	}
	
	@Override
	public final void accept(Object obj1, Object obj2) {
		switch (this.classId) {
			case 7 -> {
				BlockstoreRequest request3 = (BlockstoreRequest) obj2;
				ServiceConnection2 connection3 = (ByteServiceClient) obj1;
				int clientMarker = ClientConstants.value;
				
				ResultBinder binder2 = new ResultBinder(request3);
				
				RemoteInterfaceStub stub = (ByteServiceProxy) connection3.getService();
				byte[] bytes = ((ByteSource) this.anyField).toByteArray();
				
				Parcel parcel2 = stub.obtainParcel();
				ParcelHelper.writeBinder(parcel2, binder2);
				parcel2.writeByteArray(bytes);
				
				// Sent with code 31 on a parcel obtained from the stub itself, not from
				// Parcel.obtain.
				stub.transact(parcel2, 31);
			}
			case 9 -> {
				ServiceConnection2 connection4 = (ServiceHolder) obj1;
				BlockstoreRequest request4 = (BlockstoreRequest) obj2;
				
				StatusBinder binder3 = new StatusBinder(request4, (byte) 2);
				
				RemoteServiceProxy proxy2 = (RemoteServiceProxy) connection4.getService();
				ParcelableItem addParcelable = (ParcelableItem) this.anyField;
				
				Parcel parcel3 = Parcel.obtain();
				parcel3.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
				int parcelMarker = ParcelConstants.value;
				parcel3.writeStrongBinder(binder3);
				// Writes 0 for a null parcelable, otherwise 1 followed by its fields, so the
				// receiving side can tell the two cases apart.
				if (addParcelable == null) {
					parcel3.writeInt(0);
				} else {
					parcel3.writeInt(1);
					addParcelable.writeToParcel(parcel3, 0);
				}
				
				proxy2.transactVoid(parcel3, 13);
			}
			default -> {
				ServiceConnection2 connection = (ServiceHolder) obj1;
				BlockstoreRequest request = (BlockstoreRequest) obj2;
				
				StatusBinder statusBinder = new StatusBinder(request, (byte) 0);
				
				RemoteServiceProxy servicProx = (RemoteServiceProxy) connection.getService();
				ParcelableValue cast = (ParcelableValue) this.anyField;
				
				Parcel par = Parcel.obtain();
				par.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
				int fin = ParcelConstants.value;
				par.writeStrongBinder(statusBinder);
				// This branch always writes the marker 1 before the parcelable's fields.
				par.writeInt(1);
				cast.writeToParcel(par, 0);
				
				servicProx.transactVoid(par, 10);
			}
		}
	}
	
	public final void registerListener(ClientCallback listener) {
		// The wrapper stores the listener as its anyField with classId 2; its onSuccess reads that
		// listener's anyField as a BlockstoreRequest, so the listener must have been built around
		// one.
		ClientCallback cache = new ClientCallback(this, listener, (byte) 2);
		
		((TaskRegistry) this.anyField).addSuccessListener(ExecutorHolder.executor, cache);
	}
	
	public ClientCallback(CallbackOwner owner, OwnerOptions options) {
		this.classId = 1;
		this.anyField = owner;
	}
	
	@Override
	public final void onComplete(Task task) {
		// The latch counts down whatever the task's outcome, so a waiting thread is released on
		// failure as well as on success.
		CountDownLatch latch = (CountDownLatch) this.anyField;
		latch.countDown();
	}
	
	@Override
	public final void clearPendingFlag(OptionValue object) {
		LockState state = (LockState) this.anyField;
		
		// Clearing the flag under state.lock makes the write visible to any thread that
		// synchronizes on the same lock.
		synchronized (state.lock) {
			state.pending = false;
		}
	}
	
	@Override
	public final void onSuccess(Object object) {
		ClientCallback callback = (ClientCallback) this.anyField;
		BlockstoreRequest request = (BlockstoreRequest) callback.anyField;
		request.task.complete();
	}
	
	// Stores the result, runs every queued action once and clears the queue.
	public final void resetWith(ResultHolder2 result) {
		ResultState2 state2 = (ResultState2) this.anyField;
		state2.result = result;
		
		Iterator iterator = ((LinkedList) state2.pending).iterator();
		while (iterator.hasNext()) {
			((PendingAction) iterator.next()).execute();
		}
		
		((LinkedList) state2.pending).clear();
		// current is reset only after every queued action has run and the queue is empty.
		state2.current = null;
	}
	
	public ClientCallback(Object anyField, byte classId) {
		this.classId = classId;
		this.anyField = anyField;
	}
	
	/**
	 * thiz is not stored; only anyField and classId are kept.
	 */
	public ClientCallback(Object thiz, Object anyField, byte classId) {
		this.classId = classId;
		this.anyField = anyField;
	}
}
