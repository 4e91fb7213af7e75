/*
 * Declares Retrofit lookups that translate ids between the Sportradar and Forza numbering, each
 * answered by one RxJava Single.
 */
package se.velrivik.livescore.multiball.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse
import se.velrivik.livescore.multiball.api.model.response.DemuxSportRadarIdResponse

interface MultiballDemuxService {
  @GET("/forza_ids")
  fun getForzaIds(@Query("sportradar_ids") ids: String, @Query("entity_type") type: String): Single<DemuxForzaIdResponse>

  /**
   * Unlike getForzaIds, takes one numeric id and no entity type.
   */
  @GET("/sportradar_ids")
  fun getSportRadarIds(@Query("forza_id") forzaId: Long): Single<DemuxSportRadarIdResponse>
}
