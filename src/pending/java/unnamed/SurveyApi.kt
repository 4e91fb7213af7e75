/*
 * Declares survey endpoints as suspend calls that each POST to a path under surveys/, filled from
 * the survey id and sent with RequestOptions as the body. Each result is wrapped in ApiResult;
 * fetch and submit carry a body, while dismiss, action-button and failure calls carry only Unit.
 */
package unnamed

import io.intercom.android.sdk.survey.model.FetchSurveyRequest
import io.intercom.android.sdk.survey.model.SubmitSurveyResponse

interface SurveyApi {
    @POST("surveys/{surveyId}/submit")
    suspend fun submitSurvey(
        @Path("surveyId") surveyId: String,
        @Body options: RequestOptions,
    ): ApiResult<SubmitSurveyResponse>

    @POST("surveys/{surveyId}/fetch")
    suspend fun fetchSurvey(
        @Path("surveyId") surveyId: String,
        @Body options: RequestOptions,
    ): ApiResult<FetchSurveyRequest>

    @POST("surveys/{surveyId}/dismiss")
    suspend fun dismissSurvey(
        @Path("surveyId") surveyId: String,
        @Body options: RequestOptions,
    ): ApiResult<Unit>

    @POST("surveys/{surveyId}/action_button_clicked")
    suspend fun actionButtonClicked(
        @Path("surveyId") surveyId: String,
        @Body options: RequestOptions,
    ): ApiResult<Unit>

    @POST("surveys/{survey_id}/failure")
    suspend fun surveyFailure(
        @Path("survey_id") surveyId: String,
        @Body options: RequestOptions,
    ): ApiResult<Unit>
}
