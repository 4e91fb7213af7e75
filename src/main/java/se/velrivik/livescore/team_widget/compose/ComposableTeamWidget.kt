/*
 * Draws the team widget with Glance: a header row, a top margin, then either an empty-state
 * message or match rows with an optional "show all" cell, and a bottom margin. All the data comes
 * from two composition locals. localTeamWidgetUi supplies the theme, header and matches, and
 * localTeamWidgetActions supplies the intents that clicks launch. TeamWidgetContent is the only
 * non-private function, and it builds everything else through the private helpers. Plain cells
 * paint the theme's cell background, and pressable cells add a selector background on top through
 * the modifier handed to their content.
 */
package se.velrivik.livescore.team_widget.compose

import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import se.velrivik.livescore.team_widget.R
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiMatch
import se.velrivik.livescore.team_widget.extension.clickableActivityIntent

/**
 * Wraps content in a Box painted with the theme's cell background color. The background is
 * appended after the caller's modifier, so it covers whatever size and padding the caller set.
 */
@Composable
private fun Cell(
    modifier: GlanceModifier = GlanceModifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .background(Color(localTeamWidgetUi.current.theme.colorCellBackground)),
        contentAlignment = contentAlignment,
        content = content
    )
}

/**
 * Full-width cell of LayoutSizes.cellHeight with centered text in the secondary cell color. The
 * text is resolved from the resource id through the Glance context. The 32dp side padding keeps
 * long messages from reaching the edges.
 */
