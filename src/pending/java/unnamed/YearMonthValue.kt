/*
 * Wraps a YearMonth so that it is comparable, Java-serializable and serialized by kotlinx through
 * YearMonthSerializer. Ordering, equality and hashing all delegate to the wrapped YearMonth.
 */
package unnamed

import java.io.Serializable
import java.time.DateTimeException
import java.time.YearMonth

@kotlinx.serialization.Serializable(with = YearMonthSerializer::class)
class YearMonthValue(
    val yearMonth: YearMonth
) : Comparable<YearMonthValue>, Serializable {
    /**
     * An out-of-range value such as month 13 throws IllegalArgumentException, which wraps the
     * DateTimeException.
     */
    constructor(year: Int, month: Int) : this(
        try {
            YearMonth.of(year, month)
        } catch (e: DateTimeException) {
            throw IllegalArgumentException(e)
        }
    )

    override operator fun compareTo(other: YearMonthValue): Int = yearMonth.compareTo(other.yearMonth)

    override fun equals(other: Any?): Boolean = this === other || other is YearMonthValue && this.yearMonth == other.yearMonth

    override fun hashCode(): Int = yearMonth.hashCode()

    /**
     * The text comes from the shared YearMonthFormats formatter, not from YearMonth.toString.
     */
    override fun toString(): String {
        return YearMonthFormats.formatter.value.format(yearMonth)
    }
}
