/*
 * Turns a Play services Task into any Object result and may throw any Exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object continueWith(Task task) throws Exception;
}
