/*
 * Draws the chat composer. It shows either an editing area (attachments, text field, quick actions
 * and a send button) or, whenever the status is not Idle, a status row with Retry, progress or
 * error text, and a stop button. The typed text lives in a saveable TextFieldValue inside
 * ChatInputBar; the parent supplies attachments, quick actions and the sending flag through
 * ChatInputState and drives the mode through LoadState. Sending hands the text and attachments to
 * onSend, remembers the text for Retry and clears the field. An effect keyed on status clears the
 * field again when Sending begins and forgets the remembered text once the status returns to Idle.
 */
package unnamed

import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * Half of a 48 dp button, which is 24 dp.
 */
val HalfButtonSize = 48.dp / 2

/**
 * Decides whether a send button is enabled. It is off while sending and off when there is neither
 * text nor attachments; otherwise every attachment must be Uploaded. For example, text "hi" with
 * no attachments gives true, since all on an empty list is true. Blank text with one uploaded item
 * gives true, and one item still in progress gives false.
 */
fun shouldShowAttachments(text: String, attachments: List<MediaUploadItem>, isSending: Boolean): Boolean {
    if (isSending) return false
    if (text.isBlank() && attachments.isEmpty()) return false
    return attachments.all { it.status is UploadStatus.Uploaded }
}

@Composable
fun ChatInputBar(
    modifier: Modifier = Modifier,
    onSend: (String, List<MediaUploadItem>) -> Unit,
    state: ChatInputState,
    onTakePhoto: () -> Unit = {},
    onPickFile: () -> Unit = {},
    onSaveDraft: (String) -> Unit = {},
    onRequestCamera: (() -> Unit) -> Unit = {},
    onTextChange: () -> Unit = {},
    prefill: InputPrefill? = null,
    status: LoadState = LoadState.Idle,
    progress: IntValueHolder = valueHolderOf(0f),
    onOpenGallery: () -> Unit = {},
    onStop: () -> Unit = {},
    onCancelUpload: () -> Unit = {},
    onSent: () -> Unit = {},
    onAttachmentsSelected: (List<Uri>) -> Unit = {},
    onRemoveAttachment: (MediaUploadItem) -> Unit = {},
    onSendClick: () -> Unit = {},
) {
    val attachments = state.attachments
    val isSending = state.isSending
    // state.input only seeds the field on first composition; later changes to it do not reach the
    // field. The Saver keeps text and selection across configuration changes.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(state.input))
    }
    // Chooses between the editing area (Idle) and SendStatusContent (any other status).
    val isIdle = status is LoadState.Idle
    // Text of the last message handed to sending, kept so Retry can save it after the field clears;
    // emptied once the status is idle again, so a message that went out is not saved later.
    val lastSentText = rememberSaveable { mutableStateOf("") }

    // Quick actions are hidden once the user has typed text or added attachments.
    var quickActions = state.quickActions
    if (textState.value.text.isNotBlank() || attachments.isNotEmpty()) {
        // Only Suggestion and Prompt are dropped; other quick actions stay, so the bottom row can
        // remain after typing.
        quickActions = quickActions.filter { it != QuickAction.Suggestion && it != QuickAction.Prompt }
    }
    // Decides where the send button sits: inline after the text field when there are no quick
    // actions, otherwise at the end of the bottom row.
    val noQuickActions = quickActions.isEmpty()
    // The smaller 20 dp radius is used only for the taller idle layout with attachments or a
    // quick-action row; every other case uses 24 dp.
    val shape = RoundedCornerShape(if (isIdle && (attachments.isNotEmpty() || !noQuickActions)) 20.dp else 24.dp)

    val defaultBorderColor = AppTheme.colors.border.default
    // The brand colour is lightened for the focus border only when isLightColor reports it as not
    // light.
    val focusedBorderColor = if (!isLightColor(AppTheme.colors.brand)) {
        lighten(AppTheme.colors.brand)
    } else {
        AppTheme.colors.brand
    }
    // Written only by the text field's onFocusChanged, so it follows focus rather than
    // recomposition.
    val borderColor = remember { mutableStateOf(defaultBorderColor) }

    val keyboard = rememberKeyboardState()
    val focusManager = LocalFocusManager.current
    // Clearing focus when the keyboard hides also fires onFocusChanged, which puts the border back
    // to the default colour.
    LaunchedEffect(keyboard.value.isVisible) {
        if (keyboard.value.isVisible == false) focusManager.clearFocus()
    }

    // Fewer visible lines in landscape or with a large font scale.
    val maxLines = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // Landscape is checked first, so it gives 2 lines whatever the font scale; portrait at
        // fontScale 2.0 gives 4, and at 1.0 gives 5.
        2
    } else if (LocalDensity.current.fontScale > 1.5) {
        4
    } else {
        5
    }

    val inputLabel = stringResource(R.string.chat_input_label)
    // The constant key runs this once on entering composition, so prefill is read only then and
    // later prefill values are ignored.
    LaunchedEffect(null) {
        prefill?.fill(textState, inputLabel)
    }
    // Restarts on every new status value. On Sending the text is stored only if the field is not
    // empty. After a send-button click, the click already stored "hi" and cleared the field, so
    // "hi" is kept for Retry instead of being overwritten with "".
    LaunchedEffect(status) {
        if (status is LoadState.Sending) {
            if (textState.value.text.isNotEmpty()) lastSentText.value = textState.value.text
            textState.value = TextFieldValue()
            onSent()
        } else if (status is LoadState.Idle) {
            // Once back to Idle the message is treated as done, so Retry can no longer save it as
            // a draft.
            lastSentText.value = ""
        }
    }

    // The gallery quick action goes through rememberGatedAction with an empty second callback,
    // rather than calling onOpenGallery directly.
    val galleryAction = rememberGatedAction({ onOpenGallery() }, {})
    // Picked URIs go straight to onAttachmentsSelected; the picker is launched from the
    // attachments row.
    val picker = rememberLauncherForActivityResult(
        contract = PickMediaContract(),
        onResult = { uris -> onAttachmentsSelected(uris) }
    )

    // Shadow, background and border all use the same shape, so a radius change in shape moves all
    // three together.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .shadow(
                elevation = 28.dp,
                shape = shape,
                ambientColor = AppTheme.colors.shadow.copy(alpha = 0.54f),
                spotColor = AppTheme.colors.shadow.copy(alpha = 0.54f)
            )
            .background(AppTheme.colors.surface.elevated, shape)
            .border(BorderStroke(1.5.dp, borderColor.value), shape)
    ) {
        // While not Idle the text field is not composed at all, but textState and lastSentText are
        // held above, so the text survives until the status returns to Idle.
        if (!isIdle) {
            // Retry cancels the upload first and then saves the current text, or else the last
            // sent text, as a draft.
            SendStatusContent(
                uiState = if (!isIdle) status else LoadState.Sending,
                colors = progress,
                onRetry = {
                    onCancelUpload()
                    onSaveDraft(textState.value.text.ifEmpty { lastSentText.value })
                },
                onCancel = { onStop() }
            )
        } else {
            // The attachments row appears only when at least one attachment exists; it gets the
            // picker launcher for adding more.
            if (attachments.isNotEmpty()) {
                AttachmentsRow(
                    state.attachments,
                    { input -> picker.launch(input) },
                    onAttachmentsSelected,
                    onRemoveAttachment,
                    null
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(16.dp))
                // The 16 dp top padding is added only when a quick-action row will sit below,
                // giving the text room above it.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = if (!noQuickActions) 16.dp else 0.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder sits under the field in the same Box and only while the text
                    // is fully empty, so whitespace alone hides it.
                    if (textState.value.text.isEmpty()) {
                        Text(
                            text = state.placeholder.asString(),
                            color = AppTheme.colors.text.secondary,
                            style = AppTheme.typography.body
                        )
                    }
                    // Each edit is stored before onTextChange is called, so the callback sees no
                    // stale state; the field is disabled while isSending.
                    BasicTextField(
                        value = textState.value,
                        onValueChange = { newValue ->
                            textState.value = newValue
                            onTextChange()
                        },
                        modifier = Modifier
                            .testTag("text_input")
                            .fillMaxWidth()
                            .onFocusChanged { focusState ->
                                borderColor.value =
                                    if (focusState.isFocused) focusedBorderColor else defaultBorderColor
                            },
                        enabled = !isSending,
                        textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.text.primary),
                        maxLines = maxLines,
                        cursorBrush = SolidColor(AppTheme.colors.text.primary),
                        decorationBox = { innerTextField -> innerTextField() }
                    )
                }
                if (!noQuickActions) {
                    // The spacer keeps the right margin when the send button moves to the bottom
                    // row.
                    Spacer(Modifier.width(16.dp))
                } else {
                    // Order matters here: onSend gets the text before the field is cleared, and
                    // lastSentText is set from the same text so Retry can restore it. onSendClick
                    // runs last.
                    SendButton(
                        onClick = {
                            onSend(textState.value.text, state.attachments)
                            lastSentText.value = textState.value.text
                            textState.value = TextFieldValue()
                            onSendClick()
                        },
                        enabled = shouldShowAttachments(textState.value.text, attachments, isSending)
                    )
                }
            }
            // The bottom row holds the quick actions on the left and the send button on the right.
            if (!noQuickActions) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Quick actions are disabled while sending. The camera action passes
                    // onTakePhoto to onRequestCamera instead of calling it directly.
                    QuickActionsRow(
                        Modifier.padding(4.dp),
                        quickActions,
                        !isSending,
                        { onRequestCamera(onTakePhoto) },
                        { onPickFile() },
                        { galleryAction() }
                    )
                    // Same steps and enable rule as the inline send button.
                    SendButton(
                        onClick = {
                            onSend(textState.value.text, state.attachments)
                            lastSentText.value = textState.value.text
                            textState.value = TextFieldValue()
                            onSendClick()
                        },
                        enabled = shouldShowAttachments(textState.value.text, attachments, isSending)
                    )
                }
            }
        }
    }
}

