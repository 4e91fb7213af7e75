/*
 * Collects Compose helpers for showing matches and teams, along with small unrelated utilities for
 * serialization descriptors, arrays, hashing, query columns and buffers. Team display runs from
 * TeamRowById or TeamRowForTeam into TeamRow, which switches between TeamRowContent and
 * TeamRowPlaceholder depending on whether the LoadState is Loaded. TeamColumn and
 * TeamColumnForTeam work the same way for the vertical layout. There, a shared
 * Transition<TeamColumnState> drives a 0..1 alpha in both TeamColumnContent and
 * TeamColumnPlaceholder. StatBar and DualStatBars draw proportional bars behind their content, and
 * DualStatBars lays ShareLabel percentages over its segments using the same weights.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Nullable holders for lazily built vector icons; whistleIcon fills whistleIconCache on its first
 * read and returns that instance afterwards.
 */
var firstIconCache: ImageVector? = null
var secondIconCache: ImageVector? = null
var whistleIconCache: ImageVector? = null

/**
 * Builds a compact match row style through matchRowStyle with fixed 24 and 16 font sizes. It shows
 * a header and a date label (TomorrowAndFurther) but never a time label or status; only score
 * visibility and vertical alignment are left to the caller.
 */
@Composable
fun upcomingMatchRowStyle(
    showScores: Boolean = true,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
): MatchRowStyle {
    // The theme palette is read once so every color and text style below comes from the same
    // palette.
    val palette = AppTheme.colors.palette
    return matchRowStyle(
        primaryColor = palette.textPrimary,
        secondaryColor = palette.textPrimary,
        tertiaryColor = palette.textSecondary,
        accentColor = palette.textSecondary.copy(alpha = 0.3f),
        titleStyle = AppTypography.headline.copy(color = palette.textPrimary, fontSize = fixedSp(24f)),
        subtitleStyle = AppTypography.body.copy(color = palette.textSecondary, fontSize = fixedSp(16f)),
        showHeader = true,
        dateDisplayMode = DateDisplayMode.TomorrowAndFurther,
        showDateLabel = true,
        showTimeLabel = false,
        showScores = showScores,
        showStatus = false,
        verticalAlignment = verticalAlignment,
        compact = true
    )
}

/**
 * Suspends until store.data emits its first value, then converts that single value with
 * snapshotOf; later emissions are not observed.
 */
suspend fun readSnapshot(store: SettingsStore): Serializable = snapshotOf(store.data.first())

/**
 * Returns one MutableState kept across recompositions whose value is overwritten with the latest
 * argument on every recomposition, so lambdas that read state.value later see the newest value.
 */
@Composable
fun <T> rememberUpdatedMutableState(value: T): MutableState<T> {
    val state = remember { structuralMutableStateOf(value) }
    // Assigning on each recomposition is cheap because of the structural policy: writing a value
    // equal to the current one does not invalidate readers.
    state.value = value
    return state
}

/** Copies [array] without the key/value pair that starts at [keyIndex]. */
fun removeEntryAtIndex(array: Array<Any?>, keyIndex: Int): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(array.size - 2)
    // The first copy keeps everything before the pair; the second shifts the tail after the pair
    // two slots left.
    array.copyInto(newArray, endIndex = keyIndex)
    array.copyInto(newArray, keyIndex, keyIndex + 2, array.size)
    return newArray
}

@Composable
fun matchRowStyle(
    outlineColor: Color = AppTheme.colors.palette.outline,
    containerColor: Color = AppTheme.colors.container,
    primaryColor: Color = AppTheme.colors.onSurface,
    secondaryColor: Color = AppTheme.colors.onSurface,
    tertiaryColor: Color = AppTheme.colors.onSurfaceMuted,
    accentColor: Color = AppTheme.colors.container,
    titleStyle: androidx.compose.ui.text.TextStyle = AppTypography.headline,
    subtitleStyle: androidx.compose.ui.text.TextStyle = AppTypography.body,
    showHeader: Boolean = false,
    dateDisplayMode: DateDisplayMode = DateDisplayMode.AlwaysExceptLive,
    showDateLabel: Boolean = true,
    showTimeLabel: Boolean = true,
    showScores: Boolean = true,
    showStatus: Boolean = true,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    compact: Boolean = false
): MatchRowStyle {
    // MatchRowStyle takes positional arguments in a different order from this function's
    // parameters (outline, container, tertiary and accent come after showStatus). The final false
    // is fixed here and is not exposed to callers, so keep the order in step with the constructor.
    return MatchRowStyle(
        primaryColor, secondaryColor, titleStyle, subtitleStyle, showHeader, dateDisplayMode, showDateLabel,
        showTimeLabel, showScores, showStatus, outlineColor, containerColor, tertiaryColor, accentColor,
        verticalAlignment, compact, false
    )
}

