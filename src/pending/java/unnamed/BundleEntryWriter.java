/*
 * For each key/value pair of the inherited map, launches one coroutine in the stored scope that
 * runs a SuspendActionRunner built from that key, that value and the supplied Bundle. read returns
 * Unit straight away and doesn't wait for those coroutines.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public final class BundleEntryWriter extends BaseObserver implements BundleReader {

    public final Object read(final Bundle bundle, final fc2 continuation) {
        // An empty map launches nothing and still returns Unit.
        final Iterator<Map.Entry> iterator = ((Map) map).entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = iterator.next();
            final String key = ((String) entry.getKey());
            final Object value = entry.getValue();
            final ph2 scope = (ph2) this.scope;
            final CoroutineBlock block = new CoroutineBlock(new SuspendActionRunner(key, value, null, bundle, (byte) 16), null, (byte) 6);
            fv.D(scope, kotlin.coroutines.g.a, null, block, 2);
        }

        return Unit.INSTANCE;
    }

    public BundleEntryWriter(final ph2 scope, final Map map) {
        super(scope, map);
    }
}
