/*
 * Fans out events to the listeners field, viewed as a Map. For each key and value, every dispatch
 * method builds a callback of a fixed kind carrying the event, wraps it in a SuspendBlock and
 * launches it in the shared scope. The methods return Unit once all launches are made, without
 * waiting for the launched work, and an empty map launches nothing. The five methods differ only
 * in the payload and the kind byte they pass.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

// Launches one coroutine per registered listener entry for every dispatched event.
public final class MapEntryBroadcaster extends BaseObserver implements ListenerDispatcher {
    @Override
    public final Object dispatch(ads_mobile_sdk.d33 event, SuspendContinuation continuation) {
        // The cast assumes string keys; any other key type throws ClassCastException, and entries
        // before it have already launched.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            LaunchScope scope = (LaunchScope) this.scope;
            // This overload uses kind 10; the Map and EventPayload overloads build the same
            // callback type with 11 and 13.
            EntryCallback callback = new EntryCallback(key, value, null, event, (byte) 10);
            // All five methods use the same SuspendBlock kind 6 wrapper and the same launch
            // arguments, so only the callback differs.
            CoroutineBuilders.launchDefault(scope, EmptyCoroutineContext.INSTANCE, null, new SuspendBlock(callback, null, (byte) 6), 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object dispatchDefault(SuspendContinuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            LaunchScope scope = (LaunchScope) this.scope;
            // No payload is carried; this method and dispatchImmediately build the same callback
            // type and differ only in kind, 3 versus 5.
            ads_mobile_sdk.ha callback = new ads_mobile_sdk.ha(key, value, null, (byte) 3);
            CoroutineBuilders.launchDefault(scope, EmptyCoroutineContext.INSTANCE, null, new SuspendBlock(callback, null, (byte) 6), 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit dispatchImmediately() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            LaunchScope scope = (LaunchScope) this.scope;
            ads_mobile_sdk.ha callback = new ads_mobile_sdk.ha(key, value, null, (byte) 5);
            CoroutineBuilders.launchDefault(scope, EmptyCoroutineContext.INSTANCE, null, new SuspendBlock(callback, null, (byte) 6), 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object dispatch(Map map, SuspendContinuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            LaunchScope scope = (LaunchScope) this.scope;
            EntryCallback callback = new EntryCallback(key, value, null, map, (byte) 11);
            CoroutineBuilders.launchDefault(scope, EmptyCoroutineContext.INSTANCE, null, new SuspendBlock(callback, null, (byte) 6), 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object dispatch(EventPayload payload, SuspendContinuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            LaunchScope scope = (LaunchScope) this.scope;
            EntryCallback callback = new EntryCallback(key, value, null, payload, (byte) 13);
            CoroutineBuilders.launchDefault(scope, EmptyCoroutineContext.INSTANCE, null, new SuspendBlock(callback, null, (byte) 6), 2);
        }
        return Unit.INSTANCE;
    }

    public MapEntryBroadcaster(LaunchScope scope, Map map) {
        super(scope, map);
    }
}