/**
 * Builds a card style purely from the current theme; only the date display mode can be chosen, and
 * it defaults to Never.
 */
@Composable
fun matchCardStyle(dateDisplayMode: DateDisplayMode = DateDisplayMode.Never): MatchCardStyle {
    val colors = AppTheme.colors
    val titleStyle = AppTypography.label.copy(color = colors.onSurface)
    val bodyStyle = AppTypography.body.copy(color = colors.onSurfaceMuted)
    // Positional arguments: colors.surface is passed in two slots, and Color.Unspecified fills one
    // slot. Match this order to MatchCardStyle's constructor when changing it.
    return MatchCardStyle(
        colors.onSurface, colors.palette.divider, titleStyle, bodyStyle, dateDisplayMode, colors.surface,
        colors.palette.outline, colors.surface, Color.Unspecified, colors.palette.highlight, colors.container
    )
}

/** Round badge of [badgeSize]; without a background color only inner padding is applied. */
fun Modifier.teamBadge(badgeSize: Dp, backgroundColor: Color): Modifier {
    // Without a background color, only 10% inner padding is applied. For example, a 40dp badge
    // gets 4dp padding and nothing is clipped.
    if (backgroundColor == Color.Unspecified) {
        return size(badgeSize).padding(badgeSize * 0.1f)
    }
    // With a color, the circle is filled and clipped, and the inner padding grows to 15% (6dp for
    // a 40dp badge) so the image sits inside the filled disc.
    return size(badgeSize).background(backgroundColor, CircleShape).clip(CircleShape).padding(badgeSize * 0.15f)
}

/**
 * Maps integer overflow codes 1 to 5 to their names. Any other value, including 0 and negatives,
 * yields "Invalid".
 */
fun textOverflowName(value: Int): String {
    if (value == 1) {
        return "Clip"
    }
    if (value == 2) {
        return "Ellipsis"
    }
    if (value == 5) {
        return "MiddleEllipsis"
    }
    if (value == 3) {
        return "Visible"
    }
    if (value == 4) {
        return "StartEllipsis"
    }
    return "Invalid"
}

/**
 * Standard zigzag decoding: even inputs map to non-negative numbers and odd inputs to negative
 * ones. For example, 4 gives 2 and 3 gives (1 xor -1) = -2.
 */
fun decodeZigZag(value: Int): Int = (value ushr 1) xor -(value and 1)

/**
 * Creates a primitive descriptor only if serialName is not blank and is not already used by a
 * built-in serializer. Both checks run before the descriptor is constructed.
 */
fun primitiveDescriptor(serialName: String, kind: PrimitiveKind): PrimitiveDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // This is a linear scan over every built-in serializer; the first exact name match throws
    // IllegalArgumentException naming the clashing serializer's class.
    for (serializer in builtinSerializers.values) {
        if (serialName == serializer.descriptor.serialName) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exists " + serializer::class.simpleName +
                    ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                    .trimIndent()
            )
        }
    }
    return PrimitiveDescriptor(serialName, kind)
}

/**
 * Draws one percentage label with a direction icon underneath, stacked in a column as tall as its
 * parent.
 */
@Composable
fun ShareLabel(percent: Int, isLeading: Boolean, color: Color, modifier: Modifier) {
    // Offscreen compositing renders the column into its own layer before it is drawn onto the bar.
    Column(
        modifier = modifier
            .fillMaxHeight(1f)
            .wrapContentWidth()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacer takes 66% of the height, which pushes the text and icon into the lower part
        // of the segment.
        Spacer(Modifier.fillMaxHeight(0.66f))
        Text(percentLabel(percent), color = color, maxLines = 1)
        // The icon is chosen by isLeading and tinted with the same color as the text; its content
        // description is empty.
        Icon(if (isLeading) leadingShareIcon else trailingShareIcon, "", tint = color)
    }
}

