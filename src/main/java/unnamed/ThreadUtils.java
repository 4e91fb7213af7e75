package unnamed;

public abstract class ThreadUtils {

    /**
     * Returns the current thread id.
     */
    public static final long currentThreadId() {
        // A thread's id stays fixed while it lives and may be reused after it ends.
        return Thread.currentThread().getId();
    }

}
