/*
 * One object in two roles, with its four fields cast differently by each method. As an error
 * callback it fails the request on an exception. Otherwise it may first wait briefly for
 * background work, then completes the request with the stored result. As a track factory it builds
 * one segment per spec entry, all sharing a single listener.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedCallbackRunner implements TrackFactory, ExceptionCallback {
    public final Object source;
    public final Object callback;
    public final boolean waitForCompletion;
    public final Object value;

    public TimedCallbackRunner(Object source, Object callback, boolean waitForCompletion, Object value) {
        this.source = source;
        this.callback = callback;
        this.waitForCompletion = waitForCompletion;
        this.value = value;
    }

    @Override
    public void onError(Exception exception) {
        ReportSendingQueue reportSendingQueue = (ReportSendingQueue) this.source;
        BlockstoreRequest blockstoreRequest = (BlockstoreRequest) this.callback;
        ReportResult reportResult = (ReportResult) this.value;
        // An exception fails the request at once, and no background work is started.
        if (exception != null) {
            blockstoreRequest.setException(exception);
            return;
        }
        if (this.waitForCompletion) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // The new thread gets the latch. The wait below ends when the latch is counted down or
            // time runs out.
            new Thread(new TaskRunnable3(reportSendingQueue, countDownLatch, (byte) 8)).start();
            final ExecutorService executorService = ExecutorHolder.EXECUTOR;
            // Waits up to two seconds for the latch, restoring the interrupt status afterwards.
            boolean interrupted = false;
            try {
                long remainingNanos = 2000000000L;
                long deadline = System.nanoTime() + 2000000000L;
                while (true) {
                    try {
                        // The boolean await returns is ignored, so a timeout and a count-down both
                        // lead on to setResult.
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // The deadline stays fixed across retries. For example, an interrupt 0.5 s
                        // in leaves about 1.5 s, and once the remaining time is zero or negative,
                        // await returns at once and the loop ends.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    // The interrupt status is restored only after waiting, so interrupts cannot
                    // cut the wait short but are not lost.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached both with and without the wait, always with the stored result.
        blockstoreRequest.setResult(reportResult);
    }

    @Override
    public EmptyObjectList createTracks(int n, TrackSpec trackSpec, int[] array) {
        final TrackSource trackSource = (TrackSource) this.source;
        final TrackSink trackSink = (TrackSink) this.callback;
        final TrackListener trackListener = new TrackListener(trackSource, trackSink);
        // value must be an int array with an entry at index n, and that one entry is given to
        // every segment.
        final int n2 = ((int[]) this.value)[n];
        final TrackBuilder n3 = FlagsHolder.builder();
        // array must have at least trackSpec.length entries, one per segment.
        for (int i = 0; i < trackSpec.length; ++i) {
            n3.add(new TrackSegment(n, trackSpec, i, trackSink, array[i], this.waitForCompletion, trackListener, n2));
        }
        return n3.build();
    }
}
