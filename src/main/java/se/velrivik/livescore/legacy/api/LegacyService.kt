package se.velrivik.livescore.legacy.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import se.velrivik.livescore.legacy.api.model.responses.AppInfoResponse

interface LegacyService {

  /**
   * The leading slash makes the path absolute, so it replaces any path on the base URL.
   */
  @GET("/apps/{appId}")
  fun getAppInfo(@Path("appId") appId: Int): Observable<AppInfoResponse>
}
