/*
 * Seek map over parallel tables timesUs and offsets, which must have equal length because an index
 * found in one is read from the other. getTimeUs searches offsets, but getSeekPoints searches
 * timesUs, so its argument acts as a time. The bitrate is fixed at construction from durationUs
 * minus l and dataStart.
 */
package unnamed;

public final class ChunkedSeekMap implements SeekMap {

   public final long[] timesUs;
   public final long[] offsets;
   public final long dataStart;
   public final long durationUs;
   public final int bitrate;

   public ChunkedSeekMap(long[] timesUs, long[] offsets, long dataStart, long l, long durationUs) {
      this.timesUs = timesUs;
      this.offsets = offsets;
      this.dataStart = dataStart;
      this.durationUs = durationUs;
      this.bitrate = UiUtils.computeBitrate(durationUs - l, dataStart);
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final long getTimeUs(long offset) {
      int index = AudioUtil.binarySearchFloor(this.offsets, offset, true);
      return this.timesUs[index];
   }

   @Override
   public final BoundsPair getSeekPoints(long offset) {
      long[] leftTimes = this.timesUs;
      int index = AudioUtil.binarySearchFloor(leftTimes, offset, true);
      long time = leftTimes[index];
      TimePoint timePoint = new TimePoint(time, this.offsets[index]);
      TimePoint next;
      // Bounds differ only when the matched time is before the argument and a later entry exists:
      // with timesUs {0, 1000000, 2000000}, argument 1500000 and a search landing on index 1, the
      // pair spans indices 1 and 2; an exact match or the last entry gives the same point twice.
      if (time < offset && index != leftTimes.length - 1) {
         int nextIndex = index + 1;
         next = new TimePoint(leftTimes[nextIndex], this.offsets[nextIndex]);
      } else {
         next = timePoint;
      }
      return new BoundsPair(timePoint, next);
   }

   @Override
   public final int getBitrate() {
      return this.bitrate;
   }

   @Override
   public final long getDataStart() {
      return this.dataStart;
   }
}
