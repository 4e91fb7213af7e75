/*
 * Keeps a Task for a future. clear drops the reference, and describe returns the task's text, or
 * an empty string when none is held.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder extends FutureBase {
    public Task task;

    @Override // unnamed.FutureBase
    public final void clear() {
        this.task = null;
    }

    @Override // unnamed.FutureBase
    public final String describe() {
        Task task = this.task;
        return task == null ? "" : task.toString();
    }
}
