/*
 * Holds the state of a survey screen: the loaded survey, the current step and the steps visited so
 * far. It turns a step into the content the screen shows. buildUiState derives the top bar,
 * progress and button label from the survey and from visitedSteps as they are at call time.
 * handleAction starts a coroutine only when closing is allowed. trackDismissal reports a metric
 * using the same visited-step counts. postSurveyProgress posts the user and device parameters,
 * plus a progress id, as JSON.
 */
package unnamed

import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.survey.model.SurveyData

class SurveyViewModel(val navigator: SurveyNavigator) : BaseViewModel() {

    val surveyRepository: BackgroundDispatcher = IoDispatcher.INSTANCE
    val resources = ServiceHolder(18.toByte())
    val appCache: AppConfig = Injector.get().appConfigProvider.get()
    val metricTracker: MetricTracker = Injector.get().metricTracker()
    val networkClient: NetworkClient = Injector.get().networkClient()

    /**
     * This stays SurveyData.NULL until a survey is assigned, and trackDismissal skips reporting
     * while it has no steps.
     */
    var survey: SurveyData = SurveyData.NULL
    var currentStep: SurveyData.Step? = null

    val uiState: StateFlowHolder = StateFlows.create(SurveyInitialState)
    val events: EventFlow = EventFlows.create(0, 7, null)
    val pendingItems = ArrayList<Any?>()
    val visitedSteps = ArrayList<SurveyData.Step>()

    fun buildUiState(
        surveyData: SurveyData,
        step: SurveyData.Step
    ): SurveyStepContent {
        val theme = SurveyColorMapper.toSurveyColors(surveyData.customization)
        val sender = surveyData.sender
        // The sender top bar needs a name, so a missing sender or a missing name gets the
        // no-sender bar.
        val footer = if (sender == null || sender.name == null) {
            // Progress is visited steps over step count in float division, so 2 visited of 5 gives
            // 0.4. The bar shows only when showProgressBar is set and the step is content or a
            // question.
            NoSenderTopBarState(surveyData.isDismissible, theme, ProgressBarState(visitedSteps.size / surveyData.stepCount.toFloat(), surveyData.showProgressBar && (step.type == SurveyData.StepType.CONTENT || step.type == SurveyData.StepType.QUESTION)))
        } else {
            // The label uses the first name and falls back to the full name.
            SenderTopBarState(
                Avatar.Builder().withImageUrl(sender.avatar?.squareImg128)
                    .withInitials(sender.initials).build(),
                sender.firstName ?: sender.name,
                appCache,
                surveyData.isDismissible,
                theme,
                ProgressBarState(visitedSteps.size / surveyData.stepCount.toFloat(), surveyData.showProgressBar && (step.type == SurveyData.StepType.CONTENT || step.type == SurveyData.StepType.QUESTION))
            )
        }
        val customButtonText = step.customButtonText
        // Custom text wins; otherwise a string resource chosen by step type
        val buttonLabel: ButtonLabel = when (step.type) {
            // Null and empty custom text both fall back to a resource, and unlisted step types use
            // the same resource as intro and content.
            SurveyData.StepType.QUESTION ->
                if (!customButtonText.isNullOrEmpty()) CustomButtonLabel(customButtonText) else ResourceButtonLabel(2131821244)
            SurveyData.StepType.INTRO, SurveyData.StepType.CONTENT ->
                if (!customButtonText.isNullOrEmpty()) CustomButtonLabel(customButtonText) else ResourceButtonLabel(2131821261)
            SurveyData.StepType.THANK_YOU ->
                if (!customButtonText.isNullOrEmpty()) CustomButtonLabel(customButtonText) else ResourceButtonLabel(2131821248)
            else ->
                if (!customButtonText.isNullOrEmpty()) CustomButtonLabel(customButtonText) else ResourceButtonLabel(2131821261)
        }
        return SurveyStepContent(
            step,
            step.blocks,
            step.questions.map { QuestionState(it.questionModel, theme) },
            step.actions.map {
                // The Android uri is preferred over the web url, and if both are null the action
                // gets an empty string.
                val fallbackUrl = if (it.androidUri == null) it.webUrl else it.androidUri
                // The last argument is true when there is no Android uri, meaning the address came
                // from webUrl.
                SecondaryActionState(it.actionTitle, fallbackUrl ?: "", it.androidUri == null)
            },
            buttonLabel,
            theme,
            footer
        )
    }

    /**
     * Switches to loading but keeps the current colors and top bar, so the current value must be a
     * SurveyState.
     */
    fun refreshState() {
        val topBarState = (uiState.value as SurveyState).topBarState()
        val colors = (uiState.value as SurveyState).colors()

        uiState.updateState(null, SurveyLoadingState(colors, topBarState))
    }

    fun handleAction(event: SurveyCloseTrigger) {
        // A non-dismissible survey can still be closed from the error state.
        if (!survey.isDismissible && uiState.value !is SurveyErrorState) {
            return
        }
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, ViewModelSuspendBlock(this, event, null, 27.toByte()), 3)
    }

    suspend fun postSurveyProgress(step: String, id: String) {
        val api = resources.service as SurveyApi
        val progressParams = mapOf("survey_progress_id" to id)
        val injector = Injector.get()
        // The progress id is added last, so it replaces any same-named user or device parameter.
        val requestParams = injector.userIdentity.toRequestParams()
        injector.deviceInfo.current().addTo(requestParams)
        requestParams.putAll(progressParams)
        api.sendProgress(
            step,
            HttpBody.create(
                JsonWriter.toJson(requestParams),
                HttpMediaTypes.parse("application/json; charset=utf-8")
            )
        )
    }

    fun trackDismissal(
        event: SurveyCloseTrigger
    ) {
        // Loading and error states are labelled separately, and every other state counts as
        // survey.
        val state = when (uiState.value) {
            is SurveyLoadingState -> "step_load"
            is SurveyErrorState -> "step_error"
            else -> "survey"
        }
        val cause = when (event) {
            SurveyCloseTrigger.CTA -> "from_cta"
            SurveyCloseTrigger.CLOSE_BUTTON -> "from_close_button"
            SurveyCloseTrigger.SECONDARY_CTA_EXTERNAL_LINK -> "from_onward_external_link"
            SurveyCloseTrigger.SECONDARY_CTA_DEEP_LINK -> "from_onward_deep_link"
        }
        val step = currentStep
        // No metric is sent when the survey has no steps or no step is current.
        if (survey.steps.isNotEmpty() && step != null) {
            // A thank-you step reports closed and any other step reports dismissed. The question
            // count adds all visited steps' questions to the current step's, so visited steps with
            // 2 and 1 questions and a current step with 3 give 6.
            metricTracker.surveyDismissed(
                if (step.type == SurveyData.StepType.THANK_YOU) "closed" else "dismissed",
                state,
                cause,
                survey.id,
                survey.formatMetric,
                visitedSteps.size,
                survey.stepCount,
                visitedSteps.sumOf { it.questions.size } + step.questions.size
            )
        }
    }

}
