/*
 * Acts as a one-argument callback that takes a Boolean and launches a SyncSuspendLambda in the
 * stored scope, built from the stored function, holder, flow ref and screen name. The
 * constructor's argument order picks the mode. The first constructor sets kind 0, which calls
 * AppHelpers.launchFollowUpdate synchronously before launching. The second sets kind 1, which only
 * launches. Both modes return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanLaunchFunction implements Function1 {
    // 0: updates the follow state before launching, 1: only launches
    public final byte kind;
    public final SyncStateHolder item;
    public final FlowRef owner;
    public final ScreenName store;
    public final CoroutineScope2 scope;
    public final ThreeArgFunction repository;

    /**
     * Sets kind 0, so invoke runs the follow update first and then launches.
     */
    public BooleanLaunchFunction(SyncStateHolder syncStateHolder, FlowRef flowRef, ScreenName screenName, CoroutineScope2 coroutineScope2, ThreeArgFunction threeArgFunction) {
        this.kind = (byte) 0;
        this.item = syncStateHolder;
        this.owner = flowRef;
        this.store = screenName;
        this.scope = coroutineScope2;
        this.repository = threeArgFunction;
    }

    /**
     * The same arguments in a different order; this one sets kind 1, which skips the follow
     * update.
     */
    public BooleanLaunchFunction(CoroutineScope2 coroutineScope2, ThreeArgFunction threeArgFunction, SyncStateHolder syncStateHolder, FlowRef flowRef, ScreenName screenName) {
        this.kind = (byte) 1;
        this.scope = coroutineScope2;
        this.repository = threeArgFunction;
        this.item = syncStateHolder;
        this.owner = flowRef;
        this.store = screenName;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (kind) {
            case 0 -> {
                // Unboxing throws NullPointerException on null and ClassCastException on a
                // non-Boolean argument.
                boolean changed = (Boolean) obj;
                SyncStateHolder syncStateHolder = item;
                FlowRef flowRef = owner;
                ScreenName screenName = store;
                // Runs before the coroutine is launched, so this update happens first.
                AppHelpers.launchFollowUpdate(syncStateHolder, flowRef, changed, screenName);
                // The lambda gets the same kind byte as this function, 0 here and 1 below.
                CoroutineLauncher2.launch(scope, null, null, new SyncSuspendLambda(repository, syncStateHolder, flowRef, changed, screenName, null, (byte) 0), 3);
                yield Unit.INSTANCE;
            }
            default -> {
                boolean changed = (Boolean) obj;
                CoroutineLauncher2.launch(scope, null, null, new SyncSuspendLambda(repository, item, owner, changed, store, null, (byte) 1), 3);
                yield Unit.INSTANCE;
            }
        };
    }
}
