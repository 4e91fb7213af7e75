package threeten

import org.threeten.bp.format.DateTimeTextProvider
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalField
import java.text.DateFormatSymbols
import java.util.AbstractMap
import java.util.Locale

/**
 * The text of date fields (month, weekday, AM/PM, era) that ThreeTen formats and parses, taken from
 * the platform's DateFormatSymbols of the locale; other fields have no text (printed as numbers).
 */
class FormatProvider : DateTimeTextProvider() {

    override fun getText(field: TemporalField, value: Long, style: TextStyle, locale: Locale): String? =
        texts(field, style, locale)?.get(value)

    override fun getTextIterator(field: TemporalField, style: TextStyle, locale: Locale): Iterator<Map.Entry<String, Long>>? =
        texts(field, style, locale)?.entries
            ?.map { AbstractMap.SimpleImmutableEntry(it.value, it.key) }
            ?.sortedByDescending { it.key.length } // longest first, so parsing takes the fullest match
            ?.iterator()

    private fun texts(field: TemporalField, style: TextStyle, locale: Locale): Map<Long, String>? {
        val symbols = DateFormatSymbols.getInstance(locale)
        val full = style == TextStyle.FULL || style == TextStyle.FULL_STANDALONE
        return when (field) {
            ChronoField.MONTH_OF_YEAR -> (if (full) symbols.months else symbols.shortMonths)
                .take(12).mapIndexed { i, text -> (i + 1L) to text }.toMap()
            // ISO weekdays run Monday (1) to Sunday (7); DateFormatSymbols' run Sunday (1) to Saturday (7).
            ChronoField.DAY_OF_WEEK -> (if (full) symbols.weekdays else symbols.shortWeekdays)
                .let { days -> (1L..7L).associateWith { days[(it % 7 + 1).toInt()] } }
            ChronoField.AMPM_OF_DAY -> symbols.amPmStrings.mapIndexed { i, text -> i.toLong() to text }.toMap()
            ChronoField.ERA -> symbols.eras.mapIndexed { i, text -> i.toLong() to text }.toMap()
            else -> null
        }
    }
}
