/*
 * Abstracts a search input as Rx streams of text edits, clicks and clear-button clicks, plus focus
 * control, query clearing and access to its view.
 */
package se.velrivik.livescore.screens.edit_screen

import android.view.View

import io.reactivex.Observable

interface SearchTextField {

    fun textChanges(): Observable<String>

    fun clicks(): Observable<Unit>

    fun clearClicked(): Observable<Unit>

    fun requestFocus()

    fun clearFocus()

    fun getView(): View

    fun clearQueryText()
}
