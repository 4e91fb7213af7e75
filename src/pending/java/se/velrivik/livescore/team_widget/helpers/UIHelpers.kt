/*
 * Builds the RemoteViews for a team widget: a header with the team, tap targets, one row for the
 * previous match, and one row for a live or upcoming match. setupUIForMatchRemoteView is the entry
 * point. It inflates layout b, applies the team colour and the theme, and wires the click intents
 * for the team, the app launch and the configuration screen. It then fills each match row and
 * attaches match tap intents, calling setRedCards and the two createViewNo helpers along the way.
 * Every helper changes and returns the same RemoteViews instance. Step order matters because later
 * calls overwrite visibility, text and colour set by earlier ones.
 */
package se.velrivik.livescore.team_widget.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import java.util.Date
import java.util.Locale
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.NearestMatchBundle
import se.velrivik.livescore.domain.Score
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.team_widget.R
import se.velrivik.livescore.team_widget.TeamWidgetConfigurationActivityMultiball
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.R as RUiKit

/**
 * Called when there is no previous match. It shows view x with string I4 and sets nine text views
 * to empty text; these are the name, score and status ids that the previous-match code writes.
 * apply returns the same RemoteViews it was given, so callers may reassign or ignore the result.
 */
fun createViewNoPreviousMatches(context: Context, views: RemoteViews) = views.apply {
    setViewVisibility(R.id.x, View.VISIBLE)
    setTextViewText(
        R.id.x,
        context.getString(RUiKit.string.I4)
    )
    setTextViewText(R.id.t, "")
    setTextViewText(R.id.g, "")
    setTextViewText(R.id.U, "")
    setTextViewText(R.id.S, "")
    setTextViewText(R.id.u, "")
    setTextViewText(R.id.h, "")
    setTextViewText(R.id.V, "")
    setTextViewText(R.id.T, "")
    setTextViewText(R.id.R, "")
}

/**
 * Called only when there is neither a live nor an upcoming match. It shows C with string J4 and
 * empties the name and score ids written by the live and upcoming branches, plus E. The receiver
 * is returned unchanged in identity.
 */
fun createViewNoUpcomingMatch(context: Context, views: RemoteViews) = views.apply {
    setViewVisibility(R.id.C, View.VISIBLE)
    setTextViewText(
        R.id.C,
        context.getString(RUiKit.string.J4)
    )
    setTextViewText(R.id.A, "")
    setTextViewText(R.id.y, "")
    setTextViewText(R.id.I, "")
    setTextViewText(R.id.G, "")
    setTextViewText(R.id.z, "")
    setTextViewText(R.id.B, "")
    setTextViewText(R.id.J, "")
    setTextViewText(R.id.H, "")
    setTextViewText(R.id.E, "")
}

/**
 * isHome selects the home set (container v, markers p, q, r, s) or the away set (container i,
 * markers c, d, e, f). A count n from 1 to 4 shows the container and the first n markers; for
 * example, 2 shows v, p and q. Zero sets only the container to GONE. A negative count or one above
 * 4 matches no branch and leaves every view as it was.
 */
