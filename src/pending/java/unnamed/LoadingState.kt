/*
 * Loading screen state that returns its stored colors and layout as the defaults.
 */
package unnamed

internal data class LoadingState(
  private val surveyUiColors: SurveyUiColors,
  private val topBarState: ErrorLayout,
) : ScreenState() {
  override fun getDefaultRenderer(): ErrorLayout = topBarState

  override fun getDefaultProvider(): SurveyUiColors = surveyUiColors

  /**
   * Prints the state under the name Loading.
   */
  override fun toString(): String =
    "Loading(surveyUiColors=$surveyUiColors, topBarState=$topBarState)"
}
