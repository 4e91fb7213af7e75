/*
 * Checks the selected files of every upload question against its limit and supported types, and
 * sets each file's status. Files past maxSelection get a too-many-files error, files of an
 * unsupported type get an unsupported-type error, and unchecked files become valid. For each
 * question with a file-list answer, it then starts the upload and validates the question. After
 * all questions it sends one state update to the view model.
 */
package unnamed

import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import io.intercom.android.sdk.survey.model.SurveyData
import kotlinx.coroutines.launch

class UploadFileSelectionChecker(private val uiState: SurveyPageState, private val viewModel: SurveyFormViewModel) {
    suspend fun check() {
        uiState.questionStates.filter {
            it.questionModel is SurveyData.Step.Question.UploadFileQuestionModel
        }.forEach {
            val questionModel = it.questionModel as SurveyData.Step.Question.UploadFileQuestionModel
            val state = it.currentAnswer()

            if (state is MediaAnswerList) {
                state.files.forEachIndexed { index, uiModel ->
                    val uploadFileUiModel = uiModel as SelectedFile
                    // Indexes start at 0, so with maxSelection 3 the file at index 3 and all later
                    // files are flagged; earlier files go on to the type check.
                    if (index >= questionModel.maxSelection) {
                        val errorMessage = ResourceText(
                            R.string.intercom_max_selection_reached,
                            listOf(
                                "limit" to questionModel.maxSelection.toString()
                            )
                        )
                        val errors = listOf(
                            ResourceText(R.string.intercom_file_not_uploaded),
                            errorMessage
                        )
                        uploadFileUiModel.status.setValue(FileStatusError(TooManyFilesReason(errors)))
                        return@forEachIndexed
                    }

                    val uri = uploadFileUiModel.media
                    val state = uploadFileUiModel.status
                    val supportedFileType = questionModel.supportedFileType
                    // The MIME type is mapped to an extension and looked up in the question's
                    // list; a miss marks the file unsupported and skips the steps below.
                    val fileExtension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(uri.mimeType())
                    if (!supportedFileType.contains(fileExtension)) {
                        val unSupportedFile = ResourceText(R.string.intercom_file_not_uploaded)
                        state.setValue(FileStatusError(UnsupportedTypeReason(listOf(unSupportedFile))))
                        return@forEachIndexed
                    }

                    if (uploadFileUiModel.currentStatus() == FileStatusUnchecked) {
                        state.setValue(FileStatusValid)
                        return@forEachIndexed
                    }

                    // A file flagged earlier for too many files but now within the limit is reset
                    // to valid; other errors are left as they are.
                    if (uploadFileUiModel.currentStatus() is FileStatusError && (uploadFileUiModel.currentStatus() as FileStatusError).reason is TooManyFilesReason && index < questionModel.maxSelection) {
                        state.setValue(FileStatusValid)
                    }
                }

                // The upload is launched on the view model's dispatcher and not awaited, so
                // validate() runs at once, and the full list goes to uploadFiles, flagged files
                // included.
                viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.uploadFiles(state.files) }
                it.validate()
            }
        }
        // Runs once, after every question, even when no upload question was found.
        viewModel.updateState(SurveyStateUpdate(viewModel, 2))
    }
}
