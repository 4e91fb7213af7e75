package unnamed;

/**
 * A task that can be cancelled and cloned.
 */
public interface CancellableTask<T> extends Cloneable {
    boolean isDone();

    void cancel();

    void addListener(TaskListener listener);

    TaskResult getResult();

    /**
     * Covariant override, so callers need no cast from Object.
     */
    CancellableTask clone();
}
