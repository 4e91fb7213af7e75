/*
 * One object serves three uses, chosen by the constructor and told apart by mode. In mode 0 it is
 * an unbounded bit set: bits 0 to 63 live in bits, and higher bits live in a chain of LongBitSet
 * links held in extra. In mode 2 it wraps an ExtractorInput, forwards ExtractorOutput calls too,
 * and reports positions and lengths shifted back by the start offset held in bits. In mode 4, bits
 * packs two floats and extra holds an Orientation, which addAndGetExcess and toFloat use. The
 * fields are shared by all three uses, so each cast of extra is valid only for the matching
 * constructor.
 */
package unnamed;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

public final class LongBitSet implements ExtractorInput, ExtractorOutput {
  public byte mode;
  public long bits;
  public Object extra;

  public LongBitSet(ExtractorInput input, long startPosition) {
    super();
    mode = 2;
    extra = input;
    // The wrapped input must already be at or past startPosition. checkArgument rejects a larger
    // offset, so the shifted position starts at zero or above.
    MiscUtils2.checkArgument(input.getPosition() >= startPosition);
    bits = startPosition;
  }

  public static void resetBits(LongBitSet self) {
    self.bits = 0L;
  }

  /**
   * Adds delta to the packed value and stores the sum in bits, whatever happens next. If the
   * resulting magnitude is above zero and reaches threshold, it returns the value with its
   * magnitude cut by threshold and its direction kept. Otherwise it returns the marker constant.
   * With no orientation, the whole two-float value is shortened. With an orientation, only the
   * main-axis float is cut and the cross-axis float is kept.
   */
  public static long addAndGetExcess(LongBitSet self, long delta, float threshold) {
    self.bits = OffsetMath.plus(self.bits, delta);
    // With no orientation, the magnitude is OffsetMath.distance of the packed value. Otherwise it
    // is the absolute main-axis float, so a main axis of -5.0 gives 5.0.
    float distance = (Orientation) self.extra == null ? OffsetMath.distance(self.bits) : Math.abs(self.toFloat(self.bits));
    if (distance > 0.0F && distance >= threshold) {
      Orientation orientation = (Orientation) self.extra;
      long current = self.bits;
      if (orientation == null) {
        return OffsetMath.minus(self.bits, OffsetMath.times(threshold, OffsetMath.div(OffsetMath.distance(current), current)));
      } else {
        // Moves the main-axis value toward zero by threshold. A main axis of 7.5 with threshold 2
        // gives 5.5, and -7.5 gives -5.5. Because the magnitude is at least threshold, the sign
        // never flips.
        float mainAxis = self.toFloat(current) - Math.signum(self.toFloat(self.bits)) * threshold;
        current = self.bits;
        // The cross-axis float comes from the opposite half to the one toFloat reads: the low 32
        // bits when Horizontal, the high 32 bits otherwise.
        float crossAxis = Float.intBitsToFloat((int) ((Orientation) self.extra == Orientation.Horizontal ? current & 0xFFFFFFFFL : current >> 32));
        if ((Orientation) self.extra == Orientation.Horizontal) {
          // Repacks with the main axis back in its own half. The 0xFFFFFFFFL mask keeps a negative
          // float's sign extension from overwriting the other half.
          return (long) Float.floatToRawIntBits(mainAxis) << 32 | Float.floatToRawIntBits(crossAxis) & 0xFFFFFFFFL;
        }
        return Float.floatToRawIntBits(mainAxis) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(crossAxis) << 32;
      }
    } else {
      // both packed components are NaN
      return 9205357640488583168L;
    }
  }

  /**
   * Indexes of 64 and above go to the next link at index - 64, which is created if missing. For
   * example, setBit(70) sets bit 6 of the next link.
   */
  public void setBit(int index) {
    if (index >= 64) {
      this.ensureExtra();
      ((LongBitSet) this.extra).setBit(index - 64);
    } else {
      bits |= 1L << index;
    }
  }

  public void setExtra(Orientation dimension) {
    this.extra = dimension;
  }

