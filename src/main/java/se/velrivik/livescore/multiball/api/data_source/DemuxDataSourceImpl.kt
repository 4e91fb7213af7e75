/*
 * Resolves ids through MultiballDemuxService. The single-id lookup reuses the bulk call with a
 * one-item list, then picks its entry from the response map and wraps any outcome in a
 * DemuxResult.
 */
package se.velrivik.livescore.multiball.api.data_source

import io.reactivex.Single

import se.velrivik.livescore.multiball.api.MultiballDemuxService
import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse

internal class DemuxDataSourceImpl(
        private val multiballDemuxService: MultiballDemuxService
) : DemuxDataSource {

    override fun getForzaId(sportRadarId: Long, entityType: EntityType): Single<DemuxResult> {
        return getForzaIds(listOf(sportRadarId), entityType)
                .map { response ->
                    val forzaId = response.forzaIds[sportRadarId.toString()]
                    // An id missing from the response becomes an Error holding an
                    // IndexOutOfBoundsException.
                    if (forzaId == null) {
                        DemuxResult.Error(IndexOutOfBoundsException())
                    } else {
                        DemuxResult.Success(forzaId)
                    }
                }.onErrorReturn {
                    DemuxResult.Error(it)
                }
    }

    override fun getForzaIds(sportRadarIds: List<Long>, entityType: EntityType): Single<DemuxForzaIdResponse> {
        // Ids are sent as one comma-joined string, for example [1, 2, 3] becomes "1,2,3".
        return multiballDemuxService.getForzaIds (
                ids = sportRadarIds.joinToString(","),
                type = entityType.value
        )
    }

}
