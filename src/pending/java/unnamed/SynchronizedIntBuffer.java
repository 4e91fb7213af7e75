/*
 * A shared flow of ints whose getValue and addToLast read the newest buffered slot while holding
 * the instance lock.
 */
package unnamed;

public final class SynchronizedIntBuffer
extends SharedFlowImpl
implements IntValueHolder {
  @Override
  public final Object getValue() {
    synchronized (this) {
      // The index reduces to head + bufferSize - 1, the newest slot, and the mask wraps it for a
      // power-of-two array: head 5, bufferSize 3 and length 8 give slot 7.
      Number last = (Number)this.buffer[(int)(this.replayIndex + (int)(this.getHead() + this.bufferSize - this.replayIndex) - 1L) & this.buffer.length - 1];
      return last.intValue();
    }
  }

  public final void addToLast(int delta) {
    synchronized (this) {
      Number last = (Number)this.buffer[(int)(this.replayIndex + (int)(this.getHead() + this.bufferSize - this.replayIndex) - 1L) & this.buffer.length - 1];
      // Reading and emitting under one lock keeps a concurrent addToLast from reusing the same
      // last value.
      this.tryEmit(delta + last.intValue());
      return;
    }
  }

  public SynchronizedIntBuffer(int replay, int bufferCapacity, BlockFn blockFn) {
    super(replay, bufferCapacity, blockFn);
  }
}