/** Two stacked comparisons rendered as four weighted segments with their percentages. */
@Composable
fun DualStatBars(
    weights: List<Number>,
    firstValues: List<Number>,
    secondValues: List<Number>,
    firstBarColor: Color,
    firstTextColor: Color,
    secondBarColor: Color,
    secondTextColor: Color,
    backgroundColor: Color,
    dividerColor: Color,
    modifier: Modifier,
    border: BorderStroke = BorderStroke(4.dp, AppTheme.colors.container),
    shape: Shape = RoundedCornerShape(border.width * 2f),
    spacing: Dp = 1.dp
) {
    // Turns the two value pairs into four shares in the order first-share, first-other,
    // second-other, second-share, so the second pair is mirrored. Index 0 of both lists feeds the
    // first pair and index 1 the second. A zero total falls back to 0.5 for both shares instead of
    // dividing by zero. Example: firstValues [3, 2] and secondValues [1, 2] give [0.75, 0.25, 0.5,
    // 0.5].
    val ratios = remember(firstValues, secondValues) {
        val firstTotal = firstValues[0].toInt() + secondValues[0].toInt()
        // This starts at 0.5 so the zero-total branch below only needs to set secondShare.
        var secondOther = 0.5f
        val firstShare: Float
        val firstOther: Float
        if (firstTotal == 0) {
            firstShare = 0.5f
            firstOther = 0.5f
        } else {
            firstShare = firstValues[0].toFloat() / firstTotal
            firstOther = 1f - firstShare
        }
        val secondTotal = firstValues[1].toInt() + secondValues[1].toInt()
        val secondShare: Float
        if (secondTotal == 0) {
            secondShare = 0.5f
        } else {
            secondShare = firstValues[1].toFloat() / secondTotal
            secondOther = 1f - secondShare
        }
        listOf(firstShare, firstOther, secondOther, secondShare)
    }
    // Each width scales a share by the weight of its pair. For example, weights [1, 1] with the
    // shares above give [0.75, 0.25, 0.5, 0.5]. The floor of 0.1 keeps every width positive, which
    // Modifier.weight in the Row below requires, and it keeps a zero share visible as a thin
    // segment.
    val widths = remember(ratios) {
        listOf(
            (weights[0].toFloat() * ratios[0]).coerceAtLeast(0.1f),
            (weights[0].toFloat() * ratios[1]).coerceAtLeast(0.1f),
            (weights[1].toFloat() * ratios[2]).coerceAtLeast(0.1f),
            (weights[1].toFloat() * ratios[3]).coerceAtLeast(0.1f)
        )
    }
    // The drawing lambda is remembered so the same instance is reused until the colors or widths
    // change.
    val drawSegments: DrawScope.() -> Unit = remember(firstBarColor, widths, secondBarColor) {
        {
            val gap = spacing.toPx()
            val total = widths.sum()
            // Space for the segments after removing one gap between each neighboring pair. For
            // example, 203px wide with a 1px gap leaves 200px, split 75/25/50/50 for the widths
            // above.
            val available = size.width - gap * (widths.size - 1)
            var x = 0f
            widths.forEachIndexed { index, width ->
                val segmentWidth = available * width / total
                // The first two segments belong to the first comparison and the last two to the
                // second, matching the mirrored order of ratios.
                drawRect(if (index < 2) firstBarColor else secondBarColor, Offset(x, 0f), Size(segmentWidth, size.height))
                x += segmentWidth
                // Dividers go only between segments, so the last segment ends at the right edge.
                if (index < widths.size - 1) {
                    drawRect(dividerColor, Offset(x, 0f), Size(gap, size.height))
                    x += gap
                }
            }
        }
    }
    // The Row uses the same widths as weights and the same spacing as the drawn gaps, so each
    // ShareLabel lines up with its painted segment.
    Row(
        modifier = modifier
            .border(border, shape)
            .clip(shape)
            .padding(border.width)
            .drawBehind(drawSegments)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        // Percentages are rounded separately, so a pair can add up to 99 or 101. For example,
        // shares of 0.335 and 0.665 round to 34 and 67.
        ShareLabel((ratios[0] * 100f).roundToInt(), true, firstTextColor, Modifier.weight(widths[0], true))
        ShareLabel((ratios[1] * 100f).roundToInt(), false, firstTextColor, Modifier.weight(widths[1], true))
        ShareLabel((ratios[2] * 100f).roundToInt(), true, secondTextColor, Modifier.weight(widths[2], true))
        ShareLabel((ratios[3] * 100f).roundToInt(), false, secondTextColor, Modifier.weight(widths[3], true))
    }
}

/**
 * A single horizontal bar split in proportion to values[0] and values[1], with a divider strip
 * between the two parts.
 */
@Composable
fun StatBar(
    values: List<Number>,
    firstColor: Color,
    secondColor: Color,
    backgroundColor: Color,
    dividerColor: Color,
    modifier: Modifier,
    border: BorderStroke = BorderStroke(4.dp, AppTheme.colors.accent.copy(alpha = 0.1f)),
    shape: Shape = RoundedCornerShape(border.width * 2f),
    spacing: Dp = 1.dp
) {
    // The remember keys are values and the two fill colors; the lambda reads size and spacing at
    // draw time.
    val drawBar: DrawScope.() -> Unit = remember(values, firstColor, secondColor) {
        {
            val first = values[0].toFloat()
            val total = first + values[1].toFloat()
            // A zero total splits the bar evenly. Example: values [3, 1] give fraction 0.75, so a
            // 101px bar with a 1px gap gets a 75px first part, a divider at 75..76 and a 25px
            // second part.
            val fraction = if (total == 0f) 0.5f else first / total
            val gap = spacing.toPx()
            val firstWidth = (size.width - gap) * fraction
            drawRect(firstColor, Offset.Zero, Size(firstWidth, size.height))
            drawRect(dividerColor, Offset(firstWidth, 0f), Size(gap, size.height))
            drawRect(secondColor, Offset(firstWidth + gap, 0f), Size(size.width - firstWidth - gap, size.height))
        }
    }
    // The border is drawn first, then the clip and padding by border.width, so the bar fills only
    // the area inside the border.
    Box(
        modifier
            .border(border, shape)
            .clip(shape)
            .padding(border.width)
            .drawBehind(drawBar)
            .background(backgroundColor)
    )
}

