/*
 * Filter comparing query length with DEFAULT_COUNT. A query exactly DEFAULT_COUNT characters long
 * is dropped.
 */
package se.velrivik.livescore.screens.edit_screen

class SubscribeForSearchQuery1(private val viewModel: EditViewModel) : (EditAction.SearchQuery) -> Boolean {
    override fun invoke(it: EditAction.SearchQuery): Boolean = it.text.length > viewModel.DEFAULT_COUNT
}
