/*
 * Enriches a lineup screen state with per-player match indicators built from the live event feed.
 * addPlayerIndicators subscribes to the facade's live feeds and folds each emitted list into a map
 * from player id to goal, own-goal, card and substitution indicators. It then rebuilds every
 * player list that the given state variant holds with those indicators. Each emission yields a new
 * state built from the state passed in, and the work is subscribed on the IO scheduler.
 */
package se.velrivik.livescore.screens.lineup.interactors

import io.reactivex.Observable

import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.domain.CardStatus
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.domain.SubstituteStatus
import se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.LineupState
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

class PlayerIndicatorInteractorImpl(
    private val schedulers: SchedulersFactory,
    private val liveFeedFacade: LiveFeedFacade
) : PlayerIndicatorInteractor {
    override fun addPlayerIndicators(
        viewState: LineupState
    ): Observable<LineupState> {
        // The indicator map is rebuilt from the whole feed list on each emission, so counts are
        // never carried over between emissions.
        return liveFeedFacade.getLiveFeeds(true)
            .map { liveFeeds ->
                val map = generatePlayerIndicators(liveFeeds)
                // Each variant holds different lists: with a formation, a team's lineup players
                // and bench are updated, and without one, its flat player list is. NoLineup yields
                // a copy with nothing changed, and any other state passes through as is.
                when (viewState) {
                    is LineupState.Content.BothTeamFormation -> viewState.copy(
                        homeTeamLineup = viewState.homeTeamLineup.copy(
                            players = viewState.homeTeamLineup.players.addPlayerIndicators(map)
                        ),
                        awayTeamLineup = viewState.awayTeamLineup.copy(
                            players = viewState.awayTeamLineup.players.addPlayerIndicators(map)
                        ),
                        homeTeamBench = viewState.homeTeamBench.addPlayerIndicators(map),
                        awayTeamBench = viewState.awayTeamBench.addPlayerIndicators(map)
                    )

                    is LineupState.Content.HomeTeamFormation -> viewState.copy(
                        homeTeamLineup = viewState.homeTeamLineup.copy(
                            players = viewState.homeTeamLineup.players.addPlayerIndicators(map)
                        ),
                        homeTeamBench = viewState.homeTeamBench.addPlayerIndicators(map),
                        awayTeamPlayers = viewState.awayTeamPlayers.addPlayerIndicators(map)
                    )

                    is LineupState.Content.AwayTeamFormation -> viewState.copy(
                        homeTeamPlayers = viewState.homeTeamPlayers.addPlayerIndicators(map),
                        awayTeamLineup = viewState.awayTeamLineup.copy(
                            players = viewState.awayTeamLineup.players.addPlayerIndicators(map)
                        ),
                        awayTeamBench = viewState.awayTeamBench.addPlayerIndicators(map)
                    )

                    is LineupState.Content.NoFormation -> viewState.copy(
                        homeTeamPlayers = viewState.homeTeamPlayers.addPlayerIndicators(map),
                        awayTeamPlayers = viewState.awayTeamPlayers.addPlayerIndicators(map)
                    )

                    is LineupState.Content.NoLineup -> viewState.copy()
                    else -> viewState
                }
            }
            .subscribeOn(schedulers.io())
    }

    /**
     * Each player's indicators are replaced outright: a player with no entry in the map gets
     * default PlayerIndicators(), dropping anything it carried before.
     */
    private fun List<LineupPlayer>.addPlayerIndicators(indicatorMap: Map<Long, PlayerIndicators>): List<LineupPlayer> {
        return map {
            it.copy(playerIndicators = indicatorMap.getOrElse(it.id) { PlayerIndicators() })
        }
    }

    private fun generatePlayerIndicators(
        liveFeeds: List<LiveFeed>
    ): Map<Long, PlayerIndicators> {

        // Feeds are applied in list order, and the card and substitution results below depend on
        // that order.
        val indicatorMap = LinkedHashMap<Long, PlayerIndicators>()

        liveFeeds.forEach { liveFeed ->
            when (liveFeed) {
                is GoalLiveFeed -> {
                    // A goal without a player id is skipped; return@forEach moves on to the next
                    // feed only.
                    val playerId = liveFeed.playerId ?: return@forEach
                    val playerIndicator = indicatorMap.getOrElse(playerId) {
                        PlayerIndicators()
                    }
                    // Own goals are counted apart from other goals: the feeds goal, own goal, goal
                    // for one player give goals 2 and ownGoals 1.
                    when (liveFeed.flag) {
                        GoalLiveFeed.Flag.OWNGOAL -> {
                            indicatorMap[playerId] = playerIndicator.copy(
                                ownGoals = playerIndicator.ownGoals + 1
                            )
                        }

                        else -> indicatorMap[playerId] = playerIndicator.copy(
                            goals = playerIndicator.goals + 1
                        )
                    }
                }

                is CardLiveFeed -> {
                    val playerId = liveFeed.playerId ?: return@forEach
                    val playerIndicator = indicatorMap.getOrElse(playerId) {
                        PlayerIndicators()
                    }

                    // Card status only escalates. Red and yellow-red both set RED whatever came
                    // before, while yellow applies only from NONE. So yellow then red ends RED,
                    // and red then yellow stays RED. Other card types leave the entry untouched.
                    when (liveFeed.type) {
                        CardLiveFeed.CardType.YELLOW -> {
                            // A yellow card never replaces an earlier card status
                            if (playerIndicator.cardStatus == CardStatus.NONE) {
                                indicatorMap[playerId] = playerIndicator.copy(cardStatus = CardStatus.YELLOW)
                            }
                        }

                        CardLiveFeed.CardType.RED -> indicatorMap[playerId] = playerIndicator.copy(
                            cardStatus = CardStatus.RED
                        )

                        CardLiveFeed.CardType.YELLOW_RED -> indicatorMap[playerId] = playerIndicator.copy(
                            cardStatus = CardStatus.RED
                        )

                        else -> {
                        }
                    }
                }

                is SubstitutionLiveFeed -> {
                    // A player coming in who already went out becomes IN_OUT, and IN_OUT is final.
                    // Any other earlier status, including IN, becomes IN.
                    val playerIn = liveFeed.playerInId
                    if (playerIn != null) {
                        val playerInIndicator = indicatorMap.getOrElse(playerIn) {
                            PlayerIndicators()
                        }
                        when (playerInIndicator.substituteStatus) {
                            SubstituteStatus.OUT -> {
                                indicatorMap[playerIn] = playerInIndicator.copy(
                                    substituteStatus = SubstituteStatus.IN_OUT
                                )
                            }

                            SubstituteStatus.IN_OUT -> {
                            }

                            else -> indicatorMap[playerIn] = playerInIndicator.copy(
                                substituteStatus = SubstituteStatus.IN
                            )
                        }
                    }

                    // A player going out mirrors the case above. For example, player 7 brought on
                    // (IN) and later taken off becomes IN_OUT. A player with no earlier
                    // substitution, or one marked OUT, is set to OUT.
                    val playerOut = liveFeed.playerOutId
                    if (playerOut != null) {
                        val playerOutIndicator = indicatorMap.getOrElse(playerOut) {
                            PlayerIndicators()
                        }

                        when (playerOutIndicator.substituteStatus) {
                            SubstituteStatus.IN -> {
                                indicatorMap[playerOut] = playerOutIndicator.copy(
                                    substituteStatus = SubstituteStatus.IN_OUT
                                )
                            }

                            SubstituteStatus.IN_OUT -> {
                            }

                            else -> indicatorMap[playerOut] = playerOutIndicator.copy(
                                substituteStatus = SubstituteStatus.OUT
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Only players named in at least one goal, yellow, red or yellow-red card, or substitution
        // have an entry. Everyone else falls back to defaults in addPlayerIndicators.
        return indicatorMap
    }
}
