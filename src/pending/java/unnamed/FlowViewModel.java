/*
 * Builds one shared flow per instance, with a pipeline chosen by the constructor. Each constructor
 * maps the repository's connectedState and combines it with this scope's own connectedState. It
 * then shares the combined result in this scope with an ewa(5000L, Long.MAX_VALUE) policy and
 * hr3.a as the starting value. createFlow hands back that one field.
 */
package unnamed;

public final class FlowViewModel extends BaseForwardingScope {
    public final byte variant;
    public final yh9 flow;

    public FlowViewModel(TeamState repository, FlowForwarder flowJobManager) {
        super(repository, flowJobManager);
        this.variant = 0;
        yh9 connectedState = repository.connectedState;
        // Variant 0 maps the repository state with mapper code 11, then combines it with the own
        // state through transform code 5, running on dispatcher lf3.a.
        FlowMapper mapped = new FlowMapper(connectedState, (byte) 11);
        yh9 ownState = this.connectedState;
        CombineTransform transform = new CombineTransform(3, null, (byte) 5);
        dh4 combined = qid.t(new CombinedFlow(mapped, ownState, transform, (byte) 0), lf3.a);
        hr3 initial = hr3.a;
        this.flow = hme.R(combined, this, new ewa(5000L, Long.MAX_VALUE), initial);
    }

    public FlowViewModel(CachingNetworkScope repository, FlowForwarder flowJobManager) {
        super(repository, flowJobManager);
        this.variant = 1;
        yh9 connectedState = repository.connectedState;
        // Variant 1 first merges the repository state, mapped with code 15, with a lambda that
        // captures this instance. It wraps and shares that result with a null start. Only then
        // does it map it again and combine it with the own state through transform code 7.
        el1 merged = qi4.c(new FlowMapper(connectedState, (byte) 15), new CombineLambda((byte) 3, null, this));
        FlowWrapper wrapped = new FlowWrapper(merged, (byte) 2);
        s73 dispatcher = lf3.a;
        yh9 shared = hme.R(qid.t(wrapped, dispatcher), this, new ewa(5000L, Long.MAX_VALUE), null);
        yh9 ownState = this.connectedState;
        StateFlowMapper mappedShared = new StateFlowMapper(shared, (byte) 15);
        CombineTransform transform = new CombineTransform(3, null, (byte) 7);
        dh4 combined = qid.t(new CombinedFlow(ownState, mappedShared, transform, (byte) 0), dispatcher);
        hr3 initial = hr3.a;
        this.flow = hme.R(combined, this, new ewa(5000L, Long.MAX_VALUE), initial);
    }

    @Override
    public final yh9 createFlow() {
        // Both branches return the same field, so the variant only matters during construction.
        switch(this.variant) {
            case 0: {
                return this.flow;
            }
            default: {
                return this.flow;
            }
        }
    }
}