/**
 * Returns a holder wrapping null.
 */
fun emptyHolder(): ValueHolder = ValueHolder(null)

/**
 * Resolves a team id to a LoadState through rememberTeamState and delegates to TeamRow, which
 * shows a placeholder until the state is Loaded.
 */
@Composable
fun TeamRowById(
    teamId: Long,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    minHeight: Dp = 48.dp,
    style: TeamRowStyle = teamRowStyle(),
    onTeamClick: (LoadState) -> Unit,
    trailingContent: @Composable () -> Unit = {}
) {
    TeamRow(rememberTeamState(teamId), modifier, contentPadding, minHeight, style, onTeamClick, trailingContent)
}

@Composable
fun TeamRow(
    state: LoadState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    minHeight: Dp = 48.dp,
    style: TeamRowStyle = teamRowStyle(),
    onTeamClick: (LoadState) -> Unit,
    trailingContent: @Composable () -> Unit = {}
) {
    // AnimatedContent animates between the placeholder and loaded content, and animateContentSize
    // smooths the height change between them.
    AnimatedContent(targetState = state, modifier = modifier.animateContentSize()) { target ->
        if (target is Loaded) {
            // A Loaded value is cast to Team, so a Loaded holding anything else throws
            // ClassCastException here. The click handler receives the outer state rather than
            // target.
            TeamRowContent(
                target.value as Team,
                Modifier.clickable { onTeamClick(state) },
                contentPadding,
                minHeight,
                style,
                trailingContent
            )
        } else {
            TeamRowPlaceholder(contentPadding, minHeight)
        }
    }
}

/**
 * Wraps an already available team in Loaded, so the row goes straight to its content without a
 * placeholder.
 */
@Composable
fun TeamRowForTeam(
    team: Team,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    minHeight: Dp = 48.dp,
    style: TeamRowStyle = teamRowStyle(),
    onTeamClick: (LoadState) -> Unit,
    trailingContent: @Composable () -> Unit = {}
) {
    TeamRow(Loaded(team), modifier, contentPadding, minHeight, style, onTeamClick, trailingContent)
}

/**
 * The default transition is created with updateTransition at the Expanded state, so without a
 * caller-supplied transition the name stays fully visible.
 */
@Composable
fun TeamColumn(
    state: LoadState,
    modifier: Modifier = Modifier,
    style: TeamColumnStyle,
    transition: Transition<TeamColumnState> = updateTransition(TeamColumnState.Expanded, label = "team_column"),
    onTeamClick: (LoadState) -> Unit
) {
    if (state is Loaded) {
        val team = state.value as Team
        // Clicking is enabled only when onTeamClick is not the shared noOpTeamClick value. A
        // different empty lambda still counts as clickable.
        val clickable = onTeamClick != noOpTeamClick
        TeamColumnContent(team, modifier.clickable(enabled = clickable) { onTeamClick(state) }, style, transition)
    } else {
        TeamColumnPlaceholder(style, modifier, transition)
    }
}

@Composable
fun TeamColumnForTeam(
    team: Team,
    style: TeamColumnStyle,
    transition: Transition<TeamColumnState> = updateTransition(TeamColumnState.Expanded, label = "team_column")
) {
    // Passes noOpTeamClick, so columns built from a plain Team are never clickable.
    TeamColumn(Loaded(team), Modifier, style, transition, noOpTeamClick)
}

