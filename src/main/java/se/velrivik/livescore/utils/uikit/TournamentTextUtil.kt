/*
 * Formats a tournament name with its current season's year or year span, and falls back to the
 * bare name when there is no current season.
 */
package se.velrivik.livescore.utils.uikit

import java.text.NumberFormat
import java.util.Locale

import se.velrivik.livescore.domain.TournamentContract

fun TournamentContract.getNameWithCurrentSeason(): String =
    currentSeason?.let { currentSeason ->
        val startYear = currentSeason.startsOn.year
        val endYear = currentSeason.endsOn.year

        if (startYear == endYear) {
            // A season that starts and ends in the same year shows the full year after the name.
            String.format(Locale.getDefault(), "%s %d", name, endYear)
        } else {
            val twoDigitsIntegerFormat = with(NumberFormat.getInstance(Locale.getDefault())) {
                // Capping the integer digits at two keeps only the low two digits, so 2023 formats
                // as 23.
                maximumIntegerDigits = 2

                this
            }

            val startYearInYears = twoDigitsIntegerFormat.format(startYear)
            val endYearInYears = twoDigitsIntegerFormat.format(endYear)

            // The separator is a division-slash character rather than an ASCII slash, so the
            // result reads like "League 23∕24".
            String.format(Locale.getDefault(), "%1\$s %2\$s∕%3\$s", name, startYearInYears, endYearInYears)
        }
    } ?: name
