/*
 * Adapts Play services Task completion to listeners: each constructor fixes kind and the delegate,
 * and onComplete checks the task's state for that kind. When the check passes, it posts a runnable
 * to the executor, so the follow-up work runs there rather than on the completing thread. The
 * three listener methods forward outcomes into a TaskRegistry held as delegate.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCompletionForwarder implements SuccessListener, FailureListener, CanceledListener, TaskCompletionCallback {
    // Selects which listener this instance forwards the task result to
    public final byte kind;
    public final Object lock;
    public final Executor executor;
    public final Object delegate;

    @Override
    public final void onComplete(Task task) {
        // Kind values come from the constructors: 0 continuation, 1 canceled, 2 complete, 3
        // failure, and 4 success via the default branch.
        switch (this.kind) {
            case 0:
                // Kind 0 posts for every outcome; the continuation and result task reach the
                // runnable through this instance.
                this.executor.execute(new TaskDispatchRunnable(this, false, task, (byte) 9));
                return;
            case 1:
                if (task.isCanceled()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new ForwardingRunnable(this, (byte) 1));
                }
                return;
            case 2:
                synchronized (this.lock) {
                    // A null listener means nothing is posted for this task.
                    if (this.delegate == null) {
                        return;
                    }
                }
                this.executor.execute(new TaskDispatchRunnable(this, false, task, (byte) 10));
                return;
            case 3:
                // A failure here means a task that is neither successful nor canceled, so canceled
                // tasks never reach the failure listener.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new TaskDispatchRunnable(this, false, task, (byte) 12));
                }
                return;
            default:
                // Only successful tasks are posted for kind 4; failed or canceled ones are
                // dropped.
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new TaskDispatchRunnable(this, false, task, (byte) 15));
                }
                return;
        }
    }

    /**
     * These three callbacks cast delegate to TaskRegistry, so they suit only an instance built
     * with a TaskRegistry delegate, as the continuation constructor provides.
     */
    @Override
    public void onCanceled() {
        ((TaskRegistry) this.delegate).setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        ((TaskRegistry) this.delegate).setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskRegistry) this.delegate).setResult(result);
    }

    public TaskCompletionForwarder(Executor executor, CanceledListener canceledListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = canceledListener;
    }

    public TaskCompletionForwarder(Executor executor, FailureListener failureListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = failureListener;
    }

    public TaskCompletionForwarder(Executor executor, SuccessListener successListener) {
        this.kind = 4;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = successListener;
    }

    public TaskCompletionForwarder(Executor executor, TaskContinuation continuation, TaskRegistry resultTask) {
        this.kind = 0;
        this.executor = executor;
        // In this form the continuation is stored in the lock field, and no separate monitor
        // object is created.
        this.lock = continuation;
        this.delegate = resultTask;
    }

    public TaskCompletionForwarder(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = onCompleteListener;
    }
}