@Composable
fun TeamColumnContent(team: Team, modifier: Modifier, style: TeamColumnStyle, transition: Transition<TeamColumnState>) {
    // Animates from 0 when Collapsed to 1 when Expanded using a linear tween. Only the name text
    // below reads it; the badge always stays opaque.
    val visibility = transition.animateFloat(transitionSpec = { tween(easing = LinearEasing) }) { state ->
        when (state) {
            TeamColumnState.Collapsed -> 0f
            TeamColumnState.Expanded -> 1f
        }
    }
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = style.horizontalAlignment) {
        val badgeUrl = TeamImageUrls.badge(team.id)
        val placeholder = rememberTeamPlaceholder(team)
        val fallbackUrl = if (team.isNational) TeamImageUrls.regionFlag(team.region.id) else TeamImageUrls.logo(team.id)
        val fallbackPlaceholder = rememberTeamPlaceholder(team)
        val fallbackError = rememberTeamPlaceholder(team)
        // Tries the badge URL first. The nested painter, passed in the error position, loads the
        // region flag for national teams or the team logo otherwise, and every stage shows the
        // team placeholder while loading or when it fails.
        val painter = rememberAsyncImagePainter(
            badgeUrl,
            placeholder,
            rememberAsyncImagePainter(fallbackUrl, fallbackPlaceholder, fallbackError, contentScale = ContentScale.FillBounds),
            contentScale = ContentScale.FillBounds
        )
        // The style's badge background decides, through teamBadge, whether the badge is a filled
        // circle or just padded.
        Image(painter, "Team badge", Modifier.teamBadge(style.badgeSize, style.badgeBackground))
        if (style.showName) {
            Spacer(Modifier.size(8.dp))
            val resources = LocalContext.current.resources
            val name = teamDisplayName(team, resources, rememberSetting(teamNameSetting))
            // Alpha is applied in a graphics layer, so fading the name does not trigger
            // recomposition or relayout. The name wraps to at most two lines and is ellipsized.
            Text(
                name,
                Modifier.graphicsLayer { alpha = visibility.value },
                color = style.nameColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style.nameStyle
            )
        }
    }
}

@Composable
fun TeamColumnPlaceholder(style: TeamColumnStyle, modifier: Modifier, transition: Transition<TeamColumnState>) {
    // Uses the same Collapsed-to-0, Expanded-to-1 mapping as TeamColumnContent so the placeholder
    // and content fade the same way.
    val visibility = transition.animateFloat(transitionSpec = { tween(easing = LinearEasing) }) { state ->
        when (state) {
            TeamColumnState.Collapsed -> 0f
            TeamColumnState.Expanded -> 1f
        }
    }
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = style.horizontalAlignment) {
        // The shimmering circle has the real badge size and fades with the transition, so swapping
        // in the loaded badge keeps the layout in place.
        Spacer(
            Modifier
                .size(style.badgeSize)
                .shimmerPlaceholder(true, style.placeholderColor, CircleShape)
                .graphicsLayer { alpha = visibility.value }
        )
        if (style.showName) {
            // Placeholder line as tall as the name text, with a random width.
            Spacer(
                Modifier
                    .padding(top = 8.dp)
                    .height(textUnitToDp(style.nameStyle.fontSize.value.sp))
                    .width((200..400).random().dp)
                    .shimmerPlaceholder(true, style.placeholderColor)
            )
        }
    }
}

/**
 * Lays out badge, name, a subtitle chosen by style.subtitle, and caller-supplied trailing content
 * in one row at least minHeight tall.
 */
