/*
 * Lazily loads one section of an entity resource, chosen by the kind byte. Invoking it resolves a
 * sub-path of the stored ResourcePath and hands it to HttpResponseUtils.loadCached. With it go the
 * stored dispatcher, a serializer matching the expected payload, and a FetchListCall or RetryTask
 * built on the same dispatcher. Construction does no work; every invoke starts a new load.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SectionFetcher implements Function0 {
    public final byte kind;
    public final Dispatcher2 scope;
    public final ResourcePath params;

    public SectionFetcher(Dispatcher2 dispatcher, ResourcePath path, byte kindValue) {
        kind = kindValue;
        scope = dispatcher;
        params = path;
    }

    @Override
    public final Object invoke() {
        Dispatcher2 scope2 = scope;
        ResourcePath slug = params;
        // Kinds 0 to 5 map to player details, team details, fixtures, recent_matches, tournaments
        // and popular. Any other value, including negative bytes, loads standings.
        switch (kind) {
            case 0:
                // Both details kinds decode a single object; the other kinds wrap the element
                // serializer in listSerializer to decode a JSON array.
                return HttpResponseUtils.loadCached(scope2, slug.resolve("details"), Player.Companion.serializer(), new FetchListCall(scope2, null, (byte) 3));
            case 1:
                return HttpResponseUtils.loadCached(scope2, slug.resolve("details"), Team.Companion.serializer(), new FetchListCall(scope2, null, (byte) 4));
            case 2:
                return HttpResponseUtils.loadCached(scope2, slug.resolve("fixtures"), ComposeUtils5.listSerializer(Match.Companion.serializer()), new FetchListCall(scope2, null, (byte) 5));
            case 3:
                return HttpResponseUtils.loadCached(scope2, slug.resolve("recent_matches"), ComposeUtils5.listSerializer(Match.Companion.serializer()), new FetchListCall(scope2, null, (byte) 6));
            case 4:
                return HttpResponseUtils.loadCached(scope2, slug.resolve("tournaments"), ComposeUtils5.listSerializer(Tournament.Companion.serializer()), new FetchListCall(scope2, null, (byte) 8));
            case 5:
                // Only the popular-teams case pairs the load with a RetryTask instead of a
                // FetchListCall.
                return HttpResponseUtils.loadCached(scope2, slug.resolve("popular"), ComposeUtils5.listSerializer(Team.Companion.serializer()), new RetryTask(scope2, null, (byte) 13));
            default:
                return HttpResponseUtils.loadCached(scope2, slug.resolve("standings"), ComposeUtils5.listSerializer(ComparableItem.Companion.serializer()), new FetchListCall(scope2, null, (byte) 7));
        }
    }
}
