/*
 * Runnable that, when run, has the scheduler first prepare the task and then schedule it with the
 * stored time and flag. All four values are fixed at construction, so each run repeats the same
 * pair of calls.
 */
package unnamed;

public final class DeferredCall2 implements Runnable {
    public final TaskInfo task;
    public final long time;
    public final boolean flag;
    public final TaskScheduler scheduler;

    public DeferredCall2(TaskScheduler scheduler, TaskInfo task, long time, boolean flag) {
        this.task = task;
        this.time = time;
        this.flag = flag;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        TaskScheduler taskScheduler;
        taskScheduler = this.scheduler;
        taskScheduler.prepare(this.task);
        taskScheduler.schedule(this.task, this.time, this.flag);
    }
}
