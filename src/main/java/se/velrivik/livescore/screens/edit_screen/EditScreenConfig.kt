/*
 * Defines a closed set of configurations that turn features of a shared edit/search screen on or
 * off. The flags cover which sections and headers are shown, whether entities can be added,
 * removed, clicked or dragged, which search events are tracked, how the toolbar looks, and what a
 * click on an entity does. Three fixed singletons cover team widget, followed and home editing.
 * The search variant is a data class whose two constructor flags can differ per instance. The base
 * class implements Serializable, so any variant can be written out with Java serialization.
 */
package se.velrivik.livescore.screens.edit_screen

import java.io.Serializable

import se.velrivik.livescore.R
import se.velrivik.livescore.utils.tracking.Value

/**
 * Being sealed, all four variants are declared inside this class, so a when over a config can be
 * exhaustive. Any new abstract flag must be overridden in every one of them.
 */
sealed class EditScreenConfig : Serializable {
    abstract val showPlayerSection: Boolean
    abstract val showPlayerSectionHeader: Boolean
    abstract val showEmptyState: Boolean
    abstract val shouldHideBottomBar: Boolean
    abstract val isAddable: Boolean
    abstract val isRemovable: Boolean
    abstract val isTeamClickable: Boolean
    abstract val isTournamentClickable: Boolean
    abstract val isTeamDraggable: Boolean
    abstract val isTournamentDraggable: Boolean
    abstract val shouldTrackSearchField: Boolean
    abstract val shouldTrackSearchResults: Boolean
    abstract val shouldTrackSearchResultClicked: Boolean
    /**
     * Each variant fills this from the value string of a different Value constant: widget,
     * calendar edit, home edit or search tab.
     */
    abstract val trackingContext: String
    abstract val searchViewInToolbar: Boolean
    abstract val hasBackButton: Boolean
    abstract val doneButtonInToolbar: Boolean
    /**
     * Holds an Android string resource id. toolbarTitle is nullable, and only the search config
     * leaves it null while the other three point to a title string.
     */
    abstract val searchHintRes: Int
    abstract val toolbarTitle: Int?

    abstract val showTopHitSection: Boolean
    abstract val showTeamSection: Boolean
    abstract val showTeamHeader: Boolean
    abstract val showTournamentSection: Boolean
    abstract val showTournamentHeader: Boolean
    abstract val showSearchHeader: Boolean

    abstract val showSearchOptions: Boolean
    abstract val showRecentSearches: Boolean

    /**
     * Together with selectEntityOnClick, this picks the click behaviour. The widget config
     * selects, the search config navigates, and the followed and home configs do neither.
     */
    abstract val navigateToEntityOnClick: Boolean
    abstract val supportAds: Boolean

    abstract val homogeneousBackgroundHeader: Boolean

    /**
     * The team widget config has its own tag, while the followed, home and search configs share
     * "edit-router-default".
     */
    abstract val routerTag: String

    abstract val selectEntityOnClick: Boolean

    /**
     * Shows only the team section, without a header. Only teams are clickable, nothing is addable,
     * removable or draggable, and no search event is tracked.
     */
    object TeamWidgetScreenConfig : EditScreenConfig() {
        override val showTopHitSection: Boolean = false

        override val showPlayerSection: Boolean = false
        override val showPlayerSectionHeader: Boolean = false

        override val showEmptyState: Boolean = false

        override val showTeamHeader: Boolean = false

        override val showTournamentSection: Boolean = false
        override val showTournamentHeader: Boolean = false

        override val isAddable = false
        override val isRemovable = false

        override val isTeamClickable = true
        override val isTournamentClickable = false

        override val isTeamDraggable = false
        override val isTournamentDraggable = false

        override val shouldTrackSearchField = false
        override val shouldTrackSearchResults = false
        override val shouldTrackSearchResultClicked = false

        override val trackingContext: String = Value.WIDGET.value

        override val searchViewInToolbar = false
        override val hasBackButton = false
        override val doneButtonInToolbar = false
        override val searchHintRes: Int = R.string.screen_search_search_hint
        /**
         * The only variant whose toolbar title is a widget string. Unlike the followed and home
         * configs, it has no done button in the toolbar.
         */
        override val toolbarTitle: Int? = R.string.android_widgets_manage_team_widget_title

        override val showSearchHeader = false

        override val showSearchOptions = false
        override val showRecentSearches = false

        override val showTeamSection: Boolean = true

        override val navigateToEntityOnClick = false
        override val supportAds = false

        override val shouldHideBottomBar = true

        override val homogeneousBackgroundHeader = false

        override val routerTag: String = "edit-router-team-widget"

        /**
         * A team click selects the team instead of navigating to it, and this is the only variant
         * where selectEntityOnClick is true.
         */
        override val selectEntityOnClick = true
    }

    /**
     * Shows teams and tournaments, each with a header, plus the top hit section. Only tournaments
     * can be dragged; teams can be clicked, added and removed but not reordered.
     */
    object FollowedEditScreenConfig : EditScreenConfig() {
        override val showTopHitSection: Boolean = true

        override val showPlayerSection: Boolean = false
        override val showPlayerSectionHeader: Boolean = false

        override val showEmptyState: Boolean = false

        override val showTeamSection: Boolean = true
        override val showTeamHeader: Boolean = true

        override val showTournamentSection: Boolean = true
        override val showTournamentHeader: Boolean = true

