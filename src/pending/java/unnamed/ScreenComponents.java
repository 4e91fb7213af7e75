/*
 * Holds a screen's coroutine scope, its dependencies, and fourteen components. Each component
 * comes from LazyBuilderKt.lazy around an EndpointFactory that receives this object, the
 * orchestrator and its own selector byte, and the bytes run 0 to 13. Only the settings,
 * controller, dispatcher and presenter have typed getters. The coroutine context comes straight
 * from the scope holder.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScreenComponents implements CoroutineScope2 {

    public final ScopeHolder scope;

    public final pp1 dependencies;

    public final LazyHelper clientLazy;

    public final LazyHelper storeLazy;

    public final LazyHelper reporterLazy;

    public final LazyHelper dispatcherLazy;

    public final LazyHelper providerLazy;

    public final LazyHelper presenterLazy;

    public final LazyHelper cacheLazy;

    public final LazyHelper mapperLazy;

    public final LazyHelper loaderLazy;

    public final LazyHelper settingsLazy;

    public final LazyHelper controllerLazy;

    public final LazyHelper resolverLazy;

    public final LazyHelper stateLazy;

    public final LazyHelper observerLazy;

    public ScreenComponents(
            final pp1 dependencies,
            final ScopeHolder scope,
            final ApiClient orchestrator
    ) {

        this.scope = scope;

        this.dependencies = dependencies;

        // No two fields share a byte. The byte for each field is: loader 0, cache 1, settings 2,
        // client 3, store 4, dispatcher 5, reporter 6, resolver 7, provider 8, state 9, mapper 10,
        // controller 11, observer 12, presenter 13.
        loaderLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 0));
        stateLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 9));
        mapperLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 10));
        controllerLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 11));
        observerLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 12));
        presenterLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 13));

        cacheLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 1));
        settingsLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 2));
        clientLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 3));

        storeLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 4));
        dispatcherLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 5));
        reporterLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 6));
        resolverLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 7));

        providerLazy = LazyBuilderKt.lazy(
                new EndpointFactory(this, orchestrator, (byte) 8));
    }

    /**
     * The cast expects whatever the byte-2 factory yields to be a ScreenSettings; any other type
     * throws ClassCastException here.
     */
    public final ScreenSettings getSettings() {
        return (ScreenSettings) settingsLazy.getValue();
    }

    public final ScreenController getController() {

        // Reads the byte-11 component, which the cast below expects to be a ScreenController.
        Object value =
                controllerLazy.getValue();

        return (ScreenController) value;
    }

    public final MemoizingCache getDispatcher() {

        // Reads the byte-5 component, which the cast below expects to be a MemoizingCache.
        Object value =
                dispatcherLazy.getValue();

        return (MemoizingCache) value;
    }

    public final ScreenPresenter getPresenter() {

        // Reads the byte-13 component, which the cast below expects to be a ScreenPresenter.
        Object value =
                presenterLazy.getValue();

        return (ScreenPresenter) value;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Work launched in this scope runs in the context of the ScopeHolder passed in at
        // construction.
        return scope.context;
    }
}