@Composable
fun TeamRowContent(
    team: Team,
    modifier: Modifier,
    contentPadding: PaddingValues,
    minHeight: Dp,
    style: TeamRowStyle,
    trailingContent: @Composable () -> Unit
) {
    Row(
        modifier.padding(contentPadding).defaultMinSize(minHeight = minHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val isNational = team.isNational
        val gender = team.gender
        val region = team.region
        // The row tries the team logo first, which is the reverse of TeamColumnContent. On error
        // it falls back to the region flag for national teams or the badge otherwise.
        val logoUrl = TeamImageUrls.logo(team.id)
        val placeholder = rememberTeamPlaceholder(team)
        val fallbackUrl = if (isNational) TeamImageUrls.regionFlag(region.id) else TeamImageUrls.badge(team.id)
        val fallbackPlaceholder = rememberTeamPlaceholder(team)
        val fallbackError = rememberTeamPlaceholder(team)
        val painter = rememberAsyncImagePainter(
            logoUrl,
            placeholder,
            rememberAsyncImagePainter(fallbackUrl, fallbackPlaceholder, fallbackError, contentScale = ContentScale.FillBounds),
            contentScale = ContentScale.FillBounds
        )
        // Color.Unspecified always gives the row badge plain 10% padding with no filled circle,
        // whatever the style says.
        Image(painter, "Team badge", Modifier.teamBadge(style.badgeSize, Color.Unspecified))
        Spacer(Modifier.width(8.dp))
        // The text column takes the remaining width, so trailingContent keeps its own size and a
        // long name is ellipsized instead.
        Column(Modifier.weight(1f, true)) {
            val resources = LocalContext.current.resources
            val name = teamDisplayName(team, resources, rememberSetting(teamNameSetting))
            Text(
                name,
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.nameStyle
            )
            // Each subtitle variant renders differently, and a variant with nothing to show emits
            // no Text at all, so the row can shrink to the name alone.
            when (val subtitle = style.subtitle) {
                GenderOrRegionSubtitle -> {
                    // A null gender produces no gender text; each of the three genders maps to its
                    // own string resource.
                    val genderText = when (gender) {
                        null -> null
                        TeamGender.Male -> stringResource(2131821598)
                        TeamGender.Female -> stringResource(2131822113)
                        TeamGender.Mixed -> stringResource(2131821604)
                    }
                    // National teams show only the gender. Others show the region name followed by
                    // ", " and the gender when one is known, or the region alone.
                    val text = if (isNational) genderText else region.name + (genderText?.let { ", $it" } ?: "")
                    if (text != null) {
                        Text(text, style = style.subtitleStyle)
                    }
                }
                RegionFlagSubtitle -> {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The same vector painter serves as placeholder, error and fallback, so
                        // the flag slot always shows the placeholder icon unless the flag image
                        // loads.
                        val flagPainter = rememberVectorPainter(regionFlagPlaceholderIcon)
                        Image(
                            rememberAsyncImagePainter(
                                TeamImageUrls.regionFlag(region.id),
                                flagPainter,
                                flagPainter,
                                flagPainter,
                                contentScale = ContentScale.FillBounds
                            ),
                            "Region flag",
                            Modifier.padding(end = 4.dp).size(16.dp).padding(1.dp)
                        )
                        Text(region.name, style = style.subtitleStyle)
                    }
                }
                RegionAndGenderSubtitle -> {
                    val genderText = when (gender) {
                        null -> null
                        TeamGender.Male -> stringResource(2131821598)
                        TeamGender.Female -> stringResource(2131822113)
                        TeamGender.Mixed -> stringResource(2131821604)
                    }
                    // Unlike GenderOrRegionSubtitle, this case always shows the region name, even
                    // for national teams.
                    Text(region.name + (genderText?.let { ", $it" } ?: ""), style = style.subtitleStyle)
                }
                GenderSubtitle -> {
                    val genderText = when (gender) {
                        null -> null
                        TeamGender.Male -> stringResource(2131821598)
                        TeamGender.Female -> stringResource(2131822113)
                        TeamGender.Mixed -> stringResource(2131821604)
                    }
                    if (genderText != null) {
                        Text(genderText, style = style.subtitleStyle)
                    }
                }
                DateSubtitle -> {
                    // Nothing is shown when the team has no date; otherwise the formatted millis
                    // fill a string resource.
                    val millis = team.date?.millis
                    if (millis != null) {
                        Text(stringResource(2131822137, formatDate(millis)), style = style.subtitleStyle)
                    }
                }
                is FormSubtitle -> {
                    val results = subtitle.results
                    if (results != null) {
                        val count = results.size
                        if (count > 0) {
                            // The spacing is converted to pixels once in composition so the
                            // drawing lambda and the Canvas size use the same 8dp step.
                            val spacingPx = with(LocalDensity.current) { 8.dp.toPx() }
                            val palette = AppTheme.colors.palette
                            // Only the number of results affects the drawing. Every dot is drawn
                            // in palette.textSecondary, centered vertically, with its center at
                            // index times 14dp plus 3dp.
                            val drawResults: DrawScope.() -> Unit = remember(spacingPx, results, palette) {
                                {
                                    val diameter = 6.dp.toPx()
                                    results.forEachIndexed { index, _ ->
                                        drawCircle(
                                            palette.textSecondary,
                                            radius = diameter / 2f,
                                            center = Offset(index * (diameter + spacingPx) + diameter / 2f, size.height / 2f)
                                        )
                                    }
                                }
                            }
                            // One 6dp dot per result, 8dp apart.
                            Canvas(
                                Modifier.padding(start = 1.dp).size(((count - 1) * 8f + count * 6f).dp, 6.dp),
                                drawResults
                            )
                        }
                    }
                }
                NoSubtitle -> {}
            }
        }
        // Trailing content is placed after the weighted column, so it always sits at the row's
        // end.
        trailingContent()
    }
}

/**
 * Mimics TeamRowContent's geometry (40dp circle, 8dp gap, two text lines) so loading and loaded
 * rows have roughly the same size.
 */
