/*
 * Adapts an EditText and its separate clear button to SearchTextField, exposing clicks and text
 * edits as Rx Observables and passing text clearing and focus calls straight to the EditText.
 */
package se.velrivik.livescore.screens.edit_screen

import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable

/** Just a wrapper class for Rx */
class SearchTextFieldEditText(
  private val editText: EditText,
  private val clearButton: View
) : SearchTextField {

  override fun getView(): View = editText

  override fun clearClicked(): Observable<Unit> = clearButton.clicks()

  /**
   * textChanges emits the current text on subscribe, so skipInitialValue drops it. Only later
   * edits arrive, each turned from CharSequence into String. A clearQueryText call then comes
   * through as an empty string.
   */
  override fun textChanges(): Observable<String> = editText.textChanges()
    .skipInitialValue()
    .map { it.toString() }

  override fun clicks(): Observable<Unit> = editText.clicks()

  override fun clearQueryText() {
    editText.setText("")
  }

  override fun requestFocus() {
    editText.requestFocus()
  }

  override fun clearFocus() {
    editText.clearFocus()
  }
}
