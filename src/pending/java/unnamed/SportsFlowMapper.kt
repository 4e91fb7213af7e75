/*
 * Adapts each incoming value and passes the result to another collector, with the numeric mode
 * fixed at construction choosing the adaptation. Some modes filter by type, some read a field,
 * some unwrap or reshape a NullableResult, and some wrap the value in a new object. Every branch
 * either makes at most one emit call to downstream or drops the value. Modes 6 to 9, 16 with 20,
 * and 24 with 26 share the same handling.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each mode expects one input type and uses a hard cast, so a value of another type throws
 * ClassCastException instead of being skipped, except in the modes that test with `as?` or `is`.
 */
class SportsFlowMapper(val downstream: FlowCollector<Any?>, val mode: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val marker = value as? MarkerSource
                if (marker != null) downstream.emit(marker)
            }
            1 -> {
                // A null value, a non-PresentHolder value or a holder whose own value is null all
                // emit nothing.
                val present = (value as Button2?)?.let { if (it is PresentHolder) it.value else null }
                if (present != null) downstream.emit(present)
            }
            2 -> downstream.emit((value as Settings).news.state)
            3 -> downstream.emit(DefaultSelection(value as RawEvent))
            4 -> {
                // Modes 4 and 10 differ only in the third LoadAction argument (8 or 9) and in the
                // transform (primary or secondary).
                val flow = AppUtils4
                    .wrapInSharedFlow(IntercomUtils.copyWithFunction(value as FlowSource, LoadAction(2, null, 8)), FlowTransforms.primary)
                downstream.emit(flow)
            }
            5 -> downstream.emit(EventWrapper(value as RawEvent))
            6, 7, 8, 9 -> emitTransfers(value)
            10 -> {
                val flow = AppUtils4
                    .wrapInSharedFlow(IntercomUtils.copyWithFunction(value as FlowSource, LoadAction(2, null, 9)), FlowTransforms.secondary)
                downstream.emit(flow)
            }
            11 -> downstream.emit((value as BooleanSource).value)
            // The cast is to a nullable type, so null emits false and any tree emits true.
            12 -> downstream.emit((value as PlayoffTree?) != null)
            13 -> downstream.emit((value as User).settings.nightMode)
            // An empty list gives a null key, which compares unequal, so the result is false.
            14 -> downstream.emit(
                (value as List<AnchorRow>).firstOrNull()?.key == "last_anchor_row"
            )
            15 -> {
                val signal = value as? EmptySignal
                if (signal != null) downstream.emit(signal)
            }
            17 -> {
                // A failed or missing result, a null list or a null from g0 all fall back to
                // EmptyDefaults.items.
                val list = valueOf(value as NullableResult<*>?) as List<*>?
                val items = list
                    ?.let { MatchLists.arrange(it) }
                    ?.g0()
                    ?.let { AppHelpers.mapMatchesToItems(it) }
                    ?: EmptyDefaults.items
                downstream.emit(items)
            }
            18 -> {
                val team = value as Team
                val national = team.isNationalTeam
                // For example, a male national team gives FifaWorldMen and a female club gives
                // UefaClubWomen; any other sex emits null.
                val result = when (team.sex) {
                    Gender.MALE -> if (national) CompetitionType.FifaWorldMen else CompetitionType.UefaClubMen
                    Gender.FEMALE -> if (national) CompetitionType.FifaWorldWomen else CompetitionType.UefaClubWomen
                    else -> null
                }
                downstream.emit(result)
            }
            19 -> emitRecentMatches(value)
            // Unlike mode 28, nothing is emitted when valueOf yields null.
            20, 16 -> valueOf(value as NullableResult<*>?)?.let { downstream.emit(it) }
            21 -> {
                val list = valueOf(value as NullableResult<*>?) as List<RawEvent>?

                downstream.emit(list ?: emptyList<RawEvent>())
            }
            22 -> {
                // A failed Result and a success holding null both become an empty list.
                val list = (value as Result<List<RawEvent>?>).getOrNull()

                downstream.emit(list ?: emptyList<RawEvent>())
            }
            23 -> {
                // -100 marks an unset night mode; it is reported as -1
                val position = (value as User).settings.nightMode.takeIf { it != -100 } ?: -1

                downstream.emit(position)
            }
            24 -> {
                if (value is NewCommentState) downstream.emit(value)
            }
            25 -> {
                // A non-NewCommentState value throws here, while modes 24 and 26 drop it silently.
                if ((value as NewCommentState).ticketId.isNotEmpty())
                    downstream.emit(value)
            }
            26 -> {
                if (value is NewCommentState) downstream.emit(value)
            }
            27 -> downstream.emit(
                IntercomUtils
                    .copyWithFunction(value as FlowSource, FlowMappers.defaultMapper)
            )
            28 -> downstream.emit(
                valueOf(value as NullableResult<*>?)
            )
            else -> {
                // Any mode not listed above, such as 29 or a negative byte, ends here. The
                // LinkedHashSet keeps ids in first-seen order and drops duplicates, and a null
                // list emits null.
                val teams = valueOf(value as NullableResult<*>?) as List<Team>?

                val teamIds = teams?.mapTo(LinkedHashSet<Long>()) { it.teamId }
                downstream.emit(teamIds)
            }
        }
    }

    /**
     * Only Loaded and SuccessResult carry a value; every other kind, and null, yields null.
     */
    private fun valueOf(result: NullableResult<*>?): Any? =
        when (result) {
            is Loaded -> result.value
            is SuccessResult -> result.value
            else -> null
        }

    /**
     * Keeps the result kind but replaces the payload with the first transfer. On an empty list,
     * first() throws NoSuchElementException, which becomes ErrorState. A SuccessResult with null
     * value or data gives SuccessResult(null).
     */
    private suspend fun emitTransfers(value: Any?) {
        downstream.emit(
            when (val result = value as NullableResult<TransfersResponse>) {
                is EmptyResult -> EmptyResult(null)
                is SuccessResult -> runCatching {
                    result.value?.data?.first()
                }.run { exceptionOrNull()?.let { ErrorState(it) } ?: SuccessResult(getOrNull()) }
                is Loaded -> runCatching {
                    result.value.data.first()
                }.run { exceptionOrNull()?.let { ErrorState(it) } ?: Loaded(getOrNull()) }
                is ErrorState -> result
            }
        )
    }

    private suspend fun emitRecentMatches(value: Any?) {
        // The clock is read once per value, so every match is measured against the same instant.
        val now = TimeSourceProvider.instance.now()

        // The closest match is searched in the sorted list, so on ties the match that sorts first
        // wins. An empty list gives a null closest match.
        fun recentMatches(list: List<Match>) = list.sortedWith(MatchComparator(4))
            .let { RecentMatches(it, closestMatch(it, now)) }

        downstream.emit(
            when (val result = value as NullableResult<List<Match>>) {
                is EmptyResult -> EmptyResult(null)
                is Loaded -> Loaded(recentMatches(result.value))
                is SuccessResult -> SuccessResult(result.value?.let { recentMatches(it) })
                is ErrorState -> result
            }
        )
    }

    // The match whose kickoff lies nearest to the given time; the first one wins ties
    private fun closestMatch(list: List<Match>, nowUtc: Instant2) =
        list.minByOrNull { abs(it.kickoffAt.secondsUntil(nowUtc).totalSeconds) }
}
