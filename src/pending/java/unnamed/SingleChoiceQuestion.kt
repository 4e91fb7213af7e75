/*
 * Renders a single-choice survey question as a column of option pills plus an optional free-text
 * "other" field. The current answer decides which pill is highlighted: a pill is selected when the
 * answer is annotated text equal to its option. A local flag, not the answer, decides whether
 * "other" is shown as active. Choosing a pill clears focus and that flag, while choosing "other"
 * sets the flag and resets the answer to an empty string; each edit of the other text is then sent
 * as the answer.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.survey.model.SurveyData

@Composable
fun renderSingleChoice(
    modifier: Modifier,
    model: SurveyData.Step.Question.SingleChoiceQuestionModel,
    answer: AnyAnnotation,
    onAnswerUpdated: (String) -> Unit,
    colors: SurveyUiColors,
    contentGiver: @Composable () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Box(modifier = modifier) {
        // Whether the free-text "other" option is currently selected
        val otherSelected = remember { mutableStateOf(false) }
        Column {
            contentGiver()
            model.options.forEach { option ->
                Spacer(modifier = Modifier.height(8.dp))
                // Only an AnnotatedText answer can match; any other answer type leaves every pill
                // unselected.
                val isSelected = answer is AnnotatedText && answer.text == option
                val borderColor = if (isSelected) {
                    selectedColorFor(colors.accent)
                } else {
                    LocalThemeColors.current.border.color
                }
                // The pill background is the theme background at 10% alpha whether or not it is
                // selected.
                val backgroundColor = LocalThemeColors.current.background.color.copy(alpha = 0.1f)
                val fontWeight = if (isSelected) OptionWeight.selected else OptionWeight.regular
                val textColor = optionTextColor(borderColor).copy(alpha = optionTextAlpha(isSelected))
                // Options "true" and "false" show localized labels, but the raw option string is
                // still what onAnswerUpdated receives.
                val label = if (option == "true") {
                    stringResource(id = R.string.intercom_true)
                } else if (option == "false") {
                    stringResource(id = R.string.intercom_false)
                } else {
                    option
                }
                ChoicePill(
                    isSelected,
                    { _ ->
                        focusManager.clearFocus()
                        // Picking a fixed option turns the flag off so the other field stops
                        // showing as selected.
                        otherSelected.value = false
                        onAnswerUpdated(option)
                    },
                    label,
                    backgroundColor,
                    1.dp,
                    borderColor,
                    fontWeight,
                    textColor,
                )
            }
            if (model.includeOther) {
                Spacer(modifier = Modifier.height(8.dp))
                val isOtherSelected = otherSelected.value
                val borderColor = if (isOtherSelected) {
                    selectedColorFor(colors.accent)
                } else {
                    LocalThemeColors.current.border.color
                }
                val textColor = otherTextColor(borderColor)
                // The other field thickens its border to 2dp when active, while pills always use
                // 1dp.
                val borderWidth = if (isOtherSelected) 2.dp else 1.dp
                val fontWeight = if (isOtherSelected) OptionWeight.selected else OptionWeight.regular
                // The answer's text fills the other field whenever it is AnnotatedText, even when
                // it matches a fixed option.
                val otherAnswer = if (answer is AnnotatedText) answer.text else ""
                OtherOption(
                    isOtherSelected,
                    colors,
                    otherAnswer,
                    {
                        otherSelected.value = true
                        // Clearing the answer deselects whichever fixed pill matched the previous
                        // text.
                        onAnswerUpdated("")
                    },
                    { text -> onAnswerUpdated(text) },
                    textColor,
                    borderWidth,
                    borderColor,
                    fontWeight,
                    Color.Transparent,
                )
            }
        }
    }
}