        override val isAddable = true
        override val isRemovable = true

        override val isTeamClickable = true
        override val isTournamentClickable = true

        override val isTeamDraggable = false
        override val isTournamentDraggable = true

        override val shouldTrackSearchField = false
        /**
         * Only search results are tracked here; the search field and result clicks are not.
         */
        override val shouldTrackSearchResults = true
        override val shouldTrackSearchResultClicked = false

        override val trackingContext: String = Value.CALENDAR_EDIT.value

        override val searchViewInToolbar = false
        override val hasBackButton = false
        override val doneButtonInToolbar = true
        override val searchHintRes: Int = R.string.screen_edit_followed_search_hint
        override val toolbarTitle: Int? = R.string.screen_edit_followed_title

        override val showSearchHeader = false

        override val showSearchOptions = false
        override val showRecentSearches = false

        override val navigateToEntityOnClick = false
        override val supportAds = false

        override val shouldHideBottomBar = true

        override val homogeneousBackgroundHeader = false

        override val routerTag: String = "edit-router-default"

        override val selectEntityOnClick = false
    }

    /**
     * Shows the top hit section and the team section without a team header, and no tournaments.
     * Teams are the only draggable entities, which is the reverse of the followed config.
     */
    object HomeEditScreenConfig : EditScreenConfig() {
        override val showTopHitSection: Boolean = true

        override val showPlayerSection: Boolean = false
        override val showPlayerSectionHeader: Boolean = false

        override val showEmptyState: Boolean = false

        override val showTeamSection: Boolean = true
        override val showTeamHeader: Boolean = false

        override val showTournamentSection: Boolean = false
        override val showTournamentHeader: Boolean = false

        override val isAddable = true
        override val isRemovable = true

        override val isTeamClickable = true
        override val isTournamentClickable = false

        /**
         * This is the only variant with isTeamDraggable set to true.
         */
        override val isTeamDraggable = true
        override val isTournamentDraggable = false

        override val shouldTrackSearchField = false
        override val shouldTrackSearchResults = true
        override val shouldTrackSearchResultClicked = false

        override val trackingContext: String = Value.HOME_EDIT.value

        override val searchViewInToolbar = false
        override val hasBackButton = false
        override val doneButtonInToolbar = true
        override val searchHintRes: Int = R.string.screen_edit_home_edit_search_hint
        override val toolbarTitle: Int? = R.string.android_home_manage_my_teams

        override val showSearchHeader = false

        override val showSearchOptions = false
        override val showRecentSearches = false

        override val navigateToEntityOnClick = false
        override val supportAds = false

        override val shouldHideBottomBar = true

        override val homogeneousBackgroundHeader = false

        override val routerTag: String = "edit-router-default"

        override val selectEntityOnClick = false
    }

    /**
     * The config for the search screen
     */
    data class SearchScreenConfig(
        override val shouldHideBottomBar: Boolean = false,
        override val hasBackButton: Boolean = false
    ) : EditScreenConfig() {
        /**
         * As a data class, its equals, hashCode, toString and copy use only the two constructor
         * flags. Two instances with the same bottom bar and back button flags are therefore equal,
         * whatever the body properties hold.
         */
        override val showTopHitSection: Boolean = true

        override val showPlayerSection: Boolean = true
        override val showPlayerSectionHeader: Boolean = true

        /**
         * This is the only variant that shows the player section, its header and the empty state.
         */
        override val showEmptyState: Boolean = true

        /**
         * Declared as a var with a private setter, so only code inside SearchScreenConfig can
         * change it. Like the other body properties, it is not part of the data class's equality
         * or copy.
         */
        override var showTeamHeader: Boolean = false
            private set

        override val showTournamentSection: Boolean = true
        override val showTeamSection: Boolean = true
        override var showTournamentHeader: Boolean = false
            private set

        override val isAddable = true
        override val isRemovable = true

        override val isTeamClickable = true
        override val isTournamentClickable = true

        override var isTeamDraggable = false
            private set
        override var isTournamentDraggable = false
            private set

        /**
         * This is the only variant that tracks all three search events: the field, the results and
         * a result click.
         */
        override val shouldTrackSearchField = true
        override val shouldTrackSearchResults = true
        override val shouldTrackSearchResultClicked = true

        override val trackingContext: String = Value.SEARCH_TAB.value

        /**
         * The search view sits in the toolbar only for this variant, which also has no fixed
         * toolbar title.
         */
        override val searchViewInToolbar = true
        override var doneButtonInToolbar = false
            private set
        override val searchHintRes: Int = R.string.screen_search_search_hint

        override var toolbarTitle: Int? = null
            private set

        override var showSearchHeader = false
            private set

        /**
         * Search options and recent searches are shown only in this variant.
         */
        override val showSearchOptions = true
        override val showRecentSearches = true

        override val navigateToEntityOnClick = true
        /**
         * This is the only variant with ads and with navigation on entity click.
         */
        override val supportAds = true

        /**
         * This is the only variant with homogeneousBackgroundHeader set to true.
         */
        override val homogeneousBackgroundHeader = true

        override val routerTag: String = "edit-router-default"

        /**
         * Stays false unless code inside this class changes it, so a click navigates through
         * navigateToEntityOnClick instead of selecting.
         */
        override var selectEntityOnClick = false
            private set
    }
}
