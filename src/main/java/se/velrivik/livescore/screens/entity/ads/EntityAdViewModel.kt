/*
 * Fetches ads for a tournament or team screen and publishes them on two BehaviorRelays, which
 * replay the latest value to each new observer. The constructor decides by entity type which
 * streams to start. Every subscription is added to the inherited disposable. Info ad results
 * become a list of zero or one advert.
 */
package se.velrivik.livescore.screens.entity.ads

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.plusAssign

import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ads.table.TableHeaderAdInteractor
import se.velrivik.livescore.ads.table.TableHeaderAdResult
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.screens.entity.EntityType
import se.velrivik.livescore.screens.entity.ads.adapter.EntityAdItem
import se.velrivik.livescore.utils.kotlin.exhaustive

class EntityAdViewModel(
    private val tableHeaderAdInteractor: TableHeaderAdInteractor,
    private val adInteractor: AdInteractor,
    entityType: EntityType,
    private val entityId: Long,
    private val ageGroup: Int?,
    private val contextualEntity: ContextualEntity
) : RxViewModel() {

    /**
     * Gets the table header interactor's results unchanged, and only for tournaments.
     */
    val tableHeaderAdState: BehaviorRelay<TableHeaderAdResult> = BehaviorRelay.create()
    /**
     * Fed for tournaments and teams; it holds an empty list when there is no ad and a single
     * Advert on success.
     */
    val entityInfoAdState: BehaviorRelay<List<EntityAdItem>> = BehaviorRelay.create()

    init {
        when (entityType) {
            EntityType.TOURNAMENT -> {
                subscribeForTableHeaderAds()
                subscribeForCompetitionInfoAds()
            }
            EntityType.TEAM -> subscribeForTeamInfoAds()
            // Players start no subscription, so neither relay ever emits.
            EntityType.PLAYER -> {
            }
        }.exhaustive
    }

    private fun subscribeForCompetitionInfoAds() {
        disposable += adInteractor.getAd(AdRequestIntent.TournamentInfo(contextualEntity, entityId, ageGroup))
            .map {
                // Error and NoAd both become an empty list, so observers get no item, while a
                // Success becomes a list with one Advert wrapping it.
                when (it) {
                    is AdResult.Error,
                    AdResult.NoAd -> emptyList<EntityAdItem.Advert>()
                    is AdResult.Success -> listOf(EntityAdItem.Advert(it))
                }
            }
            .subscribe(entityInfoAdState)
    }

    private fun subscribeForTableHeaderAds() {
        // Results are pushed to the relay unchanged, without mapping.
        disposable += tableHeaderAdInteractor.getAd(entityId, ageGroup).subscribe(tableHeaderAdState)
    }

    private fun subscribeForTeamInfoAds() {
        // Same mapping as the tournament info ads, but requested with the TeamInfo intent.
        disposable += adInteractor.getAd(AdRequestIntent.TeamInfo(contextualEntity, entityId, ageGroup))
            .map {
                when (it) {
                    is AdResult.Error,
                    AdResult.NoAd -> emptyList<EntityAdItem.Advert>()
                    is AdResult.Success -> listOf(EntityAdItem.Advert(it))
                }
            }
            .subscribe(entityInfoAdState)
    }
}
