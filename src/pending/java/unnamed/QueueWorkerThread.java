/*
 * Runs one scheduler worker. It first waits for a permit on the scheduler's semaphore, then drains
 * tasks from its queue, setting the thread priority for each task. Once the queue is empty it
 * waits up to 30 seconds on its own idle lock. If the queue is still empty under the scheduler
 * lock, it unregisters: it releases the permit, wakes threads waiting on the scheduler lock and
 * clears whichever scheduler slot points to it.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public final class QueueWorkerThread extends Thread {
    public final BlockingQueue taskQueue;
    public final Scheduler scheduler;
    /**
     * Read and written only under the scheduler lock, so unregister takes effect at most once per
     * thread.
     */
    public boolean terminated = false;
    /**
     * Monitor the worker waits on while its queue is empty. The wait also ends after 30 seconds
     * without any notify.
     */
    public final Object idleLock;

    public QueueWorkerThread(Scheduler scheduler, String name, BlockingQueue taskQueue) {
        this.scheduler = scheduler;
        ChangedFlagsUtil.checkNotNull(taskQueue);
        this.idleLock = new Object();
        this.taskQueue = taskQueue;
        this.setName(name);
    }

    public final void unregister() {
        Scheduler scheduler = this.scheduler;
        Object object = this.scheduler.lock;
        synchronized (object) {
            // Repeated calls, from the exit path and again from finally, do nothing after the
            // first.
            if (!this.terminated) {
                scheduler.semaphore.release();
                this.scheduler.lock.notifyAll();
                // Clears only the slot that refers to this thread. If neither slot does, it logs a
                // warning but still marks the thread terminated.
                if (this == this.scheduler.worker) {
                    this.scheduler.worker = null;
                } else if (this == this.scheduler.networkWorker) {
                    this.scheduler.networkWorker = null;
                } else {
                    LoggerHolder loggerHolder = ((ServiceEnvironment)scheduler.owner).logger;
                    ServiceEnvironment.ensureLogger(loggerHolder);
                    loggerHolder.fallback.warn("Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }

    @Override
    public final void run() {
        // Retries acquire until it succeeds. Each interrupt is logged and the loop tries again, so
        // tasks never run without a permit.
        boolean acquired;
        boolean previous = false;
        do {
            try {
                this.scheduler.semaphore.acquire();
                acquired = true;
            }
            catch (InterruptedException e) {
                LoggerHolder loggerHolder = ((ServiceEnvironment)this.scheduler.owner).logger;
                ServiceEnvironment.ensureLogger(loggerHolder);
                loggerHolder.errors.log(e, String.valueOf(this.getName()).concat(" was interrupted"));
                acquired = previous;
            }
            previous = acquired;
        } while (!acquired);
        try {
            // Saves the starting priority so background tasks can run at it while other tasks are
            // raised.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            do {
                Task runnable;
                if ((runnable = (Task)this.taskQueue.poll()) != null) {
                    // Background tasks keep the thread's original priority, others run at priority 10
                    android.os.Process.setThreadPriority(runnable.background ? threadPriority : 10);
                    runnable.run();
                    continue;
                }
                Object monitor = this.idleLock;
                synchronized (monitor) {
                    // Checks the queue again under the idle lock before waiting, so a task queued
                    // after the failed poll is not left unhandled during a sleep.
                    if (this.taskQueue.peek() == null) {
                        Scheduler scheduler = this.scheduler;
                        try {
                            this.idleLock.wait(30000L);
                        }
                        catch (InterruptedException e) {
                            LoggerHolder loggerHolder = ((ServiceEnvironment)scheduler.owner).logger;
                            ServiceEnvironment.ensureLogger(loggerHolder);
                            loggerHolder.errors.log(e, String.valueOf(this.getName()).concat(" was interrupted"));
                        }
                    }
                }
                // The final emptiness check and unregister happen together under the scheduler
                // lock. If a task has arrived by then, the worker loops back to drain it instead
                // of exiting.
                monitor = this.scheduler.lock;
                synchronized (monitor) {
                    if (this.taskQueue.peek() != null) continue;
                    this.unregister();
                    return;
                }
            } while (true);
        }
        finally {
            // Also unregisters when a task throws, so the permit is released and the slot is
            // cleared on every exit.
            this.unregister();
        }
    }
}
