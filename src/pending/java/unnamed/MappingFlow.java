package unnamed;

import kotlin.Unit;

/**
 * Collects the upstream flow through a {@link MappingCollector} whose value reference starts at the null sentinel.
 */
public final class MappingFlow implements Flow {
    public final Flow upstream;

    public MappingFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowConsumer flowConsumer, Continuation continuation) {
        // A fresh ref for each collect call, so separate collections share no state.
        ValueRef valueRef = new ValueRef(0);
        valueRef.value = SentinelStates.NULL_STATE;
        Object object = this.upstream.collect(new MappingCollector(this, valueRef, flowConsumer), continuation);
        // The suspension marker is passed through so the caller suspends. Otherwise Unit is
        // returned once upstream completes.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
