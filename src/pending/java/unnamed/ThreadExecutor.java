/*
 * An event loop bound to the fixed thread given to its constructor, which getThread returns.
 */
package unnamed;

public final class ThreadExecutor extends EventLoopBase {
    public final Thread thread;

    public ThreadExecutor(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
