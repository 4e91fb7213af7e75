package se.velrivik.livescore.multiball.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse

interface MultiballDemuxService {
  /**
   * Both parameters are single strings, so several ids must be pre-joined by the caller.
   */
  @GET("/forza_ids")
  fun getForzaIds(@Query("sportradar_ids") sportRadarIds: String, @Query("entity_type") entityType: String): Observable<DemuxForzaIdResponse>
}
