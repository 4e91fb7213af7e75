/*
 * Binds a tournament's standings into list rows, drawing the table header inside the first data
 * row rather than as a row of its own. setData records whether any entry moved, and setLastUpdated
 * and setMultiballTeamsWithLiveMatches only store state that later binds read; they do not redraw
 * the list. updateItemViewAndViewHolder fills each row in turn: the header on the first one, extra
 * columns when showFullTable is set, highlighting, position arrows, a live-match marker and a
 * promotion circle delivered through a callback. Row clicks reach the caller as
 * TableAction.OpenTeam.
 */
package se.velrivik.livescore.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.R
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.bitmaps.BitmapModifier
import se.velrivik.livescore.bitmaps.Circles
import se.velrivik.livescore.bitmaps.Flags
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.misc.PicassoHelper
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.TableTournamentInfo
import se.velrivik.livescore.model.TournamentTableEntryHolder
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.model.toTableTournamentInfo
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.view.FormItemView

/**
 * currentTeamIds and tournamentInfo are public vars, so they can be replaced after creation;
 * changes appear on the next bind. headerLayoutResource goes to the base adapter.
 */
class TournamentTableAdapter(
		context: Context,
		showFullTable: Boolean,
		private val match:Match?,
		var currentTeamIds: Collection<Long>?,
		var tournamentInfo:TableTournamentInfo?,
		private val actionListener: ((TableAction) -> Unit)?,
		headerLayoutResource: Int) : BaseListAdapter<TournamentTableEntryHolder>(context, headerLayoutResource) {

	/**
	 * Match page form: highlights the match's home and away team ids, takes header text from its
	 * tournament and starts with the compact table; a null match leaves both null.
	 */
	constructor (context: Context, match: Match?, actionListener: ((TableAction) -> Unit)?) : this(context, false, match, match?.let { listOf(match.homeTeam.id,match.awayTeam.id)}, match?.tournament?.toTableTournamentInfo(),actionListener, R.layout.view_tournament_table_list_header)

	/** A competition's table on its own (FollowTableActivity): no match's teams highlighted; the page sets tournamentInfo with the tables. */
	constructor (context: Context) : this(context, null, null)

	/**
	 * Teams with a live match, replaced as a whole by setMultiballTeamsWithLiveMatches and read
	 * only while matchStatus is LIVE.
	 */
	private val liveTeams = CopyOnWriteArrayList<se.velrivik.livescore.domain.Team>(ArrayList())
	private val resources: Resources=context.resources
	/**
	 * Chooses the source of the live marker: LIVE uses liveTeams, any other status uses the match.
	 */
	private var matchStatus = MatchStatus.BEFORE
	private var lastUpdated: Date? = null
	/**
	 * True when an entry of the last data set had a nonzero change; unchanged rows then keep an
	 * invisible up arrow so every row reserves the same arrow width.
	 */
	private var hasChanges: Boolean = false
	private val teams: MutableList<Team> = mutableListOf()

	/**
	 * The list redraws only when the value actually changes.
	 */
	var showFullTable = false
		set(value) {
			val c = field != value
			field = value
			if (c) notifyDataSetChanged()
		}

	/**
	 * The right-hand value is the constructor parameter, assigned through the setter, so true
	 * triggers a redraw here. Stable ids are needed because getItemId returns team ids.
	 */
	init {
		this.showFullTable = showFullTable
		setHasStableIds(true)
	}

	/**
	 * Without a tournament name the title falls back to the no-standings text; the last-updated
	 * line shows only for a non-empty formatted date. Column headings follow showFullTable, and
	 * the form heading needs trends on the given entry.
	 */
	@SuppressLint("NewApi")
	private fun updateHeaderView(myTag: TournamentTableViewHolder,
								 tagItem: TournamentTableEntryHolder?) {

		val tournament = tournamentInfo?.uniqueTournamentName
		val tournamentAddon = tournamentInfo?.tournamentAddonName
		val lastUpdatedText: CharSequence? = lastUpdated?.let { Util.formatLastUpdated(context, it) }

		myTag.headerView?.visibility = View.VISIBLE
		myTag.headerDivider?.visibility = View.GONE
		// Force right-to-left text direction in RTL layouts
		if (isTabletLayout) {
			myTag.headerTitle?.textDirection = View.TEXT_DIRECTION_RTL
		}

		if (tournament != null) {
			myTag.headerTitle?.text = tournament

			if (!tournamentAddon.isNullOrEmpty()) {
				myTag.headerSubtitle?.visibility = View.VISIBLE
				myTag.headerSubtitle?.text = tournamentAddon
			}
		} else {
			myTag.headerTitle?.setText(R.string.no_standings)
		}

		if (lastUpdatedText.isNullOrEmpty()) {
			myTag.lastUpdated?.visibility = View.GONE
		} else {
			myTag.lastUpdated?.text = lastUpdatedText
			myTag.lastUpdated?.visibility = View.VISIBLE
		}

		myTag.headerView?.setBackgroundResource(R.drawable.bg_table_header)

		if (match?.isMatchOngoing == true) {
			myTag.headerMatchOngoing?.visibility = View.VISIBLE
			myTag.headerMatchOngoing?.setColorFilter(currentTheme.accentColor!!)
		} else {
			myTag.headerMatchOngoing?.visibility = View.GONE
		}

		if (showFullTable) {
			myTag.headerWins?.visibility = View.VISIBLE
			myTag.headerDraws?.visibility = View.VISIBLE
			myTag.headerLosses?.visibility = View.VISIBLE
			myTag.headerGoalsAgainst?.visibility = View.VISIBLE
			myTag.headerGoalsFor?.visibility = View.VISIBLE
			val trends = tagItem?.entry?.trends
			if (trends?.isNotEmpty() == true) {
				myTag.headerForm?.visibility = View.VISIBLE
			} else {
				myTag.headerForm?.visibility = View.GONE
			}
		} else {
			myTag.headerWins?.visibility = View.GONE
			myTag.headerDraws?.visibility =  View.GONE
			myTag.headerLosses?.visibility =  View.GONE
			myTag.headerGoalsAgainst?.visibility =  View.GONE
			myTag.headerGoalsFor?.visibility = View.GONE
			myTag.headerForm?.visibility =  View.GONE
		}
	}

	override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<TournamentTableEntryHolder> {
		return TournamentTableViewHolder(view)
	}

	/**
	 * Header and footer containers get -1 and -2; other rows use their team id, or 0 without one,
	 * so team 42 keeps id 42 whether it sits 3rd or 1st.
	 */
	override fun getItemId(position: Int): Long {
		return when {
			isHeaderContainer(position) -> -1L
			isFooterContainer(position) -> -2L
			else -> (getItem(position) as TournamentTableEntryHolder?)?.entry?.team?.id ?: 0L
		}
	}

	override fun getItemViewTypeInternal(position: Int) = if (position == indexOfFirstObject) AdapterViewType.HEADER_VIEW_TYPE.id else AdapterViewType.NORMAL_VIEW_TYPE.id

	/**
	 * Stops at the first nonzero change; null counts as none. E.g. changes 0, null, -2, 1 stop at
	 * -2 with hasChanges true. A null or empty collection leaves hasChanges as it was.
	 */
	override fun setData(obj: Collection<TournamentTableEntryHolder>?) {
		if (obj != null) {
			for (it in obj) {
				hasChanges = (it as TournamentTableEntryHolder).entry.change?.let { change -> change != 0 } == true
				if (hasChanges) break
			}
		}
		super.setData(obj)
	}

	/**
	 * Only stored; the text appears the next time the header row binds.
	 */
	fun setLastUpdated(metaData: Date) {
		lastUpdated = metaData
	}

	/**
	 * Rows show the new status and teams only after their next bind.
	 */
	fun setMultiballTeamsWithLiveMatches(teams: List<se.velrivik.livescore.domain.Team>, matchStatus: MatchStatus) {
		this.matchStatus = matchStatus
		liveTeams.clear()
		liveTeams.addAll(teams)
	}

	@SuppressLint("NewApi")
	override fun updateItemViewAndViewHolder(view: View, item: TournamentTableEntryHolder, tag: BaseViewHolder<TournamentTableEntryHolder>, parent: ViewGroup) {
		val myTag = tag as TournamentTableViewHolder
		// Read by layout position for the header row.
		val tableEntryholder = getItem(tag.layoutPosition) as TournamentTableEntryHolder?
		val isTableHeaderItem = getItemViewTypeInternal(tag.layoutPosition) == AdapterViewType.HEADER_VIEW_TYPE.id
		// Holders are reused, so the header is hidden explicitly on every other row.
		if (isTableHeaderItem) {
			updateHeaderView(myTag, tableEntryholder)
		} else {
			myTag.headerView?.visibility = View.GONE
		}

		val tableEntry = item.entry

		myTag.position?.text = String.format(Locale.getDefault(), "%d", tableEntry.position)

		// An entry with no team is bound only as far as its position.
		val team = tableEntry.team ?: return
		// Force right-to-left text direction in RTL layouts
		if (isTabletLayout) {
			myTag.team?.textDirection = View.TEXT_DIRECTION_RTL
		}

		myTag.team?.text=team.getNameWithDescription(context)


		val tournamentId = tournamentInfo?.uniqueTournamentId

		// Tournament ids 1 and 16 show a round, bordered flag of the team's country; any other or
		// null id hides it.
		when (tournamentId) {
			1L,16L-> {
				myTag.teamFlag?.visibility = View.VISIBLE

				val countryId = team.countryId
				PicassoHelper.loadImage(context, Flags.getFlagUrl(countryId), myTag.teamFlag, true, BitmapModifier.RoundBitmapTransformWithBorder())
			}
			else -> {
				myTag.teamFlag?.visibility = View.GONE
			}
		}

		// The plain style is set explicitly so a reused holder drops an earlier highlight.
		val isCurrentTeam = currentTeamIds?.contains(team.id) == true

		if (isCurrentTeam) {
			Util.setTextAppearance(context, myTag.team, R.style.tableTextHighlightedFeMedium)
		} else {
			Util.setTextAppearance(context, myTag.team, R.style.tableTextFeMedium)
		}

		myTag.matchesPlayed?.text = String.format(Locale.getDefault(), "%d", tableEntry.matchesPlayed)
		// Positive differences get a plus sign: 3 gives "+3", 0 gives "0", -2 gives "-2"; null
		// leaves the previous text.
		tableEntry.goalDifference?.let { myTag.goalDifference?.text = String.format(if (it>0) "+%d" else "%d", it) }
		myTag.points?.text = String.format(Locale.getDefault(), "%d", tableEntry.points)

		if (showFullTable) {
			myTag.wins?.visibility = View.VISIBLE
			myTag.draws?.visibility =  View.VISIBLE
			myTag.losses?.visibility =  View.VISIBLE
			myTag.goalsFor?.visibility = View.VISIBLE
			myTag.goalsAgainst?.visibility =  View.VISIBLE
			myTag.formContainer?.setOnClickListener(null)

			tableEntry.wins?.let { myTag.wins?.text = String.format(Locale.getDefault(), "%d", it) }

			tableEntry.draws?.let { myTag.draws?.text = String.format(Locale.getDefault(), "%d", it) }

			tableEntry.losses?.let { myTag.losses?.text = String.format(Locale.getDefault(), "%d", it) }

			tableEntry.goalsFor?.let { myTag.goalsFor?.text = String.format(Locale.getDefault(), "%d", it) }

			tableEntry.goalsAgainst?.let { myTag.goalsAgainst?.text = String.format(Locale.getDefault(), "%d", it) }

			val trends = tableEntry.trends
			if (trends?.isNotEmpty() == true) {
				// Emptied before adding one FormItemView per trend, so a reused row does not pile
				// up old items.
				myTag.formContainer?.removeAllViews()
				for (trend in trends) {
					val form = FormItemView(context, trend)
					myTag.formContainer?.addView(form)
				}
				myTag.formContainer?.visibility = View.VISIBLE
			} else {
				myTag.formContainer?.visibility = View.GONE
			}
		} else {
			myTag.wins?.visibility = View.GONE
			myTag.draws?.visibility = View.GONE
			myTag.losses?.visibility = View.GONE
			myTag.goalsFor?.visibility = View.GONE
			myTag.goalsAgainst?.visibility = View.GONE
			myTag.formContainer?.visibility = View.GONE
		}

		val change = tableEntry.change
		// Positive change shows the up arrow, negative the down arrow; with no change the up arrow
		// stays invisible when some entry changed, otherwise it is removed.
		when {
			change != null && change != 0 -> {
				if (change > 0) {
					myTag.downView?.visibility = View.GONE
					myTag.upView?.visibility = View.VISIBLE
				} else if (change < 0) {
					myTag.downView?.visibility = View.VISIBLE
					myTag.upView?.visibility = View.GONE
				}
			}
			else -> {
				myTag.downView?.visibility = View.GONE
				if (hasChanges) {
					myTag.upView?.visibility = View.INVISIBLE
				} else {
					myTag.upView?.visibility = View.GONE
				}
			}
		}

		// While LIVE, the marker shows for teams in liveTeams; otherwise only for the ongoing
		// match's two teams. INVISIBLE keeps the column while a match runs; GONE drops it when
		// none does.
		if (matchStatus == MatchStatus.LIVE) {
			val liveTeam=liveTeams.firstOrNull { it.id==team.id }
			if (liveTeam!=null) {
				myTag.matchOngoing?.visibility = View.VISIBLE
				myTag.matchOngoing?.setColorFilter(currentTheme.accentColor)
			} else {
				myTag.matchOngoing?.visibility = View.INVISIBLE
			}
		} else {
			val match = match
			if (match?.isMatchOngoing == true) {
				if (match.homeTeam.id == team.id || match.awayTeam.id == team.id) {
					myTag.matchOngoing?.visibility = View.VISIBLE
					myTag.matchOngoing?.setColorFilter(currentTheme.accentColor)
				} else {
					myTag.matchOngoing?.visibility = View.INVISIBLE
				}
			} else {
				myTag.matchOngoing?.visibility = View.GONE
			}
		}


		// A null color means no promotion zone: no circle and the normal position text color.
		val promotionColor = TournamentTableEntryHolder.getColorForPromotionPrio(resources, item.promotionPrio)
		// Records the item this holder now shows, checked by the circle callback.
		myTag.promotionItem = item
		if (promotionColor == null) {
			myTag.promotionBg?.background = null
			myTag.position?.setTextColor(OnNormalColor)
		} else {
			myTag.position?.setTextColor(OnPromotionColor)
			val size = resources.getDimension(R.dimen.position_widget_size_big).toInt()

			// The drawable is dropped if the holder was rebound to another item before the
			// callback ran.
			Circles.INSTANCE.getCircle(context, parent, promotionColor, size, size) { drawable: BitmapDrawable ->
				// The holder may have been rebound while the circle was being created
				if (myTag.promotionItem == item) {
					myTag.promotionBg?.background = drawable
				}
			}
		}

		// Without a listener no click handler is set.
		actionListener?.let { listener ->
			myTag.clickableView.setOnClickListener { listener(TableAction.OpenTeam(team, Value.STANDINGS.value)) }
		}
	}

	override fun hasHeaderAndFooter(): Boolean {
		return true
	}

	/**
	 * Looks up every header and row view once per holder; the header views exist in each row and
	 * show only on the first data row.
	 */
	private class TournamentTableViewHolder internal constructor(itemView: View) : BaseViewHolder<TournamentTableEntryHolder>(itemView) {

		val headerView = itemView.findViewById<View>(R.id.headerView)
		val headerDivider = itemView.findViewById<View>(R.id.header_divider)
		val headerMatchOngoing = itemView.findViewById<ImageView>(R.id.match_ongoing_icon)
		val headerTitle = itemView.findViewById<TextView>(R.id.title)
		val headerSubtitle = itemView.findViewById<TextView>(R.id.subtitle)
		val headerWins = itemView.findViewById<TextView>(R.id.colWins)
		val headerDraws = itemView.findViewById<TextView>(R.id.colDraws)
		val headerLosses = itemView.findViewById<TextView>(R.id.colLoss)
		val headerGoalsFor = itemView.findViewById<TextView>(R.id.colGoalsFor)
		val headerGoalsAgainst = itemView.findViewById<TextView>(R.id.colGoalsAgainst)
		val headerForm = itemView.findViewById<TextView>(R.id.colForm)
		val lastUpdated = itemView.findViewById<TextView>(R.id.last_updated)

		val position = itemView.findViewById<TextView>(R.id.position)
		val upView = itemView.findViewById<View>(R.id.up)
		val downView = itemView.findViewById<ImageView>(R.id.down)
		val teamFlag = itemView.findViewById<ImageView>(R.id.team_flag)
		val team = itemView.findViewById<TextView>(R.id.team)
		val matchesPlayed = itemView.findViewById<TextView>(R.id.matches_played)
		val wins = itemView.findViewById<TextView>(R.id.col_wins)
		val draws = itemView.findViewById<TextView>(R.id.col_draws)
		val losses = itemView.findViewById<TextView>(R.id.col_loss)
		val goalsFor = itemView.findViewById<TextView>(R.id.col_goals_for)
		val goalsAgainst = itemView.findViewById<TextView>(R.id.col_goals_against)
		val goalDifference = itemView.findViewById<TextView>(R.id.col_goal_difference)
		val points = itemView.findViewById<TextView>(R.id.points)
		val matchOngoing = itemView.findViewById<ImageView>(R.id.match_ongoing)
		val promotionBg = itemView.findViewById<View>(R.id.promotion_bg)
		val formContainer = itemView.findViewById<ViewGroup>(R.id.form_container)
		var promotionItem: TournamentTableEntryHolder? = null
	}
}
