/*
 * A job-style contract for a coroutine context element: state queries, start, cancel, join, child
 * attachment and completion callbacks.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public interface CoroutineJob extends CoroutineContext.Element {
    Sequence getChildren();

    CompletionHandle invokeOnCompletion(Function1 function1);

    ChildJobHandle attachChild(DownloadStatus downloadStatus);

    /**
     * Takes the caller's continuation instead of suspending directly, and hands back an Object
     * result.
     */
    Object join(CoroutineContinuation continuation);

    CompletionHandle invokeOnCompletion(boolean z, boolean z2, Function1 function1);

    CancellationException getCancellationException();

    boolean isActive();

    void cancel(CancellationException cancellationException);

    boolean isCancelled();

    boolean start();
}