@Composable
private fun CellMessage(
    modifier: GlanceModifier = GlanceModifier,
    @StringRes messageResId: Int
) {
    val context = LocalContext.current
    val theme = localTeamWidgetUi.current.theme

    Cell(
        modifier = modifier
            .fillMaxWidth()
            .height(LayoutSizes.cellHeight)
            .padding(start = 32.dp, end = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = context.getString(messageResId),
            style = TextStyle(
                color = TextColor(theme.colorCellTextSecondary),
                fontSize = FontSizes.textPrimarySize,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The caller's modifier goes to both the outer Cell and the content, so any size or click modifier
 * set by a caller applies to the inner layout as well. The content also gets an
 * ImageProviderSelector(false) background and fills the whole cell.
 */
@Composable
private fun CellPressable(
    modifier: GlanceModifier = GlanceModifier,
    content: @Composable (GlanceModifier) -> Unit
) {
    Cell(
        modifier = modifier,
    ) {
        content(
            modifier
                .background(ImageProviderSelector(false))
                .fillMaxSize()
        )
    }
}

/**
 * Low cell of LayoutSizes.cellHeightSmall that launches actions.showAllIntent when tapped. Its
 * text is start-aligned inside 16dp start padding and 8dp on the other sides.
 */
@Composable
private fun CellShowAll(
    modifier: GlanceModifier = GlanceModifier
) {
    val context = LocalContext.current
    val theme = localTeamWidgetUi.current.theme
    val actions = localTeamWidgetActions.current

    CellPressable(
        modifier = modifier
            .fillMaxWidth()
            .height(LayoutSizes.cellHeightSmall)
            .clickableActivityIntent(actions.showAllIntent),
    ) { contentModifier ->
        Box(
            modifier = contentModifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            CellShowAllText(context, theme)
        }
    }
}

/**
 * Header row in the theme's primary color with a fixed height. A square home icon sits at the
 * start and the title fills the remaining width. An edit icon is added at the end only when an
 * edit intent exists.
 */
@Composable
private fun Header(
    modifier: GlanceModifier = GlanceModifier,
) {
    val context = LocalContext.current
    val ui = localTeamWidgetUi.current
    val theme = ui.theme
    val header = ui.header
    val actions = localTeamWidgetActions.current

    Row(
        modifier = modifier
            .background(ColorProvider(Color(theme.colorPrimary)))
            .fillMaxWidth()
            .height(LayoutSizes.headerHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pressed background is picked by theme.colorTextIsLight and shared by the icon boxes
        // and the title box.
        val backgroundModifier = GlanceModifier
            .background(ImageProviderSelector(theme.colorTextIsLight))
            .fillMaxHeight()

        // Making the width equal to headerHeight gives square icon boxes, and the 8dp padding
        // shrinks the icon inside them.
        val iconModifier = backgroundModifier
            .width(LayoutSizes.headerHeight)
            .padding(8.dp)

        Box(
            modifier = iconModifier.clickableActivityIntent(actions.homeIntent),
            contentAlignment = Alignment.Center
        ) {
            HeaderHomeIcon(header, context)
        }

        Box(
            modifier = backgroundModifier
                .defaultWeight()
                .clickableActivityIntent(actions.titleIntent),
            contentAlignment = Alignment.CenterStart
        ) {
            HeaderTitle(header, theme)
        }

        // Copying the intent to a local val lets the null check smart-cast it for
        // clickableActivityIntent. Without an edit intent the row holds only the home icon and the
        // title.
        val editIntent = actions.editIntent
        if (editIntent != null) {
            Box(
                modifier = iconModifier.clickableActivityIntent(editIntent),
                contentAlignment = Alignment.Center
            ) {
                HeaderEditIcon(context, theme)
            }
        }
    }
}

/**
 * One pressable match row of LayoutSizes.cellHeight, whose click launches the given intent.
 */
@Composable
private fun Match(
    modifier: GlanceModifier = GlanceModifier,
    match: TeamWidgetUiMatch,
    intent: Intent?
) {
    CellPressable(
        modifier = modifier
            .fillMaxWidth()
            .height(LayoutSizes.cellHeight)
            .clickableActivityIntent(intent),
    ) { contentModifier ->
        MatchRow(
            modifier = contentModifier,
            match = match,
        )
    }
}

/**
 * Lays out up to three columns: a fixed-width status column, an optional fixed-width goal column,
 * and a team column that takes the rest of the width through defaultWeight.
 */
@Composable
private fun MatchRow(
    modifier: GlanceModifier = GlanceModifier,
    match: TeamWidgetUiMatch
) {
    val theme = localTeamWidgetUi.current.theme

    Row(
        modifier = modifier,
    ) {
        MatchStatus(
            modifier = GlanceModifier
                .width(LayoutSizes.statusWidth)
                .fillMaxHeight()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            match = match
        )

        // The goal column is drawn only when goalIsVisible is true. It gets a colored background
        // only when goalColorBackground is non-null. The local val allows the smart cast inside
        // the if.
        if (match.goalIsVisible) {
            val goalColorBackground = match.goalColorBackground
            val goalModifier = GlanceModifier
                .width(LayoutSizes.goalWidth)
                .fillMaxHeight()
                .padding(vertical = 8.dp)

            MatchRowColumn(
                modifier = if (goalColorBackground != null) {
                    goalModifier.background(Color(goalColorBackground))
                } else {
                    goalModifier
                },
                horizontalAlignment = Alignment.CenterHorizontally,
                topContent = {
                    MatchRowGoalHome(modifier = it, match = match, theme = theme)
                },
                bottomContent = {
                    MatchRowGoalAway(modifier = it, match = match, theme = theme)
                },
            )
        }

        MatchRowColumn(
            modifier = GlanceModifier
                .defaultWeight()
                .fillMaxHeight()
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            topContent = { contentModifier ->
                MatchTeamNameAndRedCards(modifier = contentModifier, match = match, isHome = true)
            },
            bottomContent = { contentModifier ->
                MatchTeamNameAndRedCards(modifier = contentModifier, match = match, isHome = false)
            },
        )
    }
}

/**
 * Both slots get the same defaultWeight modifier, so the column's height is split evenly: the top
 * half holds the home side and the bottom half the away side.
 */
@Composable
private fun MatchRowColumn(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Horizontal.Start,
    topContent: @Composable (GlanceModifier) -> Unit,
    bottomContent: @Composable (GlanceModifier) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        val weightModifier = GlanceModifier.defaultWeight()
        topContent(weightModifier)
        bottomContent(weightModifier)
    }
}

/**
 * Stacks up to three full-size Boxes in one parent, aligned top, center and bottom. The optional
 * top and bottom texts therefore overlay the central status text without moving it. When
 * statusColorText is set, it replaces both the primary and the secondary theme text colors.
 */
@Composable
private fun MatchStatus(
    modifier: GlanceModifier = GlanceModifier,
    match: TeamWidgetUiMatch,
) {
    val theme = localTeamWidgetUi.current.theme

    val statusColorBackground = match.statusColorBackground
    val colorText = match.statusColorText ?: theme.colorCellText
    val colorTextSecondary = match.statusColorText ?: theme.colorCellTextSecondary
    val statusIsTime = match.statusIsTime
    val statusText = match.statusText
    val topText = match.statusTopText
    val bottomText = match.statusBottomText

    // The Box gets a background only when statusColorBackground is non-null.
    Box(
        modifier = if (statusColorBackground == null) {
            modifier
        } else {
            modifier.background(Color(statusColorBackground))
        }
    ) {
        val fillModifier = GlanceModifier.fillMaxSize()

        if (topText != null) {
            Box(
                modifier = fillModifier,
                contentAlignment = Alignment.TopCenter
            ) {
                MatchStatusTop(topText = topText, colorTextSecondary = colorTextSecondary)
            }
        }

        Box(
            modifier = fillModifier,
            contentAlignment = Alignment.Center
        ) {
            MatchStatusText(statusText, colorText, statusIsTime)
        }

        if (bottomText != null) {
            Box(
                modifier = fillModifier,
                contentAlignment = Alignment.BottomCenter
            ) {
                MatchStatusBottom(bottomText, colorTextSecondary)
            }
        }
    }
}

/**
 * Picks the home or away fields by isHome. Each val is assigned exactly once in each branch, which
 * the compiler checks before the Row uses them.
 */
@Composable
private fun MatchTeamNameAndRedCards(
    modifier: GlanceModifier = GlanceModifier,
    match: TeamWidgetUiMatch,
    isHome: Boolean
) {
    val theme = localTeamWidgetUi.current.theme

    val teamName: String
    val teamIsWinner: Boolean
    val teamIsEliminated: Boolean
    val teamRedCardCount: Int
    val teamFlag: Bitmap

    if (isHome) {
        teamName = match.teamHomeName
        teamIsWinner = match.teamHomeIsWinner
        teamIsEliminated = match.teamHomeIsEliminated
        teamRedCardCount = match.teamHomeRedCardCount
        teamFlag = match.teamHomeFlag
    } else {
        teamName = match.teamAwayName
        teamIsWinner = match.teamAwayIsWinner
        teamIsEliminated = match.teamAwayIsEliminated
        teamRedCardCount = match.teamAwayRedCardCount
        teamFlag = match.teamAwayFlag
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Vertical.CenterVertically
    ) {
        Image(
            provider = ImageProvider(teamFlag),
            contentDescription = "Team logo",
            modifier = GlanceModifier.size(16.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = GlanceModifier.size(8.dp))

        // The name takes all space left between the flag and the red cards. Its font weight
        // depends on teamIsWinner, and a line-through is applied according to teamIsEliminated.
        Text(
            text = teamName,
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(
                color = TextColor(theme.colorCellText),
                fontSize = FontSizes.textPrimarySize,
                fontWeight = FontWeightMedium(teamIsWinner),
                textDecoration = TextDecorationLineThrough(teamIsEliminated)
            )
        )

        // Draws one box per red card. A count of 0 or below draws nothing, so no padding is added.
        // A count of 2 draws two boxes side by side after a 5dp start inset.
        if (teamRedCardCount > 0) {
            Row(modifier = GlanceModifier.padding(start = 5.dp, top = 5.dp)) {
                repeat(teamRedCardCount) {
                    MatchTeamRedCard()
                }
            }
        }
    }
}

/**
 * An empty Box whose width, height and color all come from resources.
 */
@Composable
private fun MatchTeamRedCard(
    modifier: GlanceModifier = GlanceModifier
) {
    return Box(
        modifier = modifier
            .width(R.dimen.red_card_width)
            .height(R.dimen.red_card_height)
            .background(R.color.red_card)
    ) {}
}

/**
 * Builds the match section in three cases. With no matches, it shows the no-matches message and a
 * divider. With one match, it shows that match, a divider and "show all". With both matches, it
 * shows previous, a divider, then upcoming, and adds "show all" only when the widget is at least
 * widgetLargeMinimumHeight tall.
 */
@Composable
private fun MatchesAndShowAll() {
    val ui = localTeamWidgetUi.current
    val displayMatchPrevious = ui.matchPrevious
    val displayMatchUpcoming = ui.matchUpcoming
    // "Show all" is hidden when both matches are shown and the widget is lower than the large size
    val displayShowAll = !(displayMatchPrevious != null &&
            displayMatchUpcoming != null &&
            LayoutSizes.widgetLargeMinimumHeight > LocalSize.current.height)
    val actions = localTeamWidgetActions.current

    // This branch covers the case where both matches are null. displayShowAll is then true, so the
    // "show all" cell still follows the divider.
    if (displayMatchPrevious == null && displayMatchUpcoming == null) {
        CellMessage(messageResId = R.string.team_widget_no_matches)
        Divider()
    } else {
        if (displayMatchPrevious != null) {
            Match(
                match = displayMatchPrevious,
                intent = actions.matchPreviousIntent
            )
            Divider()
        }

        if (displayMatchUpcoming != null) {
            Match(
                match = displayMatchUpcoming,
                intent = actions.matchUpcomingIntent
            )

            // The divider after the upcoming match is drawn only when "show all" follows it, so
            // the list never ends with a trailing divider. Example: both matches on a short widget
            // gives previous, divider, upcoming, with nothing below.
            if (displayShowAll) {
                Divider()
            }
        }
    }

    if (displayShowAll) {
        CellShowAll()
    }
}

/**
 * Public entry point, run inside the composition locals. It stacks the header, a margin, the body
 * and a margin on the cell background color.
 */
@Composable
fun TeamWidgetContent() {
    val ui = localTeamWidgetUi.current
    val theme = ui.theme

    Column(
        modifier = GlanceModifier
            .background(Color(theme.colorCellBackground))
    ) {
        Header()

        // A zero width makes this spacer add only vertical space of LayoutSizes.marginSize, and
        // the same modifier is reused for both margins.
        val marginModifier = GlanceModifier
            .width(0.dp)
            .height(LayoutSizes.marginSize)

        Spacer(marginModifier)

        // When ui.isEmpty is true, only the empty message appears, and both the match rows and the
        // "show all" cell are skipped.
        if (ui.isEmpty) {
            CellMessage(messageResId = R.string.team_widget_empty)
        } else {
            MatchesAndShowAll()
        }

        Spacer(marginModifier)
    }
}
