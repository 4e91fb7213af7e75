/*
 * Builds one state flow in the constructor. It wraps the scope's primary flow and its secondary
 * flow, combines them, moves the work onto a chosen context and shares the result under a 5000 ms
 * timeout policy. createFlow returns that same instance every time.
 */
package unnamed;

public final class SharedPipeline extends BaseForwardingScope {
    public final DataStateFlow sharedFlow;

    public SharedPipeline(CachedSettingsScope q, DataFlow sc) {
        super(q, sc);
        FlowWrapper competitionFlow = new FlowWrapper(q.primaryFlow, (byte) 22);
        FlowWrapper seasonFlow = new FlowWrapper(this.secondaryFlow, (byte) 15);
        CombinedFlow combinedFlow = new CombinedFlow(competitionFlow, seasonFlow, new SuspendDispatchLambda(3, null, (byte) 10), (byte) 0);
        Flow flowOnContext = AppUtils6.flowOnContext(combinedFlow, Defaults2.DEFAULT_VALUE);
        this.sharedFlow = ClientUtils.toStateFlow(flowOnContext, this, new TimeoutPolicy(5000L, Long.MAX_VALUE), DefaultValues.instance);
    }

    @Override
    public final DataStateFlow createFlow() {
        return this.sharedFlow;
    }
}
