/*
 * Function0 that first triggers a follow update for the request, then launches a coroutine in the
 * captured scope running a SyncSuspendLambda over the same captured values. All inputs are fixed
 * at construction, so repeated invocations repeat both steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction2 implements Function0 {
    public final boolean flag;
    public final SyncStateHolder owner;
    public final FlowRef request;
    public final CoroutineScope2 scope;
    public final ThreeArgFunction effects;
    public final ScreenName sink;

    public LaunchAction2(SyncStateHolder owner, FlowRef request, boolean flag, ScreenName sink, CoroutineScope2 scope, ThreeArgFunction effects) {
        super();
        this.owner = owner;
        this.request = request;
        this.flag = flag;
        this.sink = sink;
        this.scope = scope;
        this.effects = effects;
    }

    @Override
    public final Object invoke() {
        SyncStateHolder owner = this.owner;

        // The update receives the inverted flag, while the lambda below receives flag unchanged.
        // For example, flag true sends false here and true to the lambda.
        AppHelpers.launchFollowUpdate(owner, this.request, this.flag ^ true, this.sink);
        SyncSuspendLambda steps = new SyncSuspendLambda(this.effects, owner, this.request, this.flag, this.sink, null, (byte) 2);
        CoroutineLauncher2.launch(this.scope, null, null, steps, 3);
        return Unit.INSTANCE;
    }
}
