/*
 * Renders a match lineup as a RecyclerView list. The first row hosts a separately supplied pitch
 * view and every later row shows one player. Each submitted list gets a placeholder prepended. A
 * row's kind comes from its position and from whether its player's team or substitute flag differs
 * from the previous row, and that kind maps straight to a layout resource that also serves as the
 * view type. Header rows draw a section title above the player, and all player rows show either
 * absence and suspension details or match events. Taps go into a relay exposed as an Observable,
 * and setting a theme later rebinds every row.
 */
package se.velrivik.livescore.screens.lineup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.intercom.android.sdk.R
import io.reactivex.Observable

import se.velrivik.livescore.bitmaps.Circles
import se.velrivik.livescore.domain.AbsenceType
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.CardStatus
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.SubstituteStatus
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.Transformation
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.utils.addViewSafe
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * captainFirst switches the name layout in updateLineupItem, and the two team names are used only
 * as header subtitles.
 */
class LineupAdapter(
        private val context: Context,
        private val captainFirst: Boolean,
        private val homeTeamName: String,
        private val awayTeamName: String,
        private val imageLoader: ImageLoader,
        private val pitchRootView: View
) : ListAdapter<LineupPlayer, LineupAdapter.LineupViewHolder>(object : DiffUtil.ItemCallback<LineupPlayer>() {
    /**
     * Rows keep their identity by id, so an updated player with the same id is animated as a
     * change rather than a remove plus insert.
     */
    override fun areItemsTheSame(oldItem: LineupPlayer, newItem: LineupPlayer) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LineupPlayer, newItem: LineupPlayer) = oldItem == newItem
}) {

    // Each kind maps to its own layout in getLayoutResource, and that layout id is what
    // RecyclerView receives as the view type.
    enum class ItemType {
        PITCH, HEADER, NORMAL
    }

    // One holder class serves the pitch, section and list layouts, so any view missing from the
    // inflated layout is null here, and every bind step uses safe calls.
    inner class LineupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemContainer: View? = itemView.findViewById(R.id.item_container)
        val item: View? = itemView.findViewById(R.id.item)
        val photo: ImageView? = itemView.findViewById(R.id.photo)
        val name: TextView? = itemView.findViewById(R.id.name)
        val position: TextView? = itemView.findViewById(R.id.position)
        val goalCount: TextView? = itemView.findViewById(R.id.goal_count)
        val goalImage: View? = itemView.findViewById(R.id.goal_image)
        val ownGoalCount: TextView? = itemView.findViewById(R.id.own_goal_count)
        val ownGoalImage: View? = itemView.findViewById(R.id.own_goal_image)
        val cardImage: ImageView? = itemView.findViewById(R.id.card_image)
        val subImage: ImageView? = itemView.findViewById(R.id.sub_image)
        val injuryImage: ImageView? = itemView.findViewById(R.id.injury_image)
        val suspensionImage: ImageView? = itemView.findViewById(R.id.suspension_image)
        val internationalDutyImage: ImageView? = itemView.findViewById(R.id.international_duty_image)
        val unknownIndicator: View? = itemView.findViewById(R.id.unknown_indicator)

        val header: View? = itemView.findViewById(R.id.section_header)
        val headerBold: TextView? = itemView.findViewById(R.id.section_header_bold)
        val headerNormal: TextView? = itemView.findViewById(R.id.section_header_normal)
    }

    // A PublishRelay never terminates, so an error cannot end the click stream; each click reaches
    // only the subscribers present at that moment.
    private val clickRelay = PublishRelay.create<LineupPlayer>()

    // Null until updateWithTheme is called, and binding then falls back to colour resources.
    private var theme: AppTheme? = null

    // Both sizes are read once at construction, giving the photo load size and the goal badge
    // circle size in pixels.
    private val iconSize = context.resources.getDimensionPixelSize(R.dimen.app_layout_nine_weight)
    private val circleSize = context.resources.getDimensionPixelSize(R.dimen.app_layout_four_weight)

    fun clicks(): Observable<LineupPlayer> = clickRelay

    // The layout id itself is returned, which is why onCreateViewHolder can inflate viewType
    // directly; two item types sharing a layout would make their holders interchangeable.
    override fun getItemViewType(position: Int): Int {
        val type = getTypeFromPosition(position)
        return getLayoutResource(type)
    }

    // Positions are in the list with the placeholder already prepended, so position 1 is the first
    // real player and always opens a section.
    private fun getTypeFromPosition(position: Int) =
            when {
                position == 0 -> ItemType.PITCH
                position == 1 -> ItemType.HEADER
                else -> {
                    val player = getItem(position)
                    val playerPrevious = getItem(position - 1)
                    // A header starts whenever the team or the substitute flag changes. For
                    // example, with rows home-starter, home-starter, home-sub, the third row
                    // becomes a HEADER because isSubstitute flips from false to true.
                    if (player?.homeTeam == playerPrevious?.homeTeam && playerPrevious?.isSubstitute == player.isSubstitute) {
                        ItemType.NORMAL
                    } else {
                        ItemType.HEADER
                    }
                }
            }

    private fun getLayoutResource(viewType: ItemType) = when (viewType) {
        ItemType.PITCH -> R.layout.pitch
        ItemType.HEADER -> R.layout.section_item
        ItemType.NORMAL -> R.layout.list_item
    }

    // The first row is a placeholder for the pitch view
    override fun submitList(list: MutableList<LineupPlayer>?) {
        // A null list is treated as empty, so the pitch row stays at index 0 even with no players,
        // and every real player sits one index later than in the caller's list.
        super.submitList(listOf(emptyPlayer()) + (list ?: emptyList()))
    }

    // Only filler for the pitch row. Its data is never drawn, because position 0 always binds as
    // PITCH.
    private fun emptyPlayer() = LineupPlayer(
            Player(0L, null, null, null, 0, null, null, Position.UNKNOWN, PreferredFoot.UNKNOWN, null, Sex.MIXED,
                    null, null, emptyList(), null),
            false,
            false,
            false,
            emptyList(),
            emptyList(),
            PlayerIndicators())

    // A full rebind is used because the colours touch every visible row, and DiffUtil would see no
    // data change to act on.
    fun updateWithTheme(theme: AppTheme) {
        this.theme = theme
        notifyDataSetChanged()
    }


    // The type is recomputed from the current list rather than read back from the holder, so it
    // always matches the view type used to inflate this holder.
    override fun onBindViewHolder(holder: LineupViewHolder, position: Int) {
        val itemType = getTypeFromPosition(position)
        val player = getItem(position)
        holder.itemView.isClickable = true
        when (itemType) {
            ItemType.PITCH -> addPitchView(holder)
            ItemType.HEADER -> {
                // The listener captures the player bound now, so a recycled row re-registers on
                // every bind and emits its current player.
                holder.item?.setOnClickListener {
                    clickRelay.accept(player)
                }
                showHeaderItem(player, holder)
            }
            ItemType.NORMAL -> {
                holder.item?.setOnClickListener {
                    clickRelay.accept(player)
                }
                showNormalItem(player, holder)
            }
        }.exhaustive
    }


    // The one pitchRootView instance is placed into whichever holder binds position 0.
    private fun addPitchView(holder: LineupViewHolder) {
        (holder.itemView as ViewGroup).addViewSafe(pitchRootView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineupViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return LineupViewHolder(v)
    }


    private fun showHeaderItem(player: LineupPlayer, holder: LineupViewHolder) {
        // The header strip is made non-clickable so that only the player part below it reacts to
        // taps.
        holder.header?.setOnClickListener(null)
        holder.headerBold?.run {
            // Absence or suspension data takes priority over the substitute flag when choosing the
            // section title.
            text = when {
                player.absences.isNotEmpty() || player.suspensions.isNotEmpty() ->
                    this@LineupAdapter.context.getString(R.string.injuries_suspensions)
                player.isSubstitute -> this@LineupAdapter.context.getString(R.string.category_substitutes)
                else -> this@LineupAdapter.context.getString(R.string.lineup)
            }
        }
        holder.headerNormal?.run {
            text = if (player.homeTeam) homeTeamName else awayTeamName
        }
        // A header row also contains the first player of its section, so it is rendered the same
        // way as a normal row.
        showNormalItem(player, holder)
    }


    private fun showNormalItem(player: LineupPlayer, holder: LineupViewHolder) {
        holder.itemContainer?.run {
            // A theme colour wins; without a theme, the dark background resource is applied.
            theme?.cellBackgroundColor?.let {
                setBackgroundColor(it)
            } ?: run {
                setBackgroundColor(this@LineupAdapter.context.getColor(R.color.app_theme_background_color_dark))
            }
        }
        // A player with any absence or suspension is shown only with that reason, and goals, cards
        // and substitutions are not drawn for that player.
        if (player.absences.isNotEmpty() || player.suspensions.isNotEmpty()) {
            updateInjurySuspensionItem(player, holder)
        } else {
            updateLineupItem(player, holder)
        }
    }


    private fun updateInjurySuspensionItem(player: LineupPlayer, holder: LineupViewHolder) {
        // Recycled rows may still show match event views from an earlier binding, so they are
        // hidden first.
        holder.cardImage?.visibility = View.GONE
        holder.goalImage?.visibility = View.GONE
        holder.goalCount?.visibility = View.GONE
        holder.ownGoalCount?.visibility = View.GONE
        holder.ownGoalImage?.visibility = View.GONE
        holder.subImage?.visibility = View.GONE

        holder.position?.visibility = View.VISIBLE
        // Suspensions win over absences: only the suspension icon and reasons are shown, even if
        // absences exist too.
        if (player.suspensions.isNotEmpty()) {
            holder.suspensionImage?.visibility = View.VISIBLE
            holder.internationalDutyImage?.visibility = View.GONE
            holder.injuryImage?.visibility = View.GONE
            holder.position?.text = player.suspensions.joinToString(", ") { SuspensionDisplayReason(it) }
        } else {
            holder.suspensionImage?.visibility = View.GONE
            // Injury and sickness share the injury icon, and any other absence type shows the
            // international duty icon instead.
            val playerHasInjury = player.absences.any { it.type == AbsenceType.INJURY || it.type == AbsenceType.SICKNESS }
            if (playerHasInjury) {
                holder.internationalDutyImage?.visibility = View.GONE
                holder.injuryImage?.visibility = View.VISIBLE
            } else {
                holder.internationalDutyImage?.visibility = View.VISIBLE
                holder.injuryImage?.visibility = View.GONE
            }
            // The position text view is reused to list the reasons, each mapped through
            // AbsenceDisplayReason and joined with ", ".
            holder.position?.text = player.absences.joinToString(", ") { AbsenceDisplayReason(it) }
        }

        updateWithImageAndName(player.name, player.photo, holder)
    }


    private fun updateLineupItem(player: LineupPlayer, holder: LineupViewHolder) {
        // These icons belong only to absence rows, so they are cleared here in case this holder
        // last showed one.
        holder.injuryImage?.visibility = View.GONE
        holder.suspensionImage?.visibility = View.GONE
        holder.internationalDutyImage?.visibility = View.GONE


        // An id of 0 marks a player without a known identity and shows the unknown indicator.
        holder.unknownIndicator?.visibility = if (player.id != 0L) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // For example, shirtNumber "7" and name "Ann" with captainFirst false and no captaincy
        // give "7. Ann".
        val shirt = if (player.shirtNumber.isNotEmpty()) {
            "${player.shirtNumber}. "
        } else {
            ""
        }
        // When captainFirst is set, the captain marker goes before the name and the shirt text is
        // appended after it; otherwise the shirt leads and the marker trails.
        val name = when {
            player.isCaptain && captainFirst -> "(${context.getString(R.string.team_capital)}) ${player.name}$shirt"
            player.isCaptain && !captainFirst -> "$shirt${player.name} (${context.getString(R.string.team_capital)})"
            !player.isCaptain && captainFirst -> "${player.name}$shirt"
            else -> "$shirt${player.name}"
        }
        updateWithImageAndName(name, player.photo, holder)

        when (player.position) {
            Position.GOALKEEPER -> {
                holder.position?.visibility = View.VISIBLE
                holder.position?.setText(R.string.goalkeeper)
            }
            Position.DEFENDER -> {
                holder.position?.visibility = View.VISIBLE
                holder.position?.setText(R.string.defender)
            }
            Position.MIDFIELDER -> {
                holder.position?.visibility = View.VISIBLE
                holder.position?.setText(R.string.midfielder)
            }
            Position.ATTACKER -> {
                holder.position?.visibility = View.VISIBLE
                holder.position?.setText(R.string.attacker)
            }
            Position.UNKNOWN -> {
                holder.position?.visibility = View.GONE
            }
        }

        when {
            // The goal icon appears for one goal or more, but the numeric badge only appears from
            // two goals. A single goal shows just the icon, while two goals show the icon plus
            // "2".
            player.goals > 0 -> {
                holder.goalImage?.visibility = View.VISIBLE
            }
            else -> {
                holder.goalImage?.visibility = View.GONE
            }
        }
        when {
            player.goals > 1 -> {
                holder.goalCount?.visibility = View.VISIBLE
                holder.goalCount?.text = player.goals.toString()
                holder.goalCount?.setTextColor(theme?.textColor ?: context.getColor(R.color.app_theme_background_primary_color))
                val color = theme?.primaryDarkColor ?: context.getColor(R.color.app_theme_secondary_color_dark)
                // The circle drawable arrives through the callback and becomes the badge
                // background, tinted with the theme's dark primary colour or the fallback
                // resource.
                Circles.INSTANCE.getCircle(context, holder.itemView, color, circleSize, circleSize, { holder.goalCount?.background = it })
            }
            else -> {
                holder.goalCount?.visibility = View.GONE
            }
        }
        when {
            // Own goals always show a count when nonzero, unlike goals, and the circle drawable is
            // set on the own goal image rather than on the count text.
            player.ownGoals > 0 -> {
                holder.ownGoalCount?.visibility = View.VISIBLE
                holder.ownGoalImage?.visibility = View.VISIBLE
                holder.ownGoalCount?.text = player.ownGoals.toString()
                holder.ownGoalCount?.setTextColor(theme?.textColor ?: context.getColor(R.color.app_theme_background_primary_color))
                val color = theme?.primaryDarkColor ?: context.getColor(R.color.app_theme_secondary_color_dark)
                Circles.INSTANCE.getCircle(context, holder.itemView, color, circleSize, circleSize, { holder.ownGoalImage?.background = it })
            }
            else -> {
                holder.ownGoalCount?.visibility = View.GONE
                holder.ownGoalImage?.visibility = View.GONE
            }
        }
        // Every branch sets visibility explicitly, so a recycled row never keeps an earlier card
        // icon.
        when (player.cardStatus) {
            CardStatus.NONE -> {
                holder.cardImage?.visibility = View.GONE
            }
            CardStatus.RED -> {
                holder.cardImage?.visibility = View.VISIBLE
                holder.cardImage?.setBackgroundResource(R.drawable.ic_match_redcard)
            }
            CardStatus.YELLOW -> {
                holder.cardImage?.visibility = View.VISIBLE
                holder.cardImage?.setBackgroundResource(R.drawable.ic_match_yellowcard)
            }
        }
        // Each substitution state has its own drawable, and NONE hides the icon so recycled rows
        // are reset.
        when (player.substituteStatus) {
            SubstituteStatus.NONE -> {
                holder.subImage?.visibility = View.GONE
            }
            SubstituteStatus.IN -> {
                holder.subImage?.visibility = View.VISIBLE
                holder.subImage?.setBackgroundResource(R.drawable.ic_match_subbedin)
            }
            SubstituteStatus.OUT -> {
                holder.subImage?.visibility = View.VISIBLE
                holder.subImage?.setBackgroundResource(R.drawable.ic_match_subbedout)
            }
            SubstituteStatus.IN_OUT -> {
                holder.subImage?.visibility = View.VISIBLE
                holder.subImage?.setBackgroundResource(R.drawable.ic_match_subbedinout)
            }
        }
    }

    // Used by both absence rows and lineup rows, so the name passed in may already carry the shirt
    // and captain decoration.
    private fun updateWithImageAndName(name: String, image: Image?, holder: LineupViewHolder) {
        holder.name?.text = name
        holder.photo?.let {
            // Without a thumbnail an empty URL is requested, and the player placeholder is set for
            // both the loading and the error state, so the photo never stays blank.
            val url = image?.thumbnail ?: ""
            imageLoader.load(
                    ImageRequest.Builder()
                            .from(url)
                            .into(it).transform(Transformation.RoundBitmap)
                            .size(iconSize, iconSize)
                            .placeHolder(R.drawable.player_placeholder)
                            .errorPlaceHolder(R.drawable.player_placeholder)
                            .build()
            )
        }
    }
}
