/*
 * Drops trimStartFrames frames from the start of PCM input and holds the last trimEndFrames frames
 * back in trimBuffer so they can be dropped at end of stream. onConfigure marks the processor
 * configured, the next onFlush sizes the skip count and hold-back buffer from b.bytesPerFrame, and
 * queueInput skips, writes out and refills held bytes. trimmedFrameCount totals the frames dropped
 * at either end.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

public final class TrimmingAudioProcessor
extends BaseAudioProcessor {
  public boolean configured;
  public int trimStartFrames;
  public int trimEndFrames;
  public int remainingSkipBytes;
  public byte[] trimBuffer;
  public int trimBufferSize;
  public long trimmedFrameCount;

  @Override
  public final AudioFormat onConfigure(AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
    if (AudioUtil.isEncodingLinearPcm(audioFormat.encoding)) {
      int trimming;
      this.configured = true;
      if (this.trimStartFrames != 0 || this.trimEndFrames != 0) {
        trimming = 1;
      } else {
        trimming = 0;
      }
      // With both trims zero it returns AudioFormat.NOT_SET, which in media3 leaves the processor
      // inactive.
      return trimming != 0 ? audioFormat : AudioFormat.NOT_SET;
    }
    throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
  }

  @Override
  public final void onFlush() {
    if (this.configured) {
      this.configured = false;
      // Sizes are recomputed only on the first flush after onConfigure; later flushes just discard
      // the held bytes.
      this.trimBuffer = new byte[this.trimEndFrames * this.b.bytesPerFrame];
      this.remainingSkipBytes = this.trimStartFrames * this.b.bytesPerFrame;
    }
    this.trimBufferSize = 0;
  }

  @Override
  public final boolean isEnded() {
    // Not ended while held bytes remain, so getOutput still has a chance to emit them.
    boolean ended = super.isEnded() && this.trimBufferSize == 0;
    return ended;
  }

  @Override
  public final java.nio.ByteBuffer getOutput() {
    if (super.isEnded()) {
      int size = this.trimBufferSize;
      if (size > 0) {
        this.replaceOutputBuffer(size).put(this.trimBuffer, 0, this.trimBufferSize).flip();
        this.trimBufferSize = 0;
      }
    }
    return super.getOutput();
  }

  @Override
  public final void queueInput(java.nio.ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int remaining = limit - position;
    if (remaining == 0) {
      return;
    }
    // Start trimming can span several buffers: with 1000 bytes left to skip and 600 queued, all
    // 600 are dropped and the call returns with 400 still to skip.
    int skipBytes = Math.min(remaining, this.remainingSkipBytes);
    this.trimmedFrameCount += (long)(skipBytes / this.b.bytesPerFrame);
    this.remainingSkipBytes -= skipBytes;
    inputBuffer.position(position + skipBytes);
    if (this.remainingSkipBytes > 0) {
      return;
    }
    remaining -= skipBytes;
    // Everything beyond what must be held back for end trimming is written out.
    int outputSize = this.trimBufferSize + remaining - this.trimBuffer.length;
    // With a full 400-byte hold buffer and 1000 new bytes, 1000 are output (400 held, then 600
    // from input) and the last 400 input bytes refill the hold buffer.
    java.nio.ByteBuffer outputBuffer = this.replaceOutputBuffer(outputSize);
    int fromTrimBuffer = AudioUtil.constrainValue(outputSize, 0, this.trimBufferSize);
    outputBuffer.put(this.trimBuffer, 0, fromTrimBuffer);
    int fromInput = AudioUtil.constrainValue(outputSize - fromTrimBuffer, 0, remaining);
    inputBuffer.limit(inputBuffer.position() + fromInput);
    outputBuffer.put(inputBuffer);
    inputBuffer.limit(limit);
    remaining -= fromInput;
    this.trimBufferSize -= fromTrimBuffer;
    byte[] buffer = this.trimBuffer;
    // Held bytes not yet output are shifted to the front before the input's remaining bytes are
    // appended after them.
    System.arraycopy(buffer, fromTrimBuffer, buffer, 0, this.trimBufferSize);
    inputBuffer.get(this.trimBuffer, this.trimBufferSize, remaining);
    this.trimBufferSize += remaining;
    outputBuffer.flip();
  }

  @Override
  public final long getDurationAfterProcessorApplied(long durationUs) {
    long trimFrames = this.trimEndFrames + this.trimStartFrames;
    // Both trims are subtracted and the result is clamped at zero, so trimming more than the input
    // never gives a negative duration.
    return Math.max(0L, durationUs - AudioUtil.frameCountToDurationUs(this.b.sampleRate, trimFrames));
  }

  @Override
  public final void onQueueEndOfStream() {
    if (this.configured) {
      int size = this.trimBufferSize;
      if (size > 0) {
        // Held bytes at end of stream are counted as trimmed frames and discarded instead of being
        // emitted by getOutput.
        this.trimmedFrameCount += (long)(size / this.b.bytesPerFrame);
      }
      this.trimBufferSize = 0;
    }
  }

  @Override
  public final void onReset() {
    // An empty array holds nothing back until the next onConfigure and onFlush allocate it again.
    this.trimBuffer = AudioUtil.EMPTY_BYTE_ARRAY;
  }
}
