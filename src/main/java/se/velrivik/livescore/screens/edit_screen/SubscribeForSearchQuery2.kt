/*
 * Filter that passes queries only while the captured state is not followed-items. It never
 * inspects the query.
 */
package se.velrivik.livescore.screens.edit_screen

class SubscribeForSearchQuery2(
    private val currentState: EditState.Content
) : (EditAction.SearchQuery) -> Boolean {
    override fun invoke(it: EditAction.SearchQuery): Boolean = currentState !is EditState.Content.FollowedItems
}
