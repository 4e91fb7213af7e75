/*
 * Collects services from one AppComponent at construction and acts as both a coroutine scope and a
 * map holder. getCoroutineContext asks the component for its context on every call rather than
 * storing it. getMap returns the same LinkedHashMap instance every time, so every caller shares
 * and mutates one insertion-ordered map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

public final class ScopedMapHolder implements CoroutineScope2, MapHolderLike {

    public final AppComponent context;

    public final AnalyticsTracker clock;

    public final LazyHelper dispatcher;

    public final HttpClient pool;

    public final Engine registry;

    public final AppComponent source;

    public final ScreenComponents store;

    public final UserDataStore userDataStore;

    public final LinkedHashMap cache;

    public ScopedMapHolder(AppComponent source) {
        this.source = source;
        // context and source point to the same component.
        this.context = source;
        this.pool = source.getHttpClient();
        this.clock = source.getAnalytics();
        this.userDataStore = source.getClock();
        this.dispatcher = LazyBuilderKt.lazy(new UnitActionFunction(source, (byte) 1));
        this.registry = source.getEngine();
        this.store = source.getScreenComponents();
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context.getCoroutineContext();
    }

    @Override
    public final Map getMap() {
        return cache;
    }
}
