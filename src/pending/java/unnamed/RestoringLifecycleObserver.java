/*
 * Lifecycle observer that binds one result callback to a registry key. On ON_START it registers
 * the callback and launcher in the registry map and delivers any result already held under that
 * key. On ON_STOP it unregisters the key, and on ON_DESTROY it calls the registry's e with the
 * key.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RestoringLifecycleObserver implements mj6 {

    public final cx1 registry;

    public final String key;
    public final ma callback;
    public final CoroutineLauncher2 launcher;

    public RestoringLifecycleObserver(cx1 registry, String key, ma tActivityResultCallback, CoroutineLauncher2 coroutineLauncher) {
        this.registry = registry;
        this.key = key;
        this.callback = tActivityResultCallback;
        this.launcher = coroutineLauncher;
    }

    @Override
    public final void e(CoroutineOwner coroutineOwner, fj6 event) {
        fj6 fj6Var = fj6.ON_START;
        cx1 cx1Var = this.registry;
        String str = this.key;

        if (fj6Var == event) {
            Map map = cx1Var.e;
            Bundle bundle = cx1Var.g;
            LinkedHashMap linkedHashMap = cx1Var.f;

            ma activityResultCallback = this.callback;
            CoroutineLauncher2 activityResultLauncher = this.launcher;
            map.put(str, new ua(activityResultCallback, activityResultLauncher));
            // A pending result is removed before the callback runs, so each is delivered once. The
            // map entry is checked first and the parcelled entry in the saved bundle second, so
            // both can be delivered in one start.
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                activityResultCallback.a(obj);
            }
            la activityResult = (la) MiscUtils3.getParcelableCompat(bundle, str, la.class);
            if (activityResult != null) {
                bundle.remove(str);
                // A parcelled result is turned into the callback's value by passing its two fields
                // to the launcher's toResult.
                activityResultCallback.a(activityResultLauncher.toResult(activityResult.b, activityResult.a));
                return;
            }
            return;
        }
        if (fj6.ON_STOP == event) {
            cx1Var.e.remove(str);
        } else if (fj6.ON_DESTROY == event) {
            cx1Var.e(str);
        }
    }
}
