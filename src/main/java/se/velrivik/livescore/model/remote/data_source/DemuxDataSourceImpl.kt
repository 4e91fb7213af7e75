/*
 * Translates ids between the two numbering schemes by calling the remote demux service. Each call
 * subscribes on the io scheduler and delivers results on the common pool. The single-id methods
 * reuse the list methods and wrap the outcome in a DemuxResult.
 */
package se.velrivik.livescore.model.remote.data_source

import io.reactivex.Single

import se.velrivik.livescore.multiball.api.MultiballDemuxService
import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse
import se.velrivik.livescore.multiball.api.model.response.DemuxSportRadarIdResponse
import se.velrivik.livescore.schedulers.SchedulersFactory

class DemuxDataSourceImpl(
    private val multiballDemuxService: MultiballDemuxService,
    private val schedulers: SchedulersFactory
) : DemuxDataSource {
    /**
     * The response map is keyed by the id's decimal string, so the lookup uses
     * sportRadarId.toString(). A missing key becomes Error(IndexOutOfBoundsException), and
     * onErrorReturn turns service failures into Error too, so this Single does not fail.
     */
    override fun getForzaId(sportRadarId: Long, entityType: EntityType): Single<DemuxResult> {
        return getForzaIds(listOf(sportRadarId), entityType)
            .map { response ->
                response.forzaIds[sportRadarId.toString()]?.let { forzaId -> DemuxResult.Success(forzaId) }
                    ?: DemuxResult.Error(IndexOutOfBoundsException())
            }
            .onErrorReturn { error -> DemuxResult.Error(error) }
    }

    override fun getForzaIds(
        sportRadarIds: List<Long>,
        entityType: EntityType
    ): Single<DemuxForzaIdResponse> {
        // The ids are sent as one comma-joined parameter, so [12, 34] becomes "12,34".
        return multiballDemuxService.getForzaIds(
            sportRadarIds.joinToString(","),
            entityType.value
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
    }

    override fun getSportRadarId(forzaId: Long): Single<DemuxResult> {
        // An empty id list maps to Error(IndexOutOfBoundsException); otherwise only the first id
        // is used. With no onErrorReturn here, a service error reaches subscribers as a failed
        // Single.
        return getSportRadarIds(forzaId)
            .map { response ->
                response.sportRadarIds
                    .firstOrNull()
                    ?.let { sportRadarId -> DemuxResult.Success(sportRadarId) }
                    ?: DemuxResult.Error(IndexOutOfBoundsException())
            }
    }

    override fun getSportRadarIds(forzaId: Long): Single<DemuxSportRadarIdResponse> {
        return multiballDemuxService.getSportRadarIds(forzaId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
    }
}
