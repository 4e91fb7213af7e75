/*
 * Handles background-state changes: under the bd4.k lock it walks a copy of every bd4.l value and
 * skips those whose e flag is false. For each remaining entry it logs once and visits each yc4
 * listener in its i list. The static AtomicReference starts out holding null.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements wt0 {

    public static final AtomicReference instance;

    @Override
    public final void a(final boolean b) {
        synchronized (bd4.k) {
            final Iterator<bd4> iterator = new ArrayList<bd4>(bd4.l.values()).iterator();
            while (iterator.hasNext()) {
                final bd4 firebaseApp = iterator.next();
                if (!firebaseApp.e.get()) {
                    continue;
                }

                Log.d("FirebaseApp", "Notifying background state change listeners.");
                for (final yc4 stateListener : (CopyOnWriteArrayList<yc4>) firebaseApp.i) {
                    final bd4 app = stateListener.a;
                    // Only a false argument calls b() on the listener app's h component; a true
                    // argument visits the listeners but does nothing.
                    if (!b) {
                        ((u53) app.h.get()).b();
                    }
                }
            }
        }
    }

    static {
        instance = new AtomicReference();
    }
}
