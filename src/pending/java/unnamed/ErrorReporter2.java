/*
 * Coroutine exception handler that reports uncaught failures without doing the work itself.
 * handleException launches a MultiStepCoroutine on the stored scope, carrying the reporter, the
 * Android context, the throwable and the scope, and returns without waiting for the report.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorReporter2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ErrorReporter2(ScopeHolder scope, Reporter reporter, Context context) {
        // Passing the shared handler key to the base element is what lets a coroutine context find
        // this object as its exception handler.
        super(SharedConstants.EXCEPTION_HANDLER_KEY);
        this.scope = scope;
        this.reporter = reporter;
        this.context = context;
    }

    @Override
    public final void handleException(Throwable throwable, CoroutineContext context) {
        Context context2 = this.context;
        Reporter reporter = this.reporter;
        ScopeHolder scope = this.scope;
        CoroutineLauncher2.launch(
                scope,
                null,
                null,
                new MultiStepCoroutine(reporter, context2, throwable, scope, null),
                3);
    }

    public final Context context;
    public final Reporter reporter;

    public final ScopeHolder scope;
}
