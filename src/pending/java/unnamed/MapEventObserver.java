/*
 * Lifecycle observer that, on every callback, walks the map given at construction and starts one
 * coroutine per entry in the inherited scope. Each coroutine wraps a ListenerCallbackCoroutine
 * holding the entry's key and value plus a kind byte that differs per callback, inside a
 * DispatchBlock of kind 6. Callbacks return right after launching, without waiting for the
 * coroutines.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Forwards each lifecycle event, tagged by its event code, to every key/value entry of the map.
public final class MapEventObserver extends BaseObserver implements LifecycleObserver {
	@Override
	public final void onEvent() {
		// The map is cast to String keys on each call, so a key of another type fails only when
		// getKey's result is assigned below; an empty map launches nothing.
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			// onEvent tags its coroutines with 14, while the other callbacks use 17 for restart,
			// 11 for start, 7 for create, 8 for destroy, 9 for pause, 12 for resume and 16 for
			// stop. Each callback has to keep its own byte, because apart from the key and value
			// it is the only thing the launched block receives.
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 14), null, (byte) 6), 2);
		}
	}

	@Override
	public final void onRestart() {
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 17), null, (byte) 6), 2);
		}
	}

	@Override
	public final void onStart() {
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 11), null, (byte) 6), 2);
		}
	}

	@Override
	public final void onCreate() {
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 7), null, (byte) 6), 2);
		}
	}

	@Override
	public final void onDestroy() {
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 8), null, (byte) 6), 2);
		}
	}

	@Override
	public final void onPause() {
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 9), null, (byte) 6), 2);
		}
	}

	@Override
	public final void onResume() {
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 12), null, (byte) 6), 2);
		}
	}

	@Override
	public final void onStop() {
		Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) this.map).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> next = it.next();
			String str = next.getKey();
			Object obj = next.getValue();
			CoroutineLaunchers.launch((CoroutineScope2) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, new DispatchBlock(new ListenerCallbackCoroutine(str, obj, null, (byte) 16), null, (byte) 6), 2);
		}
	}

	/**
	 * Both arguments go straight to BaseObserver, and the event methods read them back as
	 * this.scope and this.map.
	 */
	public MapEventObserver(CoroutineScope2 scope, Map map) {
		super(scope, map);
	}
}
