/*
 * Shows the one-time-code step of phone sign-up: the user types the code sent to their number, and
 * the code is stored on AuthState and sent for checking once it is exactly four characters long.
 * Two tasks built by createTask wrap AuthState's requestOtp and finalizeAuth, and their
 * inProgress, failure and error values drive the spinner, the field's error colour and the error
 * caption. A saveable countdown gates the resend link. A resend asks for a new code, cancels any
 * pending send and restarts the countdown. The object below holds composable lambdas for two
 * labels, a small spinner and a preview.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.insets.navigationBarsWithImePadding
import kotlinx.coroutines.delay
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.isFailure
import se.velrivik.livescore.platform.network.PhoneAuth
import se.velrivik.livescore.profile.description
import se.velrivik.livescore.profile.listenForOTP

/** Shared composable lambdas of the enter code screen. */
object `ComposableSingletons$Enter_codeKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(R.string.p))
    }

    // Small progress spinner shown while the code is being checked
    internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(16.dp))
    }

    /**
     * Upper-cased with Locale.ROOT so the label does not change with the device locale, as it
     * would for the Turkish dotless i.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.b).uppercase(Locale.ROOT))
    }

    // Preview of the enter code screen with mock data
    internal var lambda_4: @Composable () -> Unit = {
        EnterCode(
                authState = AuthState.mock(),
                onClickEditNumber = {},
                onCodeEntered = {}
        )
    }
}

/**
 * Reads and writes authState.otp directly, so the text field and any code delivered by
 * listenForOTP share one value; onCodeEntered is passed to the send task below.
 */
@Composable
fun EnterCode(
    authState: AuthState,
    modifier: Modifier = Modifier,
    onClickEditNumber: () -> Unit,
    onCodeEntered: () -> Unit
) {
    // Seconds left until a new code may be requested
    var resendTimer by rememberSaveable { mutableStateOf(10) }

    // Used only by the resend link; its running and failed states also feed the spinner and the
    // error caption.
    val requestOtp = createTask(authState::requestOtp)

    // The no-argument call resolves to the onCodeEntered parameter, because the local
    // onCodeEntered declared below takes a String.
    val sendCode = createTask(authState::finalizeAuth, { onCodeEntered() })

    // Sends the code as soon as it is complete, otherwise cancels a pending send
    fun onCodeEntered(code: String) {
        // Stored before the length check so the field, which shows authState.otp, echoes partial
        // input too.
        authState.otp = code
        // Only an exact length of four sends: "123" and "12345" both cancel, while "1234" invokes
        // the send task.
        if (authState.otp.length == 4) {
            sendCode.invoke()
        } else {
            // Editing the code away from four characters, for example deleting a digit while a
            // check runs, cancels the send task.
            sendCode.cancel()
        }
    }

    // listenForOTP is given the same handler as the text field, so codes it delivers pass the same
    // length check.
    listenForOTP(::onCodeEntered)

    // Keyed on resendTimer, so each decrement restarts the effect for the next tick. From 10 it
    // reaches 0 after about ten seconds, and at 0 the effect does nothing, so the chain stops
    // until a resend sets the timer back to 10.
    LaunchedEffect(resendTimer) {
        if (resendTimer > 0) {
            delay(1000L)
            resendTimer -= 1
        }
    }

    Column(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.enter_code),
            style = MaterialTheme.typography.h4
        )
        Spacer(Modifier.size(32.dp))
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With country code "46" and number "123", this gives "+46123".
                val phoneNumber = "+" + authState.country.countryCode + authState.phoneNumber
                // While counting, the text reads resend_code + " in 7" in the default span style.
                // At 0 it is resend_code plus a trailing space, in the link style. One span covers
                // the whole string.
                val resendText = run {
                    val text = stringResource(R.string.resend_code) + ' ' +
                        (if (resendTimer > 0) "in $resendTimer" else "")
                    val style = if (resendTimer > 0) {
                        ForzaDefaults.defaultSpanStyle()
                    } else {
                        ForzaDefaults.linkSpanStyle()
                    }
                    AnnotatedString(text, listOf(AnnotatedString.Range(style, 0, text.length)))
                }

                Text(text = stringResource(R.string.code_sent_to, phoneNumber))

                OutlinedTextField(
                    value = authState.otp,
                    onValueChange = ::onCodeEntered,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    placeholder = { Text(text = "0000") },
                    trailingIcon = {
                        AnimatedVisibility(visible = sendCode.inProgress || requestOtp.inProgress) {
                            // Shown while either task runs, so a resend also shows the spinner.
                            CircularProgressIndicator()
                        }
                    },
                    isError = sendCode.isFailure().value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(onSend = {
                        if (!sendCode.inProgress) {
                            // The keyboard Send action does not check the length. Only a send
                            // already in progress stops it from starting another.
                            sendCode.invoke()
                        }
                    }),
                    singleLine = true,
                    colors = ForzaDefaults.textFieldColors()
                )

                // Visible when either task has failed.
                AnimatedVisibility(
                    visible = sendCode.isFailure().value || requestOtp.isFailure().value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                ) {
                    // The send error wins over the request error. The safe cast means an error
                    // that is not a PhoneAuth.Error leaves the area shown but empty.
                    val error = (sendCode.error ?: requestOtp.error) as? PhoneAuth.Error
                    if (error != null) {
                        Text(
                            text = stringResource(error.description),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }

                // Clicks are ignored while the countdown is above zero, whatever offset was
                // tapped.
                ClickableText(
                    text = resendText,
                    modifier = Modifier.padding(top = 16.dp),
                    style = MaterialTheme.typography.subtitle1,
                    onClick = {
                        if (resendTimer <= 0) {
                            // Order: request a new code, drop any pending check of the old one,
                            // then set the timer to 10, which restarts the countdown effect.
                            requestOtp.invoke()
                            sendCode.cancel()
                            resendTimer = 10
                        }
                    }
                )
            }
        }
        // The weight takes the leftover height and pushes the button to the bottom, keeping at
        // least 16.dp above it.
        Spacer(
            Modifier
                .defaultMinSize(minHeight = 16.dp)
                .weight(1f)
        )
        OutlinedButton(
            onClick = onClickEditNumber,
            modifier = Modifier
                .height(ForzaDefaults.buttonHeight)
                .fillMaxWidth(),
            colors = ForzaDefaults.outlinedButtonColors()
        ) {
            Text(text = stringResource(R.string.edit_phone_number))
        }
        // Pads for the navigation bar and the on-screen keyboard so the button stays above them.
        Spacer(Modifier.navigationBarsWithImePadding())
    }
}

/**
 * The mock AuthState is remembered, so text typed in the preview survives recomposition.
 */
@Preview
@Composable
fun EnterCodePreview() {
    ForzaTheme {
        EnterCode(
            authState = remember { AuthState.mock() },
            onClickEditNumber = {},
            onCodeEntered = {}
        )
    }
}