fun setRedCards(isHome: Boolean, views: RemoteViews, redCards: Int) {
    if (isHome) {
        when (redCards) {
            0 -> views.setViewVisibility(R.id.v, View.GONE)
            1 -> {
                views.setViewVisibility(R.id.v, View.VISIBLE)
                views.setViewVisibility(R.id.p, View.VISIBLE)
            }

            2 -> {
                views.setViewVisibility(R.id.v, View.VISIBLE)
                views.setViewVisibility(R.id.p, View.VISIBLE)
                views.setViewVisibility(R.id.q, View.VISIBLE)
            }

            3 -> {
                views.setViewVisibility(R.id.v, View.VISIBLE)
                views.setViewVisibility(R.id.p, View.VISIBLE)
                views.setViewVisibility(R.id.q, View.VISIBLE)
                views.setViewVisibility(R.id.r, View.VISIBLE)
            }

            4 -> {
                views.setViewVisibility(R.id.v, View.VISIBLE)
                views.setViewVisibility(R.id.p, View.VISIBLE)
                views.setViewVisibility(R.id.q, View.VISIBLE)
                views.setViewVisibility(R.id.r, View.VISIBLE)
                views.setViewVisibility(R.id.s, View.VISIBLE)
            }
        }
    } else {
        when (redCards) {
            0 -> views.setViewVisibility(R.id.i, View.GONE)
            1 -> {
                views.setViewVisibility(R.id.i, View.VISIBLE)
                views.setViewVisibility(R.id.c, View.VISIBLE)
            }

            2 -> {
                views.setViewVisibility(R.id.i, View.VISIBLE)
                views.setViewVisibility(R.id.c, View.VISIBLE)
                views.setViewVisibility(R.id.d, View.VISIBLE)
            }

            3 -> {
                views.setViewVisibility(R.id.i, View.VISIBLE)
                views.setViewVisibility(R.id.c, View.VISIBLE)
                views.setViewVisibility(R.id.d, View.VISIBLE)
                views.setViewVisibility(R.id.e, View.VISIBLE)
            }

            4 -> {
                views.setViewVisibility(R.id.i, View.VISIBLE)
                views.setViewVisibility(R.id.c, View.VISIBLE)
                views.setViewVisibility(R.id.d, View.VISIBLE)
                views.setViewVisibility(R.id.e, View.VISIBLE)
                views.setViewVisibility(R.id.f, View.VISIBLE)
            }
        }
    }
}

/**
 * Builds a new RemoteViews on every call and returns it. If widgetTeam is null, the header shows
 * string k and view o gets no tap action. If the bundle holds no match at all, the result carries
 * only the header, the theme variants and the app and configuration tap targets.
 */
