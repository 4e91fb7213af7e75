/*
 * Acts as one callback type whose id picks one of several bodies, each casting the captured values
 * arg2 to arg5 and the call argument p1 to the types that body expects. The bodies update a bound
 * color, set up a chat action panel, launch an account sync, open a route, read from a byte
 * channel, lay out grouped player statistics, register navigation destinations and add grid
 * sections for events. Callers must put values of the right types in the slots each id reads,
 * because a mismatch fails with a cast exception only when invoke runs. Every body that finishes
 * returns Unit, except id 1, which returns a ContentTask.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.text.DecimalFormat

import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.CoroutineContext

public class TaskRunner(
	val arg2: Any?,
	val arg3: Any?,
	val arg4: Any?,
	val arg5: Any?,
	val id: Byte
) : Function1<Any?, Any?> {

	/**
	 * Builds the id 5 runner with navigate in arg4 and team in arg5, the reverse of the parameter
	 * order, because branch 5 reads them from those slots.
	 */
	public constructor(
		playerStats: PlayerStatistics,
		navController: StatsNavigator,
		team: MatchDetails,
		navigate: Function1<Any?, Any?>?
	) : this(
		playerStats,
		navController,
		navigate,
		team,
		5
	)

	/**
	 * Builds the id 3 runner with isMovie moved last, so it lands in arg5 while the route host,
	 * target and bundle fill arg2 to arg4, the slots branch 3 reads.
	 */
	public constructor(
		isMovie: BooleanHolder,
		onRecompositionEnd: RouteHost,
		onValueChanged: RouteTarget,
		updateView: Bundle
	) : this(
		onRecompositionEnd,
		onValueChanged,
		updateView,
		isMovie,
		3
	)

	public override fun invoke(p1: Any?): Any? {
		when (id) {
			0.toByte() -> {
				val controller: ColorController = arg2 as ColorController
				val surfaceColor: SurfaceColorState = arg3 as SurfaceColorState
				val onColorChange: Function1<Any?, Any?>? = arg4 as Function1<Any?, Any?>?
				val isMovie: BooleanHolder = arg5 as BooleanHolder
				val onMount: ColorChangeScope = p1 as ColorChangeScope
				ColorBindings.bind(onMount, controller.state)
				val current = onMount.current
				val newValue = controller.adjust(current.getValue())
				// Only a changed value is written to the controller state and the surface color,
				// confirmed on onMount and flagged in isMovie. onColorChange is called with the
				// controller in both cases and is skipped when null.
				if (newValue != current.getValue()) {
					controller.state.color.setValue(newValue)
					surfaceColor.color.setValue(newValue)
					onColorChange?.invoke(controller)
					onMount.confirm()
					isMovie.value = true
				} else {
					onColorChange?.invoke(controller)
				}
			}

			1.toByte() -> {
				val panelState: ChatPanelState = arg2 as ChatPanelState
				val conversation: Conversation = arg3 as Conversation
				val onChatAction: ChatActionHandler = arg4 as ChatActionHandler
				val viewModel: ChatViewModel = arg5 as ChatViewModel
				val columnScope: ColumnContentScope = p1 as ColumnContentScope
				// A new config is built on every call and marked enabled, then assigned to
				// panelState before a ContentTask wrapping that same panelState is returned.
				val config: ChatActionConfig = ChatActionConfig()
				config.conversation = conversation
				config.onAction = onChatAction
				config.viewModel = viewModel
				config.enabled = true
				panelState.actionConfig = config
				return ContentTask(panelState, 3)
			}

			2.toByte() -> {
				val account: Account = arg2 as Account
				val context: Context = arg3 as Context
				val t: String = arg4 as String
				val viewModelScope: AppScope = arg5 as AppScope
				val success: Boolean = p1 as Boolean
				// The sync job is launched whether or not success is true, and before the toast;
				// only a true success shows the message t.
				Launcher.launch(viewModelScope, null, null, AccountSyncTask(viewModelScope, account, success, null), 3)
				if (success) {
					Toast.makeText(context, t, 0).show()
				}
			}

			3.toByte() -> {
				val adapter: BooleanHolder = arg5 as BooleanHolder
				val issue: RouteHost = arg2 as RouteHost
				val values: RouteTarget = arg3 as RouteTarget
				val updateView: Bundle = arg4 as Bundle
				val anchor: RouteOptions = p1 as RouteOptions
				// The flag in arg5 is set before the route opens, so it is already true even if
				// open throws.
				adapter.value = true
				issue.open(values, updateView, anchor, DefaultValues)
				return Unit
			}

			4.toByte() -> {
				val read: ThrottleCounter = arg2 as ThrottleCounter
				val receive: ReadableByteChannel = arg3 as ByteChannelAdapter
				val scopeRef: CoroutineScopeRef = arg4 as CoroutineScopeRef
				val coroutineContext: CoroutineContext = arg5 as CoroutineContext
				val buf: ByteBuffer = p1 as ByteBuffer
				// The byte count from read goes into read.count; on failure nothing is stored and
				// an exception leaves invoke instead.
				read.count = try {
					receive.read(buf)
				} catch (error: Throwable) {
					// A pending cancellation of the job takes precedence over the read failure
					val cause: Throwable =
						runCatching { ClientUtils.jobOf(coroutineContext).cancellationException() }.getOrNull() ?: error
					// If the job lookup throws or yields null, the read's own error is used. A
					// SocketTimeoutException is passed with scopeRef through TimeoutErrors.wrap,
					// and the wrapped error is thrown; any other cause is rethrown unchanged.
					throw if (cause is SocketTimeoutException) TimeoutErrors.wrap(scopeRef, cause) else cause
				}
			}

			5.toByte() -> {
				val playerStats: PlayerStatistics = arg2 as PlayerStatistics
				val navController: StatsNavigator = arg3 as StatsNavigator
				val navigate: Function1<Any?, Any?>? = arg4 as Function1<Any?, Any?>?
				val team: MatchDetails = arg5 as MatchDetails
				val gridScope: GridContentScope = p1 as GridContentScope

				// Each group keeps its statistic lists in a fixed order and drops the empty ones;
				// a group left with nothing gets no section. For example, if only goals and
				// assists have entries, the first section receives a two-element list, goals then
				// assists.
				val attackingStats: List<List<*>> =
					listOf<List<*>>(
						playerStats.expectedGoals,
						playerStats.expectedAssists,
						playerStats.expectedGoalInvolvement,
						playerStats.goals,
						playerStats.assists,
						playerStats.minutesPlayed
					).filter { it.isNotEmpty() }

				if (!attackingStats.isEmpty()) {
					val stats: List<List<*>> =
						listOf<List<*>>(
							playerStats.expectedGoals,
							playerStats.expectedAssists,
							playerStats.expectedGoalInvolvement,
							playerStats.goals,
							playerStats.assists,
							playerStats.minutesPlayed
						).filter { it.isNotEmpty() }
					// Sections go into gridScope in a fixed order: this group first, then the
					// offense, passing, defense, duels and goalkeeper groups, each with its own
					// integer constant.
					PlayerStatsSections.statsSection(
						navController,
						playerStats,
						gridScope,
						2131820894,
						stats,
						team,
						navigate
					)
				}

				val offenseStats: List<List<*>> =
					listOf<List<*>>(
						playerStats.totalShots,
						playerStats.shotsOnTarget,
						playerStats.bigChancesCreated,
						playerStats.chancesCreated,
						playerStats.wonDribbles,
						playerStats.totalDribbles,
						playerStats.penaltyAreaEntries
					).filter { it.isNotEmpty() }

				if (!offenseStats.isEmpty()) {
					val stats: List<List<*>> =
						listOf<List<*>>(
							playerStats.totalShots,
							playerStats.shotsOnTarget,
							playerStats.bigChancesCreated,
							playerStats.chancesCreated,
							playerStats.wonDribbles,
							playerStats.totalDribbles,
							playerStats.penaltyAreaEntries
						).filter { it.isNotEmpty() }
					PlayerStatsSections.statsSection(
						navController,
						playerStats,
						gridScope,
						2131820628,
						stats,
						team,
						navigate
					)
				}

				val passingStats: List<List<*>> =
					listOf<List<*>>(
						playerStats.totalCrosses,
						playerStats.totalPasses,
						playerStats.interceptions
					).filter { it.isNotEmpty() }

				if (!passingStats.isEmpty()) {
					val stats: List<List<*>> =
						listOf<List<*>>(
							playerStats.totalCrosses,
							playerStats.totalPasses,
							playerStats.interceptions
						).filter { it.isNotEmpty() }
					PlayerStatsSections.statsSection(
						navController,
						playerStats,
						gridScope,
						2131820762,
						stats,
						team,
						navigate
					)
				}

				val defenseStats: List<List<*>> =
					listOf<List<*>>(
						playerStats.wonTackles,
						playerStats.touches,
						playerStats.hitWoodwork,
						playerStats.totalClearances,
						playerStats.cornersTaken
					).filter { it.isNotEmpty() }

				if (!defenseStats.isEmpty()) {
					val stats: List<List<*>> =
						listOf<List<*>>(
							playerStats.wonTackles,
							playerStats.touches,
							playerStats.hitWoodwork,
							playerStats.totalClearances,
							playerStats.cornersTaken
						).filter { it.isNotEmpty() }
					PlayerStatsSections.statsSection(
						navController,
						playerStats,
						gridScope,
						2131821761,
						stats,
						team,
						navigate
					)
				}

				val duelsStats: List<List<*>> =
					listOf<List<*>>(
						playerStats.duelsWon,
						playerStats.aerialDuelsWon
					).filter { it.isNotEmpty() }

				if (!duelsStats.isEmpty()) {
					val stats: List<List<*>> =
						listOf<List<*>>(
							playerStats.duelsWon,
							playerStats.aerialDuelsWon
						).filter { it.isNotEmpty() }
					PlayerStatsSections.statsSection(
						navController,
						playerStats,
						gridScope,
						2131820776,
						stats,
						team,
						navigate
					)
				}

				val goalkeeperStats: List<List<*>> =
					listOf<List<*>>(
						playerStats.saves,
						playerStats.accurateKeeperThrows
					).filter { it.isNotEmpty() }

				if (!goalkeeperStats.isEmpty()) {
					val stats: List<List<*>> =
						listOf<List<*>>(
							playerStats.saves,
							playerStats.accurateKeeperThrows
						).filter { it.isNotEmpty() }
					PlayerStatsSections.statsSection(
						navController,
						playerStats,
						gridScope,
						2131820907,
						stats,
						team,
						navigate
					)
				}
			}

			6.toByte() -> {
				val hiltViewModel: SyncStateHolder = arg2 as SyncStateHolder
				val viewModel: AppViewModel = arg3 as AppViewModel
				val statsViewModel: ComposableBlock = arg4 as ComposableBlock
				val statisticsViewModel: Scope = arg5 as Scope
				val navGraph: RouteGraphBuilder = p1 as RouteGraphBuilder
				// Destinations are added to navGraph in order: home, calendar, then news. Home and
				// news both use ScreenContent with the same three captured values and differ only
				// in its last argument, 0 for home and 1 for news.
				val home: String = Screen.Home.getDestination()
				val mainViewModel: ScreenContent = ScreenContent(hiltViewModel, viewModel, statsViewModel, 0)
				RouteGraph.addDestination(navGraph, home, null, null, null, null, null, ComposableBlock(-1530122105, true, mainViewModel), 254)
				val calendar: String = Screen.Calendar.getDestination()
				val viewModel1: CalendarScreenContent = CalendarScreenContent(hiltViewModel, viewModel, statsViewModel, statisticsViewModel)
				RouteGraph.addDestination(navGraph, calendar, null, null, null, null, null, ComposableBlock(417663486, true, viewModel1), 254)
				// The news route is the plain destination followed by a query template with
				// placeholders for transferPlayerId and mediaId, so both values can travel in the
				// route.
				val news: String =
					RouteStrings.concat(
						Screen.News.getDestination(),
						"?transferPlayerId={transferPlayerId}&mediaId={mediaId}"
					)
				val detailBuilderModifier: ScreenContent = ScreenContent(hiltViewModel, viewModel, statsViewModel, 1)
				RouteGraph.addDestination(navGraph, news, null, null, null, null, null, ComposableBlock(-622628353, true, detailBuilderModifier), 254)
			}

			else -> {
				// Each pair holds a section index, read as any Number and converted to Int, and
				// that section's items. Every pair adds its header first, even for an empty list,
				// and then calls addItems with the item count. For example, (0, [a, b]) adds
				// header 0 and then requests two items.
				val eventsWithIndices: List<Pair<*, *>> = arg2 as List<Pair<*, *>>
				val eventStatsForSection: StatisticsData = arg3 as StatisticsData
				val match: Match = arg4 as Match
				val statValueFormat: DecimalFormat = arg5 as DecimalFormat
				val gridScope: GridContentScope = p1 as GridContentScope
				for (pair in eventsWithIndices) {
					val index: Int = (pair.first as Number).toInt()
					val sectionItems: List<*> = pair.second as List<*>
					val styleModifier: SectionHeader = SectionHeader(index, 1)
					GridContentScope.addItem(gridScope, null, null, ComposableBlock(-1264912563, true, styleModifier), 3)
					val size: Int = sectionItems.size
					val provider: MapStyleableModifierProvider = MapStyleableModifierProvider(sectionItems, 3)
					val items: ListItemContent = ListItemContent(sectionItems, eventStatsForSection, match, statValueFormat, sectionItems)
					gridScope.addItems(size, null, provider, ComposableBlock(2039820996, true, items))
				}
			}
		}
		return Unit
	}
}
