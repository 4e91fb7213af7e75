/*
 * Bundles the application context with six untyped AtomicReference slots, all created empty by the
 * constructor. Other code reads and sets them through the public final fields, so each slot's
 * content can be swapped atomically while the fields themselves never change.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ApplicationState {
    public final Context appContext;

    public final AtomicReference cachedFirst;
    public final AtomicReference cachedSecond;
    public final AtomicReference cachedThird;
    public final AtomicReference cachedFourth;
    public final AtomicReference cachedFifth;
    public final AtomicReference cachedSixth;

    public ApplicationState(Application application) {
        this.cachedFirst = new AtomicReference();
        this.cachedSecond = new AtomicReference();
        this.cachedThird = new AtomicReference();
        this.cachedFourth = new AtomicReference();
        this.cachedFifth = new AtomicReference();
        this.cachedSixth = new AtomicReference();

        this.appContext = application.getApplicationContext();
    }
}
