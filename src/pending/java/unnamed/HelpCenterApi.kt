/*
 * Declares the Retrofit endpoints for help-center collections, single collections, articles,
 * search and article reactions. Retrofit generates the implementation, and each suspend call
 * returns its decoded body wrapped in ApiResult. Every method also takes a map whose entries are
 * added as extra query parameters next to the named ones.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HelpCenterApi {
    @GET("help_center/collections")
    suspend fun getCollections(@QueryMap params: Map<String, String>): ApiResult<List<HelpCenterCollection>>

    @GET("help_center/collections/{id}")
    suspend fun getCollection(@Path("id") collectionId: String, @QueryMap params: Map<String, String>): ApiResult<HelpCenterCollectionDetail>

    @GET("articles/{articleId}")
    suspend fun getArticle(@Path("articleId") articleId: String, @QueryMap params: Map<String, String>): ApiResult<ArticleResponse>

    @GET("help_center/search")
    suspend fun searchHelpCenter(
        @Query("phrase") searchPhrase: String,
        @Query("article_source") articleSource: String,
        @QueryMap params: Map<String, String>
    ): ApiResult<List<HelpCenterArticleSearchResponse>>

    /**
     * The reaction is sent as a GET with every field in the query string. The Unit body type means
     * the caller only gets back whether the call succeeded.
     */
    @GET("articles/{articleId}/react")
    suspend fun reactToArticle(
        @Path("articleId") articleId: String,
        @Query("reaction_index") reactionIndex: Int,
        @Query("article_content_id") articleContentId: String,
        @Query("allow_auto_responses") allowAutoResponses: Boolean,
        @Query("article_source") articleSource: String,
        @QueryMap params: Map<String, String>
    ): ApiResult<Unit>
}
