/*
 * A Runnable that passes one payload to its target's service after calling prepare: kind 0
 * processes the payload, kind 1 applies it, and any other value releases it.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final TaskPayload task;
    public final TaskTarget target;

    public TaskRunnable(TaskTarget target, TaskPayload task, byte kind) {
        this.kind = kind;
        this.task = task;
        this.target = target;
    }

    @Override
    public final void run() {
        TaskPayload access = this.task;
        TaskTarget owner = this.target;
        switch (this.kind) {
            case 0:
                {
                    TaskService holder = owner.service;
                    // prepare runs before the payload call in all three branches.
                    holder.prepare();
                    holder.processPayload(access);
                    return;
                }
            case 1:
                {
                    TaskService holder = owner.service;
                    holder.prepare();
                    holder.applyPayload(access);
                    return;
                }
            default:
                {
                    TaskService holder = owner.service;
                    holder.prepare();
                    holder.releasePayload(access);
                    return;
                }
        }
    }
}
