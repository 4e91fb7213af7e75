/*
 * Each function looks up a tab's position in its list, scrolls there, and then records the tab
 * selection for the screen. The three functions differ only in tab type and tracker.
 */
package unnamed

internal suspend fun reorderPlayerTab(scope: Repository, list: EntryCollection, item: ProfileTab2, target: DelegatingScope, dispatcher: ScreenName, options: NavigationSource) {
    // indexOf returns -1 when the tab is absent, and that value is passed to scrollToIndex
    // unchanged.
    val index = list.indexOf(item)
    scope.scrollToIndex(index)
    target.trackPlayerPageTab(dispatcher, item, options)
}

internal suspend fun reorderTeamTab(scope: Repository, list: EntryCollection, item: TeamTab, target: TeamState, dispatcher: ScreenName, options: NavigationSource) {
    val index = list.indexOf(item)
    scope.scrollToIndex(index)
    target.trackTeamPageTab(dispatcher, item, options)
}

internal suspend fun reorderTournamentTab(scope: Repository, state: State, tab: TournamentTab, target: CachingNetworkScope, dispatcher: ScreenName, options: NavigationSource) {
    // state.value must be a List, because the cast does not check the element type.
    val currentTabs = state.value as List<TournamentTab>
    val index = currentTabs.indexOf(tab)
    scope.scrollToIndex(index)
    target.trackTournamentPageTab(dispatcher, tab, options)
}