/**
 * The visible size is 32 dp, while minimumInteractiveComponentSize keeps the touch target at the
 * Material minimum. iconRes lets the status row reuse this button with a stop icon.
 */
@Composable
fun SendButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    iconRes: Int = R.drawable.chat_ic_arrow_up_24,
) {
    FilledIconButton(
        onClick = onClick,
        modifier = modifier
            .testTag("send_button")
            .minimumInteractiveComponentSize()
            .size(32.dp),
        enabled = enabled,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = AppTheme.colors.accent,
            contentColor = AppTheme.colors.onAccent,
            disabledContainerColor = AppTheme.colors.fill.disabled,
            disabledContentColor = AppTheme.colors.icon.disabled
        )
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Send"
        )
    }
}

/**
 * Shows a row with Retry on the left, status content in the middle and a stop button on the right.
 * colors is the progress holder passed by ChatInputBar.
 */
@Composable
fun SendStatusContent(
    uiState: LoadState,
    colors: IntValueHolder,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FilledIconButton(
            onClick = onRetry,
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .size(32.dp),
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = AppTheme.colors.button.secondary,
                contentColor = AppTheme.colors.icon.secondary,
                disabledContainerColor = AppTheme.colors.fill.disabled,
                disabledContentColor = AppTheme.colors.icon.disabled
            )
        ) {
            Text(text = "Retry")
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Sending shows upload progress, Loading shows a spinner with text and Error shows an
            // icon with the message; any other state leaves the middle empty.
            val isSending = uiState is LoadState.Sending
            when {
                isSending -> {
                    UploadProgressIndicator(colors, null, AppTheme.colors.text.secondary)
                }

                uiState is LoadState.Loading -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = AppTheme.colors.text.secondary,
                            strokeWidth = 2.dp
                        )
                        Text(
                            text = stringResource(R.string.chat_status_loading),
                            color = AppTheme.colors.text.secondary,
                            style = AppTheme.typography.body
                        )
                    }
                }

                uiState is LoadState.Error -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.chat_ic_error_24),
                            contentDescription = null,
                            tint = AppTheme.colors.icon.critical
                        )
                        // The error message must be a ResourceText; any other type makes this cast
                        // throw.
                        Text(
                            text = (uiState.error.message as ResourceText).asString(),
                            color = AppTheme.colors.text.critical,
                            style = AppTheme.typography.body
                        )
                    }
                }

                else -> {}
            }
        }
        // The right button is enabled only while Sending, and only then does it show the stop icon
        // and call onCancel; in other states it shows a disabled arrow.
        val isSending = uiState is LoadState.Sending
        SendButton(
            onClick = onCancel,
            enabled = isSending,
            iconRes = if (isSending) R.drawable.chat_ic_stop_24 else R.drawable.chat_ic_arrow_up_24
        )
    }
}