@Composable
fun TeamRowPlaceholder(contentPadding: PaddingValues, minHeight: Dp) {
    Row(
        Modifier.fillMaxWidth(1f).padding(contentPadding).defaultMinSize(minHeight = minHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(40.dp).shimmerPlaceholder(true, AppTheme.colors.container, CircleShape))
        Spacer(Modifier.width(8.dp))
        Column(Modifier) {
            // The two lines get widths drawn at random from 100..200 dp and 80..150 dp, so stacked
            // placeholders do not all look the same.
            Spacer(
                Modifier.height(16.dp).width((100..200).random().dp)
                    .shimmerPlaceholder(true, AppTheme.colors.container)
            )
            Spacer(Modifier.height(6.dp))
            Spacer(
                Modifier.height(14.dp).width((80..150).random().dp)
                    .shimmerPlaceholder(true, AppTheme.colors.container)
            )
        }
    }
}

/**
 * Builds a dot-separated key from config.n, format.a() and the formatted timestamp. The config's
 * m0 value and then the index are appended only when m0 is non-empty; with an empty m0 the index
 * is ignored.
 */
fun adCacheKey(config: ads_mobile_sdk.z1?, format: ads_mobile_sdk.km0, timestamp: Long, index: Int?): String {
    if (config == null) {
        return ""
    }
    val suffix = config.m0
    var key = config.n + "." + format.a() + "." + formatTimestamp(timestamp)
    if (suffix.length > 0) {
        key = "$key.$suffix"
        if (index != null) {
            return "$key.$index"
        }
    }
    return key
}

/** First four bytes of SHA-1(0x00000010 || first || second), prefixed with a zero byte. */
@Throws(NoSuchAlgorithmException::class)
fun computeKeyId(first: ByteArray, second: ByteArray): ByteArray? {
    // The order of the updates is part of the result: the fixed four-byte prefix, then first, then
    // second. Swapping first and second gives a different digest and a different key id.
    val digest = MessageDigest.getInstance("SHA-1")
    digest.update(byteArrayOf(0, 0, 0, 16))
    digest.update(first)
    digest.update(second)
    val hash = digest.digest()
    if (hash.size < 4) {
        return null
    }
    // Builds a five-byte result: a leading zero byte, then the digest's first four bytes.
    return byteArrayOf(0, hash[0], hash[1], hash[2], hash[3])
}

/**
 * Fails with IllegalArgumentException on a blank name, runs builderAction on a fresh builder, and
 * takes the element count from the names the action added.
 */
fun buildClassDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: (ClassDescriptorBuilder) -> Unit
): BuiltDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val builder = ClassDescriptorBuilder(serialName)
    builderAction(builder)
    return BuiltDescriptor(serialName, StructureKind.CLASS, builder.elementNames.size, typeParameters.toList(), builder)
}

/**
 * Same as buildClassDescriptor for any kind except StructureKind.CLASS, which is rejected so class
 * descriptors always go through the class builder.
 */
fun buildDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: (ClassDescriptorBuilder) -> Unit
): BuiltDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val descriptorBuilder = ClassDescriptorBuilder(serialName)
    builder(descriptorBuilder)
    return BuiltDescriptor(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
}

/**
 * No builder action runs, so the element count comes from an untouched builder. The same
 * blank-name and CLASS checks apply.
 */
fun buildEmptyDescriptor(serialName: String, kind: SerialKind, vararg typeParameters: SerialDescriptor): BuiltDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val descriptorBuilder = ClassDescriptorBuilder(serialName)
    return BuiltDescriptor(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
}

/** Index of the column [name], also accepting a backtick-quoted column name; -1 if absent. */
fun columnIndexOf(statement: QueryStatement, name: String): Int {
    // An exact match is searched first. Only when that fails is the name wrapped in backticks and
    // searched again, so "id" also finds a column named "`id`", and an exact match always wins.
    val columnCount = statement.getColumnCount()
    for (index in 0 until columnCount) {
        if (name == statement.getColumnName(index)) {
            return index
        }
    }
    val quotedName = "`$name`"
    val quotedColumnCount = statement.getColumnCount()
    for (index in 0 until quotedColumnCount) {
        if (quotedName == statement.getColumnName(index)) {
            return index
        }
    }
    return -1
}

/**
 * Decodes byteCount bytes from the buffer as UTF-8 and consumes them. A zero count returns without
 * touching the head segment.
 */
fun readUtf8(buffer: SegmentBuffer, byteCount: Long): String {
    if (byteCount == 0L) {
        return ""
    }
    val head = buffer.head ?: error("Unreacheable")
    // Fast path: when the head segment holds all the bytes, it decodes in place between pos and
    // pos + byteCount and then skips them. Math.min keeps the end within the segment's limit.
    if (head.remaining() >= byteCount) {
        val result = decodeUtf8(head.data, head.pos, Math.min(head.limit, byteCount.toInt() + head.pos))
        buffer.skip(byteCount)
        return result
    }
    // Otherwise the bytes span several segments and are first gathered into one array by
    // readByteArray, which also consumes them.
    val bytes = readByteArray(buffer, byteCount.toInt())
    return decodeUtf8(bytes, 0, bytes.size)
}

