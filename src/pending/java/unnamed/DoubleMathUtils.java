package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtils {
  public static final int zero;

  static {
    zero = 0;
    Math.log(2.0);
  }

  /**
   * Returns {@code true} if {@code x} represents a mathematical integer.
   */
  public static boolean isIntegral(double x) {
    // The number of fraction bits the significand uses must not exceed the exponent. For 3.0
    // (binary 1.1 × 2^1), 1 ≤ 1 gives true. For 1.5 (exponent 0), 1 > 0 gives false.
    return DoubleUtils.isFiniteDouble(x) && (x == 0.0 ||
            52 - Long.numberOfTrailingZeros(DoubleUtils.doubleToMantissaBits(x)) <= Math.getExponent(x));
  }

  /**
   * Returns {@code true} if {@code x} represents a power of two.
   *
   */
  public static boolean isPowerOfTwo(double x) {
    if (x > 0.0 && DoubleUtils.isFiniteDouble(x)) {
      long mantissa = DoubleUtils.doubleToMantissaBits(x);
        // The significand is exactly 1.0 when at most one mantissa bit is set.
        return (mantissa & (mantissa - 1)) == 0;
    }
    return false;
  }

  /**
   * Returns the base-2 logarithm of {@code x}, rounded up.
   */
  public static int log2(double x) {
    // mode is fixed, so only the CEILING branch runs. log2(5.0) gives 3, and log2(4.0) gives 2.
    RoundingMode mode = RoundingMode.CEILING;
    boolean increment = false;
    MiscUtils2.checkArgumentWithMessage("x must be positive and finite", x > 0.0 && DoubleUtils.isFiniteDouble(x));
    int exponent = Math.getExponent(x);
    // Scaling by 2^52 makes the value normal. Subtracting 52 afterwards undoes the scaling.
    if (Math.getExponent(x) < Double.MIN_EXPONENT) {
      // x is subnormal
      return log2(x * 0x1.0p52) - 52;
    }
    switch (mode) {
      case UNNECESSARY:
        ComposeUtils5.checkRoundingExact(isPowerOfTwo(x));
        break;
      case FLOOR:
        break;
      case CEILING:
        increment = !isPowerOfTwo(x);
        break;
      case DOWN:
        increment = exponent < 0 & !isPowerOfTwo(x);
        break;
      case UP:
        increment = exponent >= 0 & !isPowerOfTwo(x);
        break;
      case HALF_EVEN:
      case HALF_UP:
      case HALF_DOWN:
        {
          // Significand of x, scaled into [1, 2)
          double xScaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x)
                  & 0xfffffffffffffL | 0x3ff0000000000000L);
          increment = xScaled * xScaled > 2.0;
          break;
        }
      default:
        throw new AssertionError();
    }
    return increment ? exponent + 1 : exponent;
  }
}
