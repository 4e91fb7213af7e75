package se.velrivik.livescore.utils.android

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for this view's window; with clearFocus the view also gives up
 * its focus.
 */
fun View.hideKeyboard(clearFocus: Boolean) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    if (clearFocus) clearFocus()
}
