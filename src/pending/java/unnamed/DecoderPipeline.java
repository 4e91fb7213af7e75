/*
 * A time-gated decoding pipeline built on fixed pools of buffers. A caller takes an input buffer
 * with dequeueInputBuffer, fills it and hands it back with queueInputBuffer. dequeueOutputBuffer
 * then decodes the pending buffers whose timestamps are not later than the read position. It does
 * this through the subclass's decodeBuffer, hasOutputReady and createOutput. Every input buffer
 * goes back to the free pool after it is dropped, consumed or flushed.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class DecoderPipeline implements BufferDecoder {

    public final ArrayDeque freeInputBuffers;
    public final ArrayDeque freeOutputBuffers;
    /**
     * Holds queued input buffers in queue order. dequeueOutputBuffer takes them only from the
     * head.
     */
    public final ArrayDeque pendingBuffers;
    /**
     * Each queued buffer gets the next value as its queueIndex. flush resets this counter to 0.
     */
    public long nextSampleIndex;
    public long outputStartUs;
    public long readPositionUs;
    /**
     * The buffer handed out by dequeueInputBuffer that has not yet been queued. Only one buffer
     * may be out at a time.
     */
    public yj1 currentInput;

    public DecoderPipeline() {
        freeInputBuffers = new ArrayDeque();

        // The pool holds ten input buffers, so at most ten can be out or pending before some are
        // returned.
        for (int i = 0; i < 10; i++) {
            freeInputBuffers.add(new yj1(1));
        }

        freeOutputBuffers = new ArrayDeque();

        // Two output buffers are created, each owned by a DispatchCallback with code 5 that refers
        // back to this pipeline.
        for (int i = 0; i < 2; i++) {
            DispatchCallback releaseCallback = new DispatchCallback(this, (byte) 5);
            zj1 outputBuffer = new zj1();
            outputBuffer.owner = releaseCallback;
            freeOutputBuffers.add(outputBuffer);
        }

        pendingBuffers = new ArrayDeque();
        // The start time begins unset, so no input is dropped until setOutputStartTimeUs is
        // called.
        outputStartUs = -9223372036854775807L;
    }

    @Override
    public void release() {
    }

    @Override
    public final void setOutputStartTimeUs(long j) {
        outputStartUs = j;
    }

    @Override
    public final void setPositionUs(long j) {
        readPositionUs = j;
    }

    public abstract RolloutAssignmentsState createOutput();

    public abstract void decodeBuffer(yj1 decoderInputBuffer);

    @Override
    public final Object dequeueInputBuffer() {
        MiscUtils2.checkStateFlag(currentInput == null);
        if (freeInputBuffers.isEmpty()) {
            return null;
        } else {
            yj1 decoderInputBuffer = (yj1) freeInputBuffers.pollFirst();
            currentInput = decoderInputBuffer;
            return decoderInputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(DecoderBuffer inputBuffer) {
        // Only the buffer most recently dequeued may be queued.
        MiscUtils2.checkCondition(inputBuffer == currentInput);
        yj1 decoderInputBuffer = (yj1) inputBuffer;
        // Buffers that end before the output start time are recycled without being queued.
        if (decoderInputBuffer.hasFlag(4) || decoderInputBuffer.timeUs == Long.MIN_VALUE || outputStartUs == -9223372036854775807L || decoderInputBuffer.timeUs >= outputStartUs) {
            decoderInputBuffer.queueIndex = nextSampleIndex++;
            pendingBuffers.add(decoderInputBuffer);
        } else {
            decoderInputBuffer.clear();
            freeInputBuffers.add(decoderInputBuffer);
        }

        // Clearing this lets the next dequeueInputBuffer call succeed.
        currentInput = null;
    }

    public abstract boolean hasOutputReady();

    @Override
    public void flush() {
        // Output buffers that have already been handed out are not reclaimed here. Only pending
        // and outstanding input buffers go back to the pool.
        nextSampleIndex = 0L;
        readPositionUs = 0L;

        while (!pendingBuffers.isEmpty()) {
            yj1 decoderInputBuffer = (yj1) pendingBuffers.poll();
            String tag = CountryDefaults.TAG;
            decoderInputBuffer.clear();
            freeInputBuffers.add(decoderInputBuffer);
        }

        yj1 decoderInputBuffer = currentInput;
        if (decoderInputBuffer != null) {
            decoderInputBuffer.clear();
            freeInputBuffers.add(decoderInputBuffer);
            currentInput = null;
        }
    }

    @Override
    public zj1 dequeueOutputBuffer() {
        // With no free output buffer nothing is decoded, and pending inputs stay queued.
        if (freeOutputBuffers.isEmpty()) {
            return null;
        } else {
            while (!pendingBuffers.isEmpty()) {
                yj1 decoderInputBuffer = (yj1) pendingBuffers.peek();
                String tag = CountryDefaults.TAG;
                // Only the head is checked against the read position. For example, with
                // readPositionUs at 500, a head buffer at 600 holds back a buffer at 400 queued
                // behind it.
                if (decoderInputBuffer.timeUs > readPositionUs) {
                    return null;
                }

                decoderInputBuffer = (yj1) pendingBuffers.poll();
                // At end of stream the output buffer carries only flag 4, and decodeBuffer is not
                // called.
                if (decoderInputBuffer.hasFlag(4)) {
                    zj1 decoderOutputBuffer = (zj1) freeOutputBuffers.pollFirst();
                    decoderOutputBuffer.addFlag(4);
                    decoderInputBuffer.clear();
                    freeInputBuffers.add(decoderInputBuffer);
                    return decoderOutputBuffer;
                }

                decodeBuffer(decoderInputBuffer);
                if (hasOutputReady()) {
                    // The output takes both its timestamp and its subsample offset from the input
                    // that completed it.
                    RolloutAssignmentsState rolloutAssignmentsState = createOutput();
                    zj1 decoderOutputBuffer = (zj1) freeOutputBuffers.pollFirst();
                    decoderOutputBuffer.timeUs = decoderInputBuffer.timeUs;
                    decoderOutputBuffer.content = rolloutAssignmentsState;
                    decoderOutputBuffer.subsampleOffsetUs = decoderInputBuffer.timeUs;
                    decoderInputBuffer.clear();
                    freeInputBuffers.add(decoderInputBuffer);
                    return decoderOutputBuffer;
                }

                // When the subclass has no output ready, the input is recycled and the loop tries
                // the next pending buffer.
                decoderInputBuffer.clear();
                freeInputBuffers.add(decoderInputBuffer);
            }

            return null;
        }
    }
}