  @Override
  public boolean a(byte[] target, int offset, int length, boolean allowEndOfInput) {
    return ((ExtractorInput) this.extra).a(target, offset, length, allowEndOfInput);
  }

  @Override
  public boolean c(int length, boolean allowPartial) {
    return ((ExtractorInput) this.extra).c(length, allowPartial);
  }

  @Override
  public boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) {
    return ((ExtractorInput) this.extra).d(target, offset, length, allowEndOfInput);
  }

  @Override
  public long e() {
    // Positions and lengths from the wrapped input are reported relative to the offset in bits. An
    // underlying value of 1000 with offset 200 reads as 800.
    return ((ExtractorInput) this.extra).e() - bits;
  }

  @Override
  public void f(int length) {
    ((ExtractorInput) this.extra).f(length);
  }

  @Override
  public int g(int length) {
    return ((ExtractorInput) this.extra).g(length);
  }

  @Override
  public long getLength() {
    return ((ExtractorInput) this.extra).getLength() - bits;
  }

  @Override
  public long getPosition() {
    return ((ExtractorInput) this.extra).getPosition() - bits;
  }

  @Override
  public int h(byte[] target, int offset, int length) {
    return ((ExtractorInput) this.extra).h(target, offset, length);
  }

  @Override
  public void j() {
    ((ExtractorOutput) this.extra).j();
  }

  @Override
  public void k() {
    ((ExtractorInput) this.extra).k();
  }

  @Override
  public void l(int length) {
    ((ExtractorInput) this.extra).l(length);
  }

  @Override
  public TrackOutput n(int id, int type) {
    return ((ExtractorOutput) this.extra).n(id, type);
  }

  @Override
  public void o(byte[] target, int offset, int length) {
    ((ExtractorInput) this.extra).o(target, offset, length);
  }

  /**
   * Unlike setBit, clearing a high index never creates a link, since a missing link has no set
   * bits to clear.
   */
  public void clearBit(int index) {
    if (index >= 64) {
      if ((LongBitSet) this.extra != null) {
        ((LongBitSet) this.extra).clearBit(index - 64);
      }
    } else {
      bits &= ~(1L << index);
    }
  }

  @Override
  public void q(SeekMap seekMap) {
    ((ExtractorOutput) this.extra).q(new ShiftedSeekMap(this, seekMap, seekMap));
  }

  /**
   * Counts the set bits below index. For example, bits 0b1011 with index 2 is masked by 0b11 and
   * gives 2. For index 64 or more, it counts all 64 local bits plus the next link's count below
   * index - 64.
   */
  public int countBitsBefore(int index) {
    if (this.extra == null) {
      // The index >= 64 test must come before masking. Java shifts use only the low 6 bits of the
      // count, so 1L << 64 is 1, not zero.
      return index >= 64 ? Long.bitCount(bits) : Long.bitCount(bits & (1L << index) - 1L);
    } else if (index < 64) {
      return Long.bitCount(bits & (1L << index) - 1L);
    } else {
      int count = ((LongBitSet) this.extra).countBitsBefore(index - 64);
      return count + Long.bitCount(bits);
    }
  }

  @Override
  public int read(byte[] target, int offset, int length) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException {
    return ((ExtractorInput) this.extra).read(target, offset, length);
  }

  @Override
  public void readFully(byte[] target, int offset, int length) {
    ((ExtractorInput) this.extra).readFully(target, offset, length);
  }

  /**
   * Callers must use the bit-set methods only on an instance whose extra is null or a LongBitSet.
   * Any other object there makes these casts throw ClassCastException.
   */
  public void ensureExtra() {
    if ((LongBitSet) this.extra == null) {
      this.extra = new LongBitSet();
    }
  }

  /**
   * Reading a high index creates empty links along the way, so a lookup alone can make the chain
   * longer.
   */
  public boolean getBit(int index) {
    if (index >= 64) {
      this.ensureExtra();
      return ((LongBitSet) this.extra).getBit(index - 64);
    } else {
      return (bits & 1L << index) != 0L;
    }
  }

  @Override
  public String toString() {
    // Only mode 0 prints bits: the higher links first, then "xx", then this link in binary. For
    // example, bits 5 with no link prints 101. Every other mode uses Object's toString.
    switch (mode) {
      case 0:
        return this.extra == null ? Long.toBinaryString(bits) : this.extra + "xx" + Long.toBinaryString(bits);
      default:
        return super.toString();
    }
  }

  /**
   * Shifts the bits at index and above up by one and writes value at index. The bit pushed out of
   * position 63 is inserted at position 0 of the next link, which continues the shift. For
   * example, bits 0b101 with insertBit(1, true) becomes 0b1011.
   */
  public void insertBit(int index, boolean value) {
    if (index >= 64) {
      this.ensureExtra();
      ((LongBitSet) this.extra).insertBit(index - 64, value);
    } else {
      // Saves bit 63 before the left shift drops it.
      boolean overflow = (bits & -9223372036854775808L) != 0L;
      long lowerMask = (1L << index) - 1L;
      bits = (bits & lowerMask) | (bits & ~lowerMask) << 1;
      if (value) {
        this.setBit(index);
      } else {
        this.clearBit(index);
      }

      // An existing link must shift as well even when nothing overflowed, so in that case a 0 is
      // carried into it.
      if (overflow || this.extra != null) {
        this.ensureExtra();
        ((LongBitSet) this.extra).insertBit(0, overflow);
      }
    }
  }

  /**
   * When Horizontal, the float is read from the high 32 bits. Any other value, null included,
   * reads the low 32 bits.
   */
  public float toFloat(long value) {
    return Float.intBitsToFloat((int) ((Orientation) this.extra == Orientation.Horizontal ? value >> 32 : value & 0xFFFFFFFF));
  }

  /**
   * Returns the removed bit and shifts the higher bits down by one, taking bit 0 of the next link
   * into position 63. For example, bits 0b1011 with removeBit(1) returns true and leaves 0b101.
   */
  public boolean removeBit(int index) {
    if (index >= 64) {
      this.ensureExtra();
      return ((LongBitSet) this.extra).removeBit(index - 64);
    } else {
      long info = 1L << index;
      boolean output = (bits & info) != 0L;
      bits &= ~info;
      long middleMask = info - 1L;
      // The masked value always has bit 0 clear (it was cleared above when index is 0, masked off
      // when index is higher), so rotating right leaves position 63 at 0. Only the bit taken from
      // the next link can then set it.
      bits = bits & middleMask | Long.rotateRight(bits & ~middleMask, 1);
      if ((LongBitSet) this.extra != null) {
        if (((LongBitSet) this.extra).getBit(0)) {
          this.setBit(63);
        }

        ((LongBitSet) this.extra).removeBit(0);
      }

      return output;
    }
  }

  /**
   * Zeroes every link in the chain but keeps the links, so later high-index calls reuse them.
   */
  public void clearAll() {
    bits = 0L;
    if ((LongBitSet) this.extra != null) {
      ((LongBitSet) this.extra).clearAll();
    }
  }

  public void setBits(long bits) {
    this.bits = bits;
  }

  /**
   * When flag bit 1 is set, the orientation is dropped and extra stays null, so addAndGetExcess
   * uses the whole-vector path. Both cases run in mode 4.
   */
  public LongBitSet(Orientation dimension, int flags) {
    this(0L, (flags & 1) != 0 ? null : dimension);
  }

  public LongBitSet(long bits, Object extra, byte mode) {
    super();
    this.mode = mode;
    this.bits = bits;
    this.extra = extra;
  }

  /**
   * The mode 0 bit-set form, which starts with no link and all bits clear.
   */
  public LongBitSet() {
    mode = 0;
    bits = 0L;
  }

  public LongBitSet(long bits, Orientation dimension) {
    super();
    mode = 4;
    extra = dimension;
    this.bits = bits;
  }
}
