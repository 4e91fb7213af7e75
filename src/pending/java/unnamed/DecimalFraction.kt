/*
 * Stores a fixed-point number as an integer scaled by ten to the power digits, so value 1234 with
 * digits 2 reads 12.34. Comparison and equality rescale both sides to the larger digit count
 * through rescale, which takes its powers of ten from DecodeException.powersOfTen.
 */
package unnamed

import kotlin.math.abs

class DecimalFraction(val value: Int, val digits: Int) : Comparable<DecimalFraction> {
    init {
        require(digits >= 0) { "Digits must be non-negative, but was $digits" }
    }

    /**
     * Multiplies when adding digits and truncates toward zero when dropping them, so 1234 at 2
     * digits gives 123400 at 4 and 12 at 0.
     */
    fun rescale(target: Int): Int =
        if (target == digits) value
        else if (target > digits) value * DecodeException.powersOfTen[target - digits]
        else value / DecodeException.powersOfTen[digits - target]

    override fun compareTo(other: DecimalFraction): Int {
        val target = maxOf(digits, other.digits)
        return rescale(target).compareTo(other.rescale(target))
    }

    override fun equals(other: Any?): Boolean =
        other is DecimalFraction && compareTo(other) == 0

    override fun hashCode(): Int =
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")

    override fun toString(): String {
        val power = DecodeException.powersOfTen[digits]
        val integerPart = value / power
        // Integer division drops the minus sign when the integer part is zero. So -5 with 2 digits
        // gives integerPart 0, the prefix "-", and fraction 5+100=105, trimmed to "05", which
        // prints -0.05.
        val sign = if (value < 0 && integerPart == 0) "-" else ""
        val fractionalPart = abs(value % power) + power
        return "$sign$integerPart.${fractionalPart.toString().removePrefix("1")}"
    }
}
