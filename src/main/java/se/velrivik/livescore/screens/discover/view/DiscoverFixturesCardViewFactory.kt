package se.velrivik.livescore.screens.discover.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import se.velrivik.livescore.R
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.BadgeUtil

/**
 * A fixtures card (layout discover_fixtures_card): one row a fixture, its two teams' badges (the card's
 * fixtures carry only the match's and the teams' ids), their separator in the theme's text colour.
 */
object DiscoverFixturesCardViewFactory {
    fun createDiscoverFixturesCardView(activity: Activity, container: ViewGroup, fixtures: List<MatchHolder>, theme: ForzaTheme): CardView {
        val view = activity.layoutInflater.inflate(R.layout.discover_fixtures_card, container, false) as CardView
        val rows = view.findViewById<LinearLayout>(R.id.discover_fixtures)
        fixtures.forEach { holder ->
            val match = holder.match ?: return@forEach
            val row = activity.layoutInflater.inflate(R.layout.discover_fixture_row, rows, false)
            BadgeUtil.loadTeamBadge(match.homeTeam.id, row.findViewById(R.id.home_team_badge), activity)
            BadgeUtil.loadTeamBadge(match.awayTeam.id, row.findViewById(R.id.away_team_badge), activity)
            row.findViewById<TextView>(R.id.discover_fixture_separator).setTextColor(theme.textColor)
            rows.addView(row)
        }
        return view
    }
}
