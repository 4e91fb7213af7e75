/*
 * Sends crash reports through a transport and keeps a rate counter driven by a bounded queue. That
 * queue backs a one-thread executor and is what updateRate measures against its capacity.
 * sendReport hands each report to the transport with a callback that also learns whether the
 * object was created under two seconds ago.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSendingQueue {
    public final sg7 listener;
    public final double maxQueueCapacity;
    public final double maxRate;
    public final long intervalMillis;
    public final ArrayBlockingQueue queue;
    public final int queueCapacity;
    public final long startTimeMs;
    public final ThreadPoolExecutor executor;
    public int currentRate;
    public long lastUpdateMs;
    public final at0 transport;

    public ReportSendingQueue(at0 transport, hfa settings, sg7 listener) {
        double capacity = settings.d;
        double rate = settings.e;
        // settings.f is scaled by 1000 to give the interval in milliseconds.
        long interval = settings.f * 1000L;
        this.maxQueueCapacity = capacity;
        this.maxRate = rate;
        this.intervalMillis = interval;
        this.transport = transport;
        this.listener = listener;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // Capacity is truncated to int, and ArrayBlockingQueue rejects a size below 1 with
        // IllegalArgumentException.
        int size = (int) capacity;
        this.queueCapacity = size;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(size);
        this.queue = arrayBlockingQueue;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.executor = threadPoolExecutor;
        this.currentRate = 0;
        this.lastUpdateMs = 0L;
    }

    // Raises the rate while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int updateRate() {
        if (lastUpdateMs == 0L) {
            lastUpdateMs = System.currentTimeMillis();
        }
        // Integer division: with a 60000 ms interval, 150000 ms since the last update counts as 2
        // steps; an interval of 0 throws ArithmeticException.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - lastUpdateMs) / intervalMillis);
        int size = queue.size();
        int rate = this.currentRate;
        int newRate;
        if (size == queueCapacity) {
            newRate = Math.min(100, rate + elapsedIntervals);
        } else {
            newRate = Math.max(0, rate - elapsedIntervals);
        }
        // lastUpdateMs moves only when the rate changes, so idle time accumulates: after five
        // intervals at rate 0 with a non-full queue, a full queue raises the rate straight to 5.
        if (this.currentRate != newRate) {
            this.currentRate = newRate;
            lastUpdateMs = System.currentTimeMillis();
        }
        return newRate;
    }

    public final void sendReport(co0 report, hbb taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + report.d();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // True when this call comes within 2000 ms of construction, measured on the
        // elapsed-realtime clock.
        boolean startedRecently = SystemClock.elapsedRealtime() - this.startTimeMs < 2000L;
        pq2 payload = report.b();
        wp0 event = new wp0(payload, n79.HIGHEST, null);
        w83 callback = new w83(this, taskCompletionSource, startedRecently, report);
        transport.r(event, callback);
    }
}