fun setupUIForMatchRemoteView(
    context: Context,
    widgetId: Int,
    widgetTeam: Team?,
    nearestMatchBundle: NearestMatchBundle,
    navigationIntentFactory: NavigationIntentFactory,
    referral: String,
    appTheme: AppTheme,
    teamColor: Int
): RemoteViews {
    // Declared var because the createViewNo helpers' results are assigned back to it further down.
    var views = RemoteViews(context.packageName, R.layout.b)
    // The setInt call with "setBackgroundColor" invokes View.setBackgroundColor on m with
    // teamColor, which is an ARGB int.
    views.setInt(R.id.m, "setBackgroundColor", teamColor)
    views.setTextViewText(
        R.id.n,
        widgetTeam?.name
            ?: context.getString(RUiKit.string.k)
    )
    views.setTextColor(R.id.n, appTheme.textColor)

    // Exactly one of a/b and one of j/k is visible. A text colour exactly equal to Color.WHITE
    // shows b and k; any other value, including near-white, shows a and j. Each pair gets the same
    // tap intent below, so the branch only decides which variant is drawn.
    if (appTheme.textColor == Color.WHITE) {
        views.setViewVisibility(R.id.a, View.INVISIBLE)
        views.setViewVisibility(R.id.b, View.VISIBLE)
        views.setViewVisibility(R.id.j, View.INVISIBLE)
        views.setViewVisibility(R.id.k, View.VISIBLE)
    } else {
        views.setViewVisibility(R.id.a, View.VISIBLE)
        views.setViewVisibility(R.id.b, View.INVISIBLE)
        views.setViewVisibility(R.id.j, View.VISIBLE)
        views.setViewVisibility(R.id.k, View.INVISIBLE)
    }
    widgetTeam?.let {
        // The team id, converted to Int, is the request code, so different teams get separate
        // PendingIntents. With FLAG_UPDATE_CURRENT, the same code and an equal intent update the
        // extras of the existing PendingIntent.
        val logoTapIntent = navigationIntentFactory.teamScreenIntent(context, it, referral)
        views.setOnClickPendingIntent(
            R.id.o,
            PendingIntent.getActivity(
                context,
                it.id.toInt(),
                logoTapIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
    val contextPackageName: String? = context.packageName
    // A null or empty package name from the context is replaced with a fixed one before the launch
    // intent is looked up.
    val packageName = if (contextPackageName.isNullOrEmpty()) {
        "se.velrivik.livescore"
    } else {
        contextPackageName
    }
    // getLaunchIntentForPackage returns null when the package has no launch activity; a and b then
    // get no tap action.
    val launchActivityIntent = context.packageManager.getLaunchIntentForPackage(packageName)
    launchActivityIntent?.let {
        it.addCategory(Intent.CATEGORY_LAUNCHER)
        it.putExtra("intent_extra_referral", Value.WIDGET.value)
        // a and b use request code 0 and the same intent, so both resolve to one shared
        // PendingIntent.
        views.setOnClickPendingIntent(
            R.id.a, PendingIntent.getActivity(
                context, 0, it,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        views.setOnClickPendingIntent(
            R.id.b, PendingIntent.getActivity(
                context, 0, it,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
    val configActivityIntent = Intent(
        context,
        TeamWidgetConfigurationActivityMultiball::class.java
    ).putExtra("from_edit_button", true).putExtra(
        "intent_extra_referral", Value.EDIT.value
    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
        // For INVALID_APPWIDGET_ID the extra is omitted, so the configuration activity receives no
        // widget id.
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
    }
    // Keeps the low 32 bits of the current time. j and k use this same code and intent, so they
    // share one PendingIntent, while a render at another time uses a different code.
    val requestCode = System.currentTimeMillis().toInt()
    views.setOnClickPendingIntent(
        R.id.j, PendingIntent.getActivity(
            context, requestCode, configActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    )
    views.setOnClickPendingIntent(
        R.id.k, PendingIntent.getActivity(
            context, requestCode, configActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    )

    // With neither match, l is shown and w hidden. The method returns before red cards, both match
    // rows and the match tap intents on N and K are touched.
    if (nearestMatchBundle.previousMatch == null && nearestMatchBundle.upcomingMatch == null) {
        views.setViewVisibility(R.id.l, View.VISIBLE)
        views.setViewVisibility(R.id.w, View.GONE)
        return views
    }
    views.setViewVisibility(R.id.l, View.GONE)
    views.setViewVisibility(R.id.w, View.VISIBLE)
    // Both sides start at zero, which hides the containers v and i. The match data below may raise
    // them.
    setRedCards(true, views, 0)
    setRedCards(false, views, 0)
    val previousMatch = nearestMatchBundle.previousMatch
    // An upcoming match that is already live is shown as the live match
    val liveMatch: Match?
    val upcomingMatch = if (nearestMatchBundle.upcomingMatch?.status == MatchStatus.LIVE) {
        liveMatch = nearestMatchBundle.upcomingMatch
        null
    } else {
        liveMatch = null
        nearestMatchBundle.upcomingMatch
    }

    // Red cards are set from the live match here only when there is no previous match, whose
    // counts go to the same views below.
    liveMatch?.let { match ->
        if (previousMatch == null) {
            setRedCards(true, views, match.redCards.home)
            setRedCards(false, views, match.redCards.away)
        }

        val homeTeamName = match.homeTeam.name
        val awayTeamName = match.awayTeam.name
        // Each outcome shows its own pair of name views and pair of score views and hides the
        // others: home ahead uses I, y, J, z; away ahead uses A, G, B, H; a draw uses A, y, B, z.
        // For example, 2–1 shows I, y, J and z and hides A, G, B and H.
        if (match.score != null) {
            val currentScore: Score = match.score!!
            val homeScore = currentScore.current!!.home
            val awayScore = currentScore.current!!.away
            if (homeScore > awayScore) {
                views.setViewVisibility(R.id.I, View.VISIBLE)
                views.setViewVisibility(R.id.y, View.VISIBLE)
                views.setTextViewText(R.id.I, homeTeamName)
                views.setTextViewText(R.id.y, awayTeamName)
                views.setViewVisibility(R.id.A, View.GONE)
                views.setViewVisibility(R.id.G, View.GONE)

                views.setViewVisibility(R.id.J, View.VISIBLE)
                views.setViewVisibility(R.id.z, View.VISIBLE)
                // Formatting with %d and the default locale renders the digits in the device's
                // locale.
                views.setTextViewText(
                    R.id.J,
                    String.format(Locale.getDefault(), "%d", homeScore)
                )
                views.setTextViewText(
                    R.id.z,
                    String.format(Locale.getDefault(), "%d", awayScore)
                )
                views.setViewVisibility(R.id.B, View.GONE)
                views.setViewVisibility(R.id.H, View.GONE)
            } else if (homeScore < awayScore) {
                views.setViewVisibility(R.id.A, View.VISIBLE)
                views.setViewVisibility(R.id.G, View.VISIBLE)
                views.setTextViewText(R.id.A, homeTeamName)
                views.setTextViewText(R.id.G, awayTeamName)
                views.setViewVisibility(R.id.I, View.GONE)
                views.setViewVisibility(R.id.y, View.GONE)

                views.setViewVisibility(R.id.B, View.VISIBLE)
                views.setViewVisibility(R.id.H, View.VISIBLE)
                views.setTextViewText(
                    R.id.B,
                    String.format(Locale.getDefault(), "%d", homeScore)
                )
                views.setTextViewText(
                    R.id.H,
                    String.format(Locale.getDefault(), "%d", awayScore)
                )
                views.setViewVisibility(R.id.J, View.GONE)
                views.setViewVisibility(R.id.z, View.GONE)
            } else {
                views.setViewVisibility(R.id.A, View.VISIBLE)
                views.setViewVisibility(R.id.y, View.VISIBLE)
                views.setTextViewText(R.id.A, homeTeamName)
                views.setTextViewText(R.id.y, awayTeamName)
                views.setViewVisibility(R.id.I, View.GONE)
                views.setViewVisibility(R.id.G, View.GONE)

                views.setViewVisibility(R.id.B, View.VISIBLE)
                views.setViewVisibility(R.id.z, View.VISIBLE)

                views.setTextViewText(
                    R.id.B,
                    String.format(Locale.getDefault(), "%d", homeScore)
                )
                views.setTextViewText(
                    R.id.z,
                    String.format(Locale.getDefault(), "%d", awayScore)
                )
                views.setViewVisibility(R.id.J, View.GONE)
                views.setViewVisibility(R.id.H, View.GONE)
            }
        } else {
            // Without a score, B and z are shown with a dash, and J and H are hidden.
            views.setViewVisibility(R.id.I, View.GONE)
            views.setViewVisibility(R.id.G, View.GONE)
            views.setViewVisibility(R.id.A, View.GONE)
            views.setViewVisibility(R.id.y, View.GONE)
            views.setTextViewText(R.id.A, homeTeamName)
            views.setTextViewText(R.id.y, awayTeamName)

            views.setViewVisibility(R.id.B, View.VISIBLE)
            views.setViewVisibility(R.id.z, View.VISIBLE)

            views.setViewVisibility(R.id.J, View.GONE)
            views.setViewVisibility(R.id.H, View.GONE)

            views.setTextViewText(R.id.B, "-")
            views.setTextViewText(R.id.z, "-")
        }
    }
    // A previous match hides x and supplies the red-card counts for both sides. Its score selects
    // the views below.
    if (previousMatch != null) {
        views.setViewVisibility(R.id.x, View.GONE)
        setRedCards(true, views, previousMatch.redCards.home)
        setRedCards(false, views, previousMatch.redCards.away)
        val homeTeamName = previousMatch.homeTeam.name
        val awayTeamName = previousMatch.awayTeam.name

        if (previousMatch.score != null) {
            val currentScore: Score = previousMatch.score!!
            val homeScore = currentScore.current!!.home
            val awayScore = currentScore.current!!.away
            // Same three-way layout as the live row, on the previous-match views: home ahead uses
            // U, g, V, h; away ahead uses t, S, u, T; a draw uses t, g, u, h. For example, 0–0
            // shows t, g, u and h and hides U, S, V and T.
            if (homeScore > awayScore) {
                views.setViewVisibility(R.id.U, View.VISIBLE)
                views.setViewVisibility(R.id.g, View.VISIBLE)
                views.setTextViewText(R.id.U, homeTeamName)
                views.setTextViewText(R.id.g, awayTeamName)
                views.setViewVisibility(R.id.t, View.GONE)
                views.setViewVisibility(R.id.S, View.GONE)

                views.setViewVisibility(R.id.V, View.VISIBLE)
                views.setViewVisibility(R.id.h, View.VISIBLE)
                views.setTextViewText(
                    R.id.V,
                    String.format(Locale.getDefault(), "%d", homeScore)
                )
                views.setTextViewText(
                    R.id.h,
                    String.format(Locale.getDefault(), "%d", awayScore)
                )
                views.setViewVisibility(R.id.u, View.GONE)
                views.setViewVisibility(R.id.T, View.GONE)
            } else if (homeScore < awayScore) {
                views.setViewVisibility(R.id.t, View.VISIBLE)
                views.setViewVisibility(R.id.S, View.VISIBLE)
                views.setTextViewText(R.id.t, homeTeamName)
                views.setTextViewText(R.id.S, awayTeamName)
                views.setViewVisibility(R.id.U, View.GONE)
                views.setViewVisibility(R.id.g, View.GONE)

                views.setViewVisibility(R.id.u, View.VISIBLE)
                views.setViewVisibility(R.id.T, View.VISIBLE)
                views.setTextViewText(
                    R.id.u,
                    String.format(Locale.getDefault(), "%d", homeScore)
                )
                views.setTextViewText(
                    R.id.T,
                    String.format(Locale.getDefault(), "%d", awayScore)
                )
                views.setViewVisibility(R.id.V, View.GONE)
                views.setViewVisibility(R.id.h, View.GONE)
            } else {
                views.setViewVisibility(R.id.t, View.VISIBLE)
                views.setViewVisibility(R.id.g, View.VISIBLE)
                views.setTextViewText(R.id.t, homeTeamName)
                views.setTextViewText(R.id.g, awayTeamName)
                views.setViewVisibility(R.id.U, View.GONE)
                views.setViewVisibility(R.id.S, View.GONE)

                views.setViewVisibility(R.id.u, View.VISIBLE)
                views.setViewVisibility(R.id.h, View.VISIBLE)

                views.setTextViewText(
                    R.id.u,
                    String.format(Locale.getDefault(), "%d", homeScore)
                )
                views.setTextViewText(
                    R.id.h,
                    String.format(Locale.getDefault(), "%d", awayScore)
                )
                views.setViewVisibility(R.id.V, View.GONE)
                views.setViewVisibility(R.id.T, View.GONE)
            }
        } else {
            // Without a score, u and h are shown with a dash, and V and T are hidden.
            views.setViewVisibility(R.id.U, View.GONE)
            views.setViewVisibility(R.id.S, View.GONE)
            views.setViewVisibility(R.id.t, View.GONE)
            views.setViewVisibility(R.id.g, View.GONE)
            views.setTextViewText(R.id.t, homeTeamName)
            views.setTextViewText(R.id.g, awayTeamName)

            views.setViewVisibility(R.id.u, View.VISIBLE)
            views.setViewVisibility(R.id.h, View.VISIBLE)

            views.setViewVisibility(R.id.V, View.GONE)
            views.setViewVisibility(R.id.T, View.GONE)

            views.setTextViewText(R.id.u, "-")
            views.setTextViewText(R.id.h, "-")
        }
    } else {
        // The helper returns the same object, so this assignment changes content, not identity.
        views = createViewNoPreviousMatches(context, views)
    }
    // Tapping N opens the previous match's info. The match id, as Int, is the request code, so
    // different matches get separate PendingIntents.
    previousMatch?.let {
        val intent =
            navigationIntentFactory.matchInfoIntent(context, referral, previousMatch)
        views.setOnClickPendingIntent(
            R.id.N, PendingIntent.getActivity(
                context,
                previousMatch.id.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    // setOnClickPendingIntent returns Unit, so this let yields a non-null value whenever liveMatch
    // is set. The elvis therefore runs the upcoming branch only when there is no live match, and K
    // gets at most one target.
    liveMatch?.let {
        val intent = navigationIntentFactory.matchInfoIntent(context, referral, it)
        views.setOnClickPendingIntent(
            R.id.K,
            PendingIntent.getActivity(
                context,
                it.id.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    } ?: upcomingMatch?.let {
        val intent = navigationIntentFactory.matchInfoIntent(context, referral, it)
        views.setOnClickPendingIntent(
            R.id.K,
            PendingIntent.getActivity(
                context,
                it.id.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    // The previous match's status goes to R. An empty result from getCustomMatchStatus falls back
    // to matchTime.current as text.
    previousMatch?.let {
        val customMatchStatus = getCustomMatchStatus(it, context)
        val matchStatus = if (customMatchStatus.isEmpty()) {
            it.matchTime.current.toString()
        } else {
            customMatchStatus
        }
        views.setTextViewText(R.id.R, matchStatus)
    }

    // Runs after the score step, so the recolouring with color.v applies to whichever of z, H, B
    // and J that step left visible. C is hidden, F is made INVISIBLE, D and M are shown, and L
    // receives the status text.
    liveMatch?.let {
        views.setViewVisibility(R.id.C, View.GONE)

        val customMatchStatus = getCustomMatchStatus(it, context)
        val matchStatus = if (customMatchStatus.isEmpty()) {
            it.matchTime.current.toString()
        } else {
            customMatchStatus
        }
        views.setViewVisibility(R.id.F, View.INVISIBLE)
        views.setViewVisibility(R.id.D, View.VISIBLE)
        views.setViewVisibility(R.id.M, View.VISIBLE)
        views.setTextColor(
            R.id.z,
            ContextUtil.getColorCompat(context, RUiKit.color.v)
        )
        views.setTextColor(
            R.id.H,
            ContextUtil.getColorCompat(context, RUiKit.color.v)
        )
        views.setTextColor(
            R.id.B,
            ContextUtil.getColorCompat(context, RUiKit.color.v)
        )
        views.setTextColor(
            R.id.J,
            ContextUtil.getColorCompat(context, RUiKit.color.v)
        )
        views.setTextViewText(R.id.L, matchStatus)
    } ?: upcomingMatch?.let { upcomingMatch ->
        val homeTeam = upcomingMatch.homeTeam
        val awayTeam = upcomingMatch.awayTeam

        // Runs only without a live match, so the live score step did not touch these views. Names
        // always go to A and y, and B and z show dashes. The other name and score views become
        // INVISIBLE, which keeps their layout space, unlike GONE.
        views.setViewVisibility(R.id.A, View.VISIBLE)
        views.setViewVisibility(R.id.y, View.VISIBLE)
        views.setTextViewText(R.id.A, homeTeam.name)
        views.setTextViewText(R.id.y, awayTeam.name)

        views.setViewVisibility(R.id.C, View.GONE)
        views.setViewVisibility(R.id.F, View.VISIBLE)
        views.setViewVisibility(R.id.M, View.INVISIBLE)

        views.setTextViewText(R.id.B, "-")
        views.setTextViewText(R.id.z, "-")

        views.setViewVisibility(R.id.J, View.INVISIBLE)
        views.setViewVisibility(R.id.H, View.INVISIBLE)
        views.setViewVisibility(R.id.I, View.INVISIBLE)
        views.setViewVisibility(R.id.G, View.INVISIBLE)
        // B and z are recoloured with color.l, while the live branch uses color.v for the score
        // views.
        views.setTextColor(
            R.id.z,
            ContextUtil.getColorCompat(context, RUiKit.color.l)
        )
        views.setTextColor(
            R.id.B,
            ContextUtil.getColorCompat(context, RUiKit.color.l)
        )
        // A kickoff still in the future shows getDateString's text in E. Otherwise the match has
        // started without being LIVE, and E shows the custom status or, when that is empty,
        // matchTime.length as text.
        if (Date(upcomingMatch.kickoffAtInMs).after(Date())) {
            views.setTextViewText(
                R.id.E, getDateString(upcomingMatch.kickoffAtInMs, context)
            )
        } else {
            val customMatchStatus = getCustomMatchStatus(upcomingMatch, context)
            val matchStatus = if (customMatchStatus.isEmpty()) {
                upcomingMatch.matchTime.length.toString()
            } else {
                customMatchStatus
            }
            views.setTextViewText(R.id.E, matchStatus)
        }
    } ?: run {
        // Reached only when there is neither a live nor an upcoming match, because each branch
        // above ends in a Unit-returning call and never yields null.
        views = createViewNoUpcomingMatch(context, views)
    }

    return views
}
