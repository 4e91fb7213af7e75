/*
 * Matches text in one of two modes, fixed by the constructor in kind. Kind 0 compares the range
 * with an expected string and passes that string's length to super. Kind 1 parses the range as
 * decimal digits and passes the parsed value to the stored source, cast to BinaryOp.
 */
package unnamed

/** Matches a predefined string, or reads a short run of decimal digits. */
internal class PredefinedStringMatcher : LayoutFactory {
  private val kind: Byte
  private val arg: Any?

  constructor(expected: String) : super(expected.length, "the predefined string $expected") {
    this.kind = 0
    this.arg = expected
  }

  constructor(source: ConfigSource, id: String) : super(null, id) {
    this.kind = 1
    this.arg = source
  }

  override fun measure(context: Any?, haystack: CharSequence, start: Int, end: Int): MeasureResult? {
    when (kind.toInt()) {
      0 -> {
        val haystackString = haystack.subSequence(startIndex = start, endIndex = end).toString()
        val expected = arg as String

        // A mismatch returns OptionValue with the expected string and code 8, and an exact match
        // returns null.
        if (haystackString != expected) return OptionValue(expected, 8)
        return null
      }
      else -> {
        // Between 1 and 9 digits are accepted.
        val crcLength: Int = end - start
        // Range lengths 0 and below return code 3, and lengths above 9 return code 4.
        if (crcLength < 1) return LengthError(1, 3)
        if (crcLength > 9) return LengthError(9, 4)

        var crc = 0
        for (i in start until end) {
          // Each character adds one decimal place. For "42": 0*10+4=4, then 4*10+2=42. Nine digits
          // at most keep the value below Int overflow.
          crc = crc * 10 + (haystack[i] - '0')
        }
        val matchLength = crcLength

        val decimalFraction = DecimalFraction(crc, matchLength)
        val expectedCrc = (arg as BinaryOp).apply(context, decimalFraction)

        // A null from apply gives null, and anything else is wrapped in MatchResult2.
        if (expectedCrc != null) return MatchResult2(expectedCrc)
        return null
      }
    }
  }
}
