/*
 * Declares lookups that map the given ids of one entity type to Forza ids, singly as a DemuxResult
 * or in bulk as the raw response.
 */
package se.velrivik.livescore.multiball.api.data_source

import io.reactivex.Single

import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse

interface DemuxDataSource {

    fun getForzaId(sportRadarId: Long, entityType: EntityType): Single<DemuxResult>

    fun getForzaIds(sportRadarIds: List<Long>, entityType: EntityType): Single<DemuxForzaIdResponse>
}
