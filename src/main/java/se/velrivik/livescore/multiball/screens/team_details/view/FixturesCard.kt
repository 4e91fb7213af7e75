/*
 * Shows a team's previous and next match in a team page card, each in its own row that falls back
 * to a message when there is no match. setData splits the item's nearest-match bundle and passes
 * each match to showMatch. showMatch either fills the header and drives a MatchItemPresenterImpl
 * over the row, or hides the row. init must run first because it sets activity, forzaApplication
 * and the card holder that later calls read. Clicks open the match screen or the team's full
 * fixture list through intents.
 */
package se.velrivik.livescore.multiball.screens.team_details.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import org.threeten.bp.format.DecimalStyle
import se.velrivik.livescore.R
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.kickoffToDateTime
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.multiball.screens.team_details.TeamDetailsActivity
import se.velrivik.livescore.theme.mapper.toAppTheme
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.fixturesCompetitionSubText
import se.velrivik.livescore.utils.uikit.kickoffText
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.models.MatchHolder

/**
 * Card that is used to display the previous and next fixture for a team.
 */
class FixturesCard: TeamPageCard<FixturesFeedItem> {

    /**
     * Both rows are looked up when the property initializers run, so they rely on the card layout
     * already being in place by then.
     */
    private val previousMatch = FixturesViewHolder(findViewById(R.id.previous_match))
    private val nextMatch = FixturesViewHolder(findViewById(R.id.next_match))

    // True when DecimalStyle can be created for the default locale without failing
    private val decimalStyleBugFree by unsafeLazy {
        // Computed once, on first use. Any exception from building the style for the current
        // locale yields false, and that flag is handed to the match presenter.
        try {
            DecimalStyle.of(Locale.getDefault())
            true
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Read only when a row or the show-all button is clicked, and accessing it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var navigationIntentFactory: NavigationIntentFactory
    /**
     * updateFixtureHeader uses it to format kickoff text, so it must be set before setData
     * receives a non-null match.
     */
    lateinit var timeProvider: TimeProvider

    /**
     * Gives every row the same fixed display settings: time sort order, no notification status and
     * the fixtures-team tracking value.
     */
    private fun buildMatchHolder(match: Match): MatchHolder = MatchHolder(
        SortOrder.TIME,
        false,
        false,
        MatchNotificationStatus.NO_NOTIFICATIONS,
        false,
        match,
        Value.FIXTURES_TEAM.value,
        false
    )

    private fun getWithoutDecimalStyleBug() = decimalStyleBugFree

    private fun openMatch(match: MatchContract) {
        val intent = navigationIntentFactory.matchInfoIntent(activity, Value.FIXTURES_TEAM.value, match)
        activity.startActivity(intent)
    }

    private fun openTeamFixtures(team: Team) {
        val intent = navigationIntentFactory.fixturesFromTeamIntent(activity, team.id, team.name, team.ageGroup)
        activity.startActivity(intent)
    }

    private fun showMatch(match: Match?, viewHolder: FixturesViewHolder, noMatchMessageResource: Int) {
        // also returns the non-null match, so the run branch below is reached only when match is
        // null.
        match?.also {
            viewHolder.matchItemRoot.visibility = View.VISIBLE
            viewHolder.message.visibility = View.GONE
            updateFixtureHeader(viewHolder, it)
            viewHolder.cell.background = ContextCompat.getDrawable(forzaApplication, R.drawable.grey_card_selector)
            // Inside this block `it` refers to the MatchItemImpl, not the match. Labels use the
            // default text colour, and both accent colours come from the team theme's primary
            // colour.
            MatchItemImpl(viewHolder.matchItem).also {
                val matchHolder = buildMatchHolder(match)
                val teamTheme = activity.teamTheme.toAppTheme()
                val defColor = ContextUtil.getColorCompat(activity.resources, R.color.matches_label_text)
                val matchPlaceHolder = activity.getString(R.string.u)
                val withoutDecimalStyleBug = getWithoutDecimalStyleBug()
                MatchItemPresenterImpl(it, defColor, teamTheme.primaryColor, teamTheme.primaryColor, matchPlaceHolder, withoutDecimalStyleBug).apply {
                    // The row holders are fields reused on every setData call, so setup starts
                    // with a reset.
                    resetMatchItemUI()
                    it.hideContextMenuButton()
                    it.hideNotificationIcon()
                    it.hideMediaIcon()
                    it.hideBigFlagImage()
                    setUpGoals(matchHolder, teamTheme)
                    setUpHomeTeam(matchHolder, null)
                    setUpAwayTeam(matchHolder, null)
                    setUpMatchStatus(matchHolder, activity, teamTheme)
                    setMatchItemClicks(matchHolder) {
                        openMatch(match)
                    }
                }
            }
        } ?: run {
            viewHolder.matchItemRoot.visibility = View.GONE
            viewHolder.message.setText(noMatchMessageResource)
            viewHolder.message.visibility = View.VISIBLE
        }
    }

    private fun updateFixtureHeader(viewHolder: FixturesViewHolder, match: Match) {
        viewHolder.date.text = match.kickoffToDateTime().kickoffText(
            activity,
            timeProvider,
            false,
            false,
            true
        )
        // Adds the competition subtext in parentheses when there is one. For example, tournament
        // Cup with subtext Final gives "Cup (Final)". A null subtext leaves just the tournament
        // name.
        viewHolder.label.text = match.fixturesCompetitionSubText(context)?.let {
            "${match.tournament.name} ($it)"
        } ?: match.tournament.name
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.view_team_page_fixtures_card, this)
        setBackgroundColor(Color.TRANSPARENT)
        cardHolder = TeamPageCard.CardHolder(this)
        cardHolder.titleView.setText(getTitle())

        // The cast throws ClassCastException unless the card sits in a TeamDetailsActivity. The
        // activity, application and inflater set here are read by later calls.
        activity = context as TeamDetailsActivity
        forzaApplication = activity.forzaApplication
        inflater = activity.layoutInflater

        if (attrs != null) {
            val array = getContext().obtainStyledAttributes(attrs, R.styleable.LargeCell)
            array.recycle()
        }
    }

    override fun getTitle(): Int = R.string.fixtures

    override fun setData(item: FixturesFeedItem?) {
        // A null item leaves the card unchanged.
        if (item == null) return
        visibility = View.VISIBLE
        cardHolder.titleView.setText(R.string.fixtures)

        val nearestMatches = item.nearestMatches
        // The bundle's first component is the next match and its second is the previous one, so
        // swapping them would put each match in the wrong row.
        val next = nearestMatches.component1()
        val previous = nearestMatches.component2()
        showMatch(previous, previousMatch, R.string.previous_match_not_found)
        showMatch(next, nextMatch, R.string.next_fixture_not_found)

        // The button opens the full fixture list for the activity's current team.
        cardHolder.buttonRow.setPrimaryActionResource(R.string.team_page_show_all_fixtures, { openTeamFixtures(activity.team) }, "show-all-fixtures")
    }
}
