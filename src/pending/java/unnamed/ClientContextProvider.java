/*
 * Returns an object chosen by ordinal. For ordinal 0 it requires the FlowOwner's scope to be
 * non-null and returns IoDispatcherHolder.instance. Any other ordinal applies e.c to a
 * SuspendBlock and an exception handler, then adds the dispatcher from clientSource.source and a
 * named coroutine element.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClientContextProvider implements Function0{
    public final byte ordinal;
    public final ClientSource clientSource;

    public ClientContextProvider(ClientSource clientSource, byte b) {
        this.ordinal = b;
        this.clientSource = clientSource;
    }

    @Override
    public final Object invoke() {
        byte b = this.ordinal;
        ClientSource clientSource = this.clientSource;
        switch (b) {
            case 0: {
                // With ordinal 0, clientSource must be a FlowOwner, or this cast throws.
                FlowOwner flowOwner = (FlowOwner) clientSource;
                flowOwner.scope.getClass();
                SchedulerDispatcher defaultDispatcher = DispatchersHandle.defaultDispatcher;
                return IoDispatcherHolder.instance;
            }
            default: {
                SuspendBlock suspendBlock = new SuspendBlock(null);
                StateMutationPolicy policy = StateMutationPolicy.instance;
                return kotlin.coroutines.e.c(suspendBlock, new ExceptionHandler2(policy, (byte)0)).plus((CoroutineDispatcherBase) clientSource.source.getValue()).plus(new CoroutineNameElement("ktor-okhttp-context"));
            }
        }
    }
}