/**
 * Built on the first read and stored in whistleIconCache; every later read returns that same
 * ImageVector without rebuilding it.
 */
val whistleIcon: ImageVector
    get() {
        whistleIconCache?.let { return it }
        val icon = ImageVector.Builder(
            name = "Whistle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // One gray filled path made of several closed subpaths in a 24×24 viewport.
            path(fill = SolidColor(Color(0xFF757575))) {
                moveTo(11.1984f, 16.5073f)
                lineTo(14.582f, 19.5f)
                lineTo(17.4532f, 19.0546f)
                lineTo(18f, 17.4157f)
                lineTo(14.2745f, 10.9315f)
                curveTo(13.9668f, 10.4207f, 12.8287f, 9.5168f, 10.7368f, 9.9873f)
                curveTo(10.1622f, 10.1164f, 9.7228f, 10.2114f, 9.373f, 10.2869f)
                curveTo(8.4497f, 10.4865f, 8.1519f, 10.5509f, 7.6438f, 10.7532f)
                curveTo(6.9429f, 11.0324f, 5.6509f, 12.0358f, 6.0884f, 13.8172f)
                curveTo(6.6354f, 16.044f, 7.9341f, 16.6498f, 8.3614f, 16.8457f)
                curveTo(8.7886f, 17.0417f, 10.2242f, 17.0417f, 11.1984f, 16.5073f)
                close()
                moveTo(10.9368f, 13.4985f)
                curveTo(10.6035f, 12.8776f, 10.2056f, 12.4407f, 10.0484f, 12.2998f)
                curveTo(11.7349f, 11.5684f, 13.2733f, 11.6129f, 13.3043f, 11.6684f)
                curveTo(13.7952f, 12.1709f, 14.0067f, 12.7306f, 14.051f, 12.9475f)
                curveTo(12.6533f, 12.9584f, 11.3925f, 13.3195f, 10.9368f, 13.4985f)
                close()
                moveTo(16.6603f, 18.2573f)
                curveTo(16.2887f, 18.38f, 15.7464f, 18.51f, 15.1154f, 18.5546f)
                curveTo(14.9513f, 18.205f, 15.071f, 17.8553f, 15.1681f, 17.7144f)
                curveTo(15.3852f, 17.5804f, 16.7757f, 17.3922f, 16.7861f, 17.5388f)
                curveTo(16.8187f, 17.9968f, 16.7337f, 18.1353f, 16.6822f, 18.2192f)
                curveTo(16.6737f, 18.233f, 16.6662f, 18.2453f, 16.6603f, 18.2573f)
                close()
                moveTo(11.5233f, 8.7581f)
                curveTo(10.179f, 8.1049f, 7.7227f, 6.5883f, 8.6523f, 5.7473f)
                curveTo(9.5819f, 4.9066f, 10.9536f, 7.4042f, 11.5233f, 8.7581f)
                close()
                moveTo(12.4985f, 8.7462f)
                curveTo(12.0472f, 7.2732f, 11.4505f, 4.3631f, 12.6738f, 4.505f)
                curveTo(13.897f, 4.6469f, 13.0666f, 7.3916f, 12.4985f, 8.7462f)
                close()
                moveTo(13.7277f, 8.7933f)
                curveTo(14.3684f, 7.3988f, 15.849f, 4.8543f, 16.6459f, 5.8322f)
                curveTo(17.4428f, 6.8099f, 15.0326f, 8.2137f, 13.7277f, 8.7933f)
                close()
            }
        }.build()
        whistleIconCache = icon
        return icon
    }

/**
 * Extracts a 5-bit slice, so the result is always between 0 and 31. For example, index 101 with
 * shift 5 gives 101 shr 5 = 3, and 3 and 31 = 3.
 */
fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

/** Copies [array] with [key] and [value] inserted at [keyIndex]. */
fun insertEntryAtIndex(array: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(newArray, endIndex = keyIndex)
    // The tail is copied two slots to the right before key and value are written, so the slots at
    // keyIndex and keyIndex + 1 are free.
    array.copyInto(newArray, keyIndex + 2, keyIndex, array.size)
    newArray[keyIndex] = key
    newArray[keyIndex + 1] = value
    return newArray
}

/**
 * Creates a new snapshot-aware list and adds all given elements in order; with no arguments the
 * list is empty.
 */
fun <T> stateListOf(vararg elements: T): SnapshotStateList<T> {
    val list = SnapshotStateList<T>()
    list.addAll(elements.toList())
    return list
}

/**
 * Structural equality means assigning a value equal to the current one does not notify readers.
 */
fun <T> structuralMutableStateOf(value: T): MutableState<T> = mutableStateOf(value, structuralEqualityPolicy())
