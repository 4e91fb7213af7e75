/*
 * Serves as both a coroutine scope and a ScreenStateSource. The constructor wraps the component's
 * data-source flow once, derives three SwitchingFlow views from it with kinds 2, 3 and 4, and
 * turns each into a state flow started in this scope with the default timeout config and its own
 * initial value. The scope's context comes from the lifecycle holder, and the getters return the
 * stored objects as they are.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

public final class StateHolder3 implements ScreenStateSource, AppCoroutineScope {
    public final LifecycleObserverHolder scopeHolder;
    public final DataStateFlow listState;
    public final DataStateFlow detailState;
    public final DataStateFlow statusState;
    /**
     * A plain HashMap handed out directly by getCache, so all callers share and mutate the same
     * instance.
     */
    public final HashMap cache = new HashMap();
    public final AppComponent component;

    public StateHolder3(AppComponent viewModel, LifecycleObserverHolder lifecycleOwner) {
        // Assigned before the stateIn calls, which receive this as their scope;
        // getCoroutineContext reads this field.
        this.scopeHolder = lifecycleOwner;
        this.component = viewModel;

        DataStateFlow source = viewModel.getDataSource().flow;

        FlowWrapper wrappedSource = new FlowWrapper(source, (byte) 15);
        SwitchingFlow listFlow = new SwitchingFlow(wrappedSource, (byte) 2);

        NotificationsConfig contextInitial = new NotificationsConfig();
        this.listState = ClientUtils.stateIn(listFlow, this, DefaultTimeouts.defaultConfig(), contextInitial);

        SwitchingFlow detailFlow = new SwitchingFlow(wrappedSource, (byte) 3);
        DetailDefault detailContext = DetailDefault.instance;
        this.detailState = ClientUtils.stateIn(detailFlow, this, DefaultTimeouts.defaultConfig(), detailContext);

        SwitchingFlow statusFlow = new SwitchingFlow(wrappedSource, (byte) 4);
        DefaultValues statusContext = DefaultValues.instance;
        this.statusState = ClientUtils.stateIn(statusFlow, this, DefaultTimeouts.defaultConfig(), statusContext);
    }

    @Override
    public final IntValueHolder getStatusState() {
        return this.statusState;
    }

    @Override
    public final AppComponent getComponent() {
        return this.component;
    }

    @Override
    public final Map getCache() {
        return this.cache;
    }

    @Override
    public final IntValueHolder getListState() {
        return this.listState;
    }

    @Override
    public final IntValueHolder getDetailState() {
        return this.detailState;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scopeHolder.coroutineContext;
    }
}
