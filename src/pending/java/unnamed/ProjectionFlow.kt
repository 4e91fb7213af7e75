/*
 * Reshapes every value it receives according to a fixed mode byte and passes the result on to a
 * downstream collector. The two constructor fields are its only state, so one instance applies a
 * single projection for its whole life. Each branch casts the incoming value to the type it
 * expects, so a value of the wrong type for the chosen mode fails at the cast instead of being
 * skipped. Some branches emit nothing for certain inputs. The load-state branches keep the Empty,
 * in-progress, cancelled and loaded variants and convert only their payload.
 */
package unnamed

import com.zenromex.user.LegendSubscriptions
import com.revenuecat.purchases.CustomerInfo

/**
 * Forwards a projection of every received value to [downstream]; [mode] selects the projection.
 */
public class ProjectionFlow(
    @JvmField public val downstream: FlowCollector<Any?>,
    @JvmField public val mode: Byte
) : FlowCollector<Any?> {
    /**
     * Any mode not matched below, including negative bytes, falls through to the else branch,
     * which treats the value as a User and forwards its LongId settings.
     */
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> downstream.emit((value as User).standings)
            1 -> downstream.emit((value as BooleanSource).enabled)
            2 -> {
                val state = value as LoadState<*>
                // The result of stateIndex picks the payload. Index 0 reads the loaded container
                // and index 1 the previous value of an in-progress state. Any other index, or a
                // null payload, emits nothing.
                when (stateIndex(state)) {
                    0 -> (state as Loaded<*>).container
                    1 -> (state as InProgressState<*>).previous
                    else -> null
                }?.let { downstream.emit(it) }
            }
            // Converts the payload to a list with home first and away second. A null side becomes
            // an empty list, so the list always has two entries. An in-progress state with no
            // previous value stays in progress with a null payload, and a cancelled result is
            // forwarded unchanged.
            3 -> when (val state = value as LoadState<*>) {
                is Empty -> downstream.emit(Empty<Any?>(null))
                is InProgressState -> downstream.emit(
                    InProgressState(
                        state.previous?.let {
                            val source = it as ConfigSource
                            val home =
                                source.home?.let { ItemLists.of(it) } ?: emptyList()
                            val away =
                                source.away?.let { ItemLists.of(it) } ?: emptyList()
                            listOf(home, away)
                        }
                    )
                )
                is CancelResult -> downstream.emit(state)
                is Loaded -> {
                    // The container is cast to a non-null ConfigSource, so a loaded state with a
                    // null container fails here.
                    val source = state.container as ConfigSource
                    val home = source.home?.let { ItemLists.of(it) } ?: emptyList()
                    val away = source.away?.let { ItemLists.of(it) } ?: emptyList()
                    downstream.emit(Loaded(listOf(home, away)))
                }
            }
            // The value itself may be null. Null, Empty and cancelled states emit nothing, and so
            // does a null payload or a null match.
            4 -> when (val state = value as LoadState<*>?) {
                is Loaded -> (state.container as DetailsDataMin?)?.match?.let { downstream.emit(it) }
                is InProgressState -> (state.previous as DetailsDataMin?)?.match?.let {
                    downstream.emit(it)
                }
                else -> {}
            }
            // Keeps the state variant while converting a LineupSource payload with toConfigSource.
            // A missing previous value stays null.
            5 -> when (val state = value as LoadState<*>) {
                is Empty -> downstream.emit(Empty<Any?>(null))
                is InProgressState -> downstream.emit(
                    InProgressState(
                        state.previous
                            ?.let { (it as LineupSource).toConfigSource() }
                    )
                )
                is CancelResult -> downstream.emit(state)
                is Loaded -> downstream.emit(
                    Loaded(
                        (state.container as LineupSource).toConfigSource()
                    )
                )
            }
            // Modes 6, 9 and 10 are identical, and in effect match mode 4. Each takes the loaded
            // container or the previous value and emits its match only when both are non-null.
            6 -> {
                (when (val state = value as LoadState<*>?) {
                    is Loaded -> state.container
                    is InProgressState -> state.previous
                    else -> null
                } as DetailsDataMin?)?.match?.let { downstream.emit(it) }
            }
            // Emits true for any non-null PlayoffTree and false for null, so every input yields
            // exactly one boolean.
            7 -> downstream.emit((value as PlayoffTree?) != null)
            8 -> downstream.emit(mapStatus((value as Match).status))
            9 -> {
                (when (val state = value as LoadState<*>?) {
                    is Loaded -> state.container
                    is InProgressState -> state.previous
                    else -> null
                } as DetailsDataMin?)?.match?.let { downstream.emit(it) }
            }
            10 -> {
                (when (val state = value as LoadState<*>?) {
                    is Loaded -> state.container
                    is InProgressState -> state.previous
                    else -> null
                } as DetailsDataMin?)?.match?.let { downstream.emit(it) }
            }
            // Unlike mode 6, this emits the extracted payload itself without casting it. Other
            // states emit null, so every input produces one emission.
            11 -> downstream.emit(
                when (val state = value as LoadState<*>?) {
                    is Loaded -> state.container
                    is InProgressState -> state.previous
                    else -> null
                }
            )
            12 -> when (val state = value as LoadState<*>) {
                is Empty -> downstream.emit(Empty<Any?>(null))
                is InProgressState -> downstream.emit(
                    InProgressState(
                        state.previous?.let {
                            (it as DetailsDataMin).match.let {
                                // Builds a set holding one FollowedTeam for the home team id and
                                // one for the away team id.
                                setOf(FollowedTeam(it.homeTeam.id), FollowedTeam(it.awayTeam.id))
                            }
                        }
                    )
                )
                is CancelResult -> downstream.emit(state)
                is Loaded -> downstream.emit(
                    Loaded(
                        (state.container as DetailsDataMin).match.let {
                            setOf(FollowedTeam(it.homeTeam.id), FollowedTeam(it.awayTeam.id))
                        }
                    )
                )
            }
            // Failures are dropped, and so are successful null values, so only non-null success
            // values pass.
            13 -> (value as Result<Any?>).getOrNull()?.let { downstream.emit(it) }
            // Every result produces one emission. A success is wrapped in Loaded and a failure's
            // throwable in CancelResult.
            14 -> downstream.emit(
                (value as Result<Any?>).fold(
                    onSuccess = { Loaded(it) },
                    onFailure = { CancelResult(it) }
                )
            )
            15 -> when (val state = value as LoadState<*>) {
                is Empty -> downstream.emit(Empty<Any?>(null))
                is InProgressState -> downstream.emit(
                    InProgressState(
                        state.previous?.let {
                            (it as CustomerInfo).let {
                                // LegendSubscriptions.hayLegend chooses between a LegendExpiry
                                // carrying the value from expiryOf and LegendNone. The Loaded
                                // branch below repeats this choice.
                                if (LegendSubscriptions.hayLegend(it))
                                    LegendExpiry(LegendSubscriptions.expiryOf(it))
                                else LegendNone
                            }
                        }
                    )
                )
                is CancelResult -> downstream.emit(state)
                is Loaded -> downstream.emit(
                    Loaded(
                        (state.container as CustomerInfo).let {
                            if (LegendSubscriptions.hayLegend(it))
                                LegendExpiry(LegendSubscriptions.expiryOf(it))
                            else LegendNone
                        }
                    )
                )
            }
            16 -> downstream.emit((value as AppConfig).variant)
            17 -> {
                // Only strings other than "standard" pass. The comparison is exact and
                // case-sensitive, so "Standard" is forwarded.
                if ((value as String) != "standard") {
                    downstream.emit(value)
                }
            }
            18 -> downstream.emit((value as AppConfig).enabled)
            19 -> downstream.emit((value as User).preferences)
            20 -> downstream.emit((value as UserPreferences).theme)
            21 -> downstream.emit((value as UserPreferences).scale)
            // A user equal to User.EMPTY is filtered out, and every other user is forwarded
            // unchanged.
            22 -> if (value as User != User.EMPTY) {
                downstream.emit(value)
            }
            // Emits the same field as mode 19.
            23 -> downstream.emit((value as User).preferences)
            24 -> downstream.emit((value as User).details)
            25 -> downstream.emit((value as User).settings)
            // Modes 26, 27 and the else branch filter settings by element type. Each emits a list
            // on every input, which may be empty.
            26 -> downstream.emit((value as User).settings.filterIsInstance<MatchId>())
            27 -> downstream.emit((value as User).settings.filterIsInstance<FollowedTeam>())
            else -> downstream.emit((value as User).settings.filterIsInstance<LongId>())
        }
    }
}
