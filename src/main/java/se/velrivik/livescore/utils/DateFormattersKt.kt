/*
 * Holds one shared SimpleDateFormat for year-month-day dates using US locale digits.
 */
package se.velrivik.livescore.utils

import java.text.SimpleDateFormat
import java.util.Locale

val networkDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
