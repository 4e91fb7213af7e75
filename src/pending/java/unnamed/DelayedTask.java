/*
 * Places Runnable tasks with a nanosecond time into a DelayedTaskQueue and takes them out again on
 * dispose. addToQueue inserts under locks on the task and then the queue, never moving the queue's
 * reference time backwards and raising the task's time to it. setHeap records the owning queue in
 * _heap. dispose removes the task from that queue and stores TaskMarkers.DISPOSED, after which
 * addToQueue returns 2 and setHeap fails.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, DisposeHandle {
    public long nanos;
    public int heapIndex;
    private volatile Object _heap;

    public DelayedTask(long l) {
        this.nanos = l;
        // -1 until the task is placed; dispose passes this value to removeAt.
        this.heapIndex = -1;
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTask other = (DelayedTask) obj;
        long l = this.nanos;
        long l2 = other.nanos;
        long l3 = l - l2;

        if (l3 > 0L) {
            return 1;
        }

        if (l3 < 0L) {
            return -1;
        }

        return 0;
    }

    // Returns 0 when queued, 1 when the loop flag is set, 2 when this task was disposed.
    public final int addToQueue(long l, DelayedTaskQueue queue, TaskLoop loop) {
        // Locks the task first and the queue second, the same order dispose uses.
        synchronized (this) {
            Object heapObj = this._heap;

            if (heapObj == TaskMarkers.DISPOSED) return 2;

            synchronized (queue) {
                DelayedTask[] tasks = queue.tasks;
                DelayedTask first = tasks != null ? tasks[0] : null;
                // The loop flag is read through Unsafe as a volatile int at FLAG_OFFSET while the
                // queue lock is held.
                boolean rejected = UnsafeAccess.UNSAFE.getIntVolatile(loop, TaskLoop.FLAG_OFFSET) == 1;

                if (rejected) {
                    return 1;
                }

                long delta;
                // An empty queue takes l as its reference time. Otherwise l is capped at the first
                // task's time and the reference only moves forward. Example: reference 100, first
                // task 150, l 200 gives l 150 and reference 150.
                if (first == null) {
                    queue.timeNanos = l;
                }
                else {
                    delta = first.nanos - l;

                    if (delta < 0) {
                        l = first.nanos;
                    }

                    delta = l - queue.timeNanos;

                    if (delta > 0) {
                        queue.timeNanos = l;
                    }
                }

                // Continuing the example, a task at 120 is raised to 150, so no task sits before
                // the reference time.
                delta = this.nanos - queue.timeNanos;

                if (delta < 0) {
                    this.nanos = queue.timeNanos;
                }

                queue.add(this);
            }

            return 0;
        }
    }

    @Override
    public final void dispose() {
        TaskHeap heap;

        synchronized (this) {
            Object heapObj = this._heap;

            if (heapObj == TaskMarkers.DISPOSED) return;

            if (heapObj instanceof DelayedTaskQueue) {
                heap = (DelayedTaskQueue) heapObj;
            }
            else {
                heap = null;
            }

            if (heap != null) {
                synchronized (heap) {
                    Object current = this._heap;
                    TaskHeap currentHeap = current instanceof TaskHeap ? (TaskHeap) current : null;

                    // Re-reads _heap under the queue lock and calls removeAt only if it still
                    // holds a heap.
                    if (currentHeap != null) heap.removeAt(this.heapIndex);
                }
            }

            // Set even when no queue was attached, so a later addToQueue returns 2 and setHeap
            // fails.
            this._heap = TaskMarkers.DISPOSED;
        }
    }

    public final void setHeap(DelayedTaskQueue queue) {
        if (this._heap == TaskMarkers.DISPOSED) {
            kd0.throwIllegalArgument("Failed requirement.");
            return;
        }

        this._heap = queue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Delayed[nanos=");
        sb.append(this.nanos);
        sb.append(']');
        return sb.toString();
    }
}
