/*
 * Submits survey progress as a JSON body built from device data, common parameters and the
 * progress id. The model is told the survey was submitted only when the service returns a success
 * result.
 */
package unnamed

import io.intercom.android.sdk.survey.model.SurveyData

/** Sends the survey's progress and, when that succeeds, hands the survey back to [model]. */
class SurveyProgressSubmission(val model: SurveyScreenModel) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // Surveys with no steps, or already on the thank-you step, send nothing.
        if (model.survey.steps.isEmpty()) {
            return
        }
        val currentStep = model.currentStep
        if (currentStep?.type == SurveyData.StepType.THANK_YOU) {
            return
        }
        val apiHolder = model.apiHolder
        val id = model.survey.id
        val surveyProgressId = model.survey.surveyProgressId
        val service = apiHolder.service as SurveyService
        val params = MapFactory.mapWithEntry(Pair("survey_progress_id", surveyProgressId))
        val locator = ServiceLocator.get()
        val body = locator.deviceData.toParams()
        locator.apiProvider.obtain().applyCommonParameters(body)
        // The progress id is added last, so it replaces any same-named key from the earlier
        // parameters.
        body.putAll(params)
        val json = JsonUtil.toJson(body)
        val mediaType = MediaTypes.parse("application/json; charset=utf-8")
        val result = service.submitProgress(id, RequestPayload.create(json, mediaType))
        if (result is SuccessResult) {
            model.handleSubmitted(model.survey.id, model.survey.surveyProgressId)
        }
    }
}
