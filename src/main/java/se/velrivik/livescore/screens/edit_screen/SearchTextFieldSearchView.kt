/*
 * Adapts an AppCompat SearchView to SearchTextField. Text changes, view clicks and clicks on the
 * SearchView's built-in close button are exposed as RxBinding observables. Focus and query
 * clearing call straight through to the SearchView. The close button is looked up once by its
 * AppCompat id at construction, so the SearchView must already contain it.
 */
package se.velrivik.livescore.screens.edit_screen

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView

import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class SearchTextFieldSearchView(private val searchView: SearchView) : SearchTextField {

    private val clearButton: ImageView = searchView.findViewById(androidx.appcompat.R.id.search_close_btn)
    /**
     * skipInitialValue drops the query RxBinding emits on subscribe, so only edits arrive. share()
     * lets several subscribers use one query listener instead of each attaching its own.
     */
    private val textChanges = searchView.queryTextChanges().skipInitialValue().map { it.toString() }.share()
    private val focusRelay: PublishRelay<Boolean> = PublishRelay.create()

    init {
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            focusRelay.accept(hasFocus)
        }
    }

    override fun textChanges(): Observable<String> = textChanges

    override fun clicks(): Observable<Unit> = searchView.clicks()

    override fun clearClicked(): Observable<Unit> = clearButton.clicks()

    override fun requestFocus() {
        searchView.requestFocus()
    }

    override fun clearFocus() {
        searchView.clearFocus()
    }

    override fun getView(): View = searchView

    override fun clearQueryText() {
        val query = searchView.getQuery()
        // setQuery runs only when there is text to remove, and passing false keeps the cleared
        // query from being submitted.
        if (query != null && query.isNotEmpty()) {
            searchView.setQuery("", false)
        }
    }

}
