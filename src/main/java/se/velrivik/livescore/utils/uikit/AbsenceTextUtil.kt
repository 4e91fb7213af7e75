/*
 * Turns an absence's expected-return data into one line of text. BACK_IN_TRAINING uses the display
 * text as given, and every other type, null included, wraps it in an expected-return string.
 */
package se.velrivik.livescore.utils.uikit

import android.content.Context
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.ExpectedReturnType
import se.velrivik.livescore.utils.kotlin.exhaustive

fun getAbsenceInfoText(context: Context, type: ExpectedReturnType?, displayText: String?) = when(type) {
    null,
    ExpectedReturnType.UNKNOWN,
    ExpectedReturnType.ESTIMATED_DATE,
    ExpectedReturnType.DAY_TO_DAY,
    ExpectedReturnType.AFTER_SEASON -> {
        if (displayText == null) {
            context.getString(R.string.information_not_available)
        } else {
            context.getString(R.string.expected_return_info, displayText)
        }
    }
    // Here the display text is shown on its own, not inside the expected-return string.
    ExpectedReturnType.BACK_IN_TRAINING -> displayText ?: context.getString(R.string.information_not_available)
}.exhaustive

fun Absence.getInfoText(context: Context) =
    getAbsenceInfoText(context, expectedReturn?.type, expectedReturn?.displayText)
