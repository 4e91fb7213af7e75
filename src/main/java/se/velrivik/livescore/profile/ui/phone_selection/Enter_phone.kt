/*
 * Renders a phone sign-in screen in which a country row, a calling-code field and a phone-number
 * field write every edit into an AuthState and read their shown values back from it on each
 * recomposition. A send action runs a task built from authState.requestOtp and onCodeRequested,
 * and that task's progress, failure and error drive the spinner, the red field outlines and the
 * error caption. Below the inputs, Consent turns a localized sentence holding two bracketed links
 * into an annotated string, and handleLink opens the URL of whichever link covers a tapped offset.
 */
package se.velrivik.livescore.profile.ui.phone_selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.insets.navigationBarsWithImePadding

import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.isFailure
import se.velrivik.livescore.platform.network.PhoneAuth
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.EmojiText
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.description

/**
 * Shows the title, the input card and a bottom button; the caller supplies navigation for the
 * country picker and for what follows a successful code request.
 */
@Composable
fun EnterPhone(
    title: String,
    authState: AuthState,
    modifier: Modifier = Modifier,
    onClickSelectCountry: () -> Unit,
    onCodeRequested: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val phone = authState.phoneNumber
    // The task is created once per composition of this screen and shared by both text fields, the
    // error caption and the button, so they all show the same progress and failure.
    val requestOtp = createTask(
        { authState.requestOtp() },
        { onCodeRequested() }
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h4,
        )
        Spacer(Modifier.size(32.dp))
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(16.dp)
            ) {

                // The whole bordered row is the click target; it is clipped to the same small
                // shape as its border so the ripple stays inside the outline.
                EmojiText(
                    authState.country.nameWithFlag,
                    Modifier
                        .border(
                            1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.42f),
                            MaterialTheme.shapes.small
                        )
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.small)
                        .clickable(onClick = onClickSelectCountry)
                        .padding(16.dp)
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text("+")
                    OutlinedTextField(
                        value = authState.country.countryCode?.toString().orEmpty(),
                        onValueChange = {
                            requestOtp.cancel()
                            if (it.length <= 3) {
                                // Input longer than three characters is dropped and the field
                                // keeps its old value, because the value is read back from
                                // authState; empty or non-numeric text such as "4a" yields null,
                                // so the stored calling code is cleared and the field shows empty.
                                val code = it.toIntOrNull()
                                authState.setCountry(callingCode = code)
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Right) }),
                        isError = requestOtp.isFailure().value,
                        singleLine = true,
                        colors = ForzaDefaults.textFieldColors(),
                        modifier = Modifier.width(70.dp)
                    )
                    // The selection is rebuilt at the end of the text on every recomposition, so
                    // the cursor always sits after the last digit even if the user taps into the
                    // middle.
                    OutlinedTextField(
                        value = TextFieldValue(
                            text = phone,
                            selection = TextRange(phone.length)
                        ),
                        onValueChange = {
                            requestOtp.cancel()
                            authState.setPhone(it.text)
                        },
                        trailingIcon = {
                            AnimatedVisibility(visible = requestOtp.inProgress) {
                                CircularProgressIndicator(modifier = Modifier.size(38.dp))
                            }
                        },
                        placeholder = { Text(authState.phoneHint) },
                        isError = requestOtp.isFailure().value,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Send
                        ),
                        keyboardActions = KeyboardActions(onSend = { requestOtp() }),
                        colors = ForzaDefaults.textFieldColors()
                    )
                }
                // The caption appears on any failure, but text is shown only when the error is a
                // PhoneAuth.Error with a description resource; other error types leave the area
                // empty.
                AnimatedVisibility(
                    visible = requestOtp.isFailure().value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                ) {
                    (requestOtp.error as? PhoneAuth.Error)?.let { error ->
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
                Consent()
            }
        }
        // Weight pushes the button to the bottom of the screen, and the minimum height keeps a 16
        // dp gap when the card fills the space.
        Spacer(Modifier.defaultMinSize(minHeight = 16.dp).weight(1f))
        // The button is enabled only while authState reports a valid phone; the padding keeps it
        // above the navigation bar and the on-screen keyboard.
        Button(
            onClick = { requestOtp() },
            enabled = authState.phoneValid,
            colors = ForzaDefaults.buttonColors(),
            modifier = Modifier
                .navigationBarsWithImePadding()
                .height(ForzaDefaults.buttonHeight)
                .fillMaxWidth()
        ) { Text("Send me code") }
    }
}

/**
 * Parsing assumes the formatted string holds exactly two links and that no label contains brackets
 * or parentheses and no URL contains parentheses, since every split is by the first or last such
 * character.
 */
@Composable
private fun Consent() {
    val uriHandler = LocalUriHandler.current
    val text = stringResource(
        R.string.phone_consent,
        "https://company.example/integrity-policy/",
        "https://company.example/eula-subscription/"
    )
    // The text holds two links written as [label](url); each label is also its annotation tag
    val ppTag = text.substringAfter("[").substringBefore("]")
    val tosTag = text.substringAfterLast("[").substringBeforeLast("]")
    val consent = buildAnnotatedString {
        append(text.substringBefore("["))
        pushStringAnnotation(ppTag, text.substringAfter("(").substringBefore(")"))
        withStyle(ForzaDefaults.linkSpanStyle()) {
            append(ppTag)
        }
        pop()
        // The middle text runs from the first ")" to the last "[", which gives " and " in the
        // example above.
        append(text.substringAfter(")").substringBeforeLast("["))
        pushStringAnnotation(tosTag, text.substringAfterLast("(").substringBeforeLast(")"))
        withStyle(ForzaDefaults.linkSpanStyle()) {
            append(tosTag)
        }
        append(text.substringAfterLast(")"))
        pop()
    }
    ClickableText(
        text = consent,
        style = MaterialTheme.typography.caption.copy(
            color = MaterialTheme.colors.onSurface,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            fontSize = 14.sp
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        onClick = {
            handleLink(uriHandler, consent, ppTag, it)
            handleLink(uriHandler, consent, tosTag, it)
        }
    )
}

/**
 * Looks up annotations with the given tag whose range contains the offset, since start and end are
 * the same, and opens the stored URL of the first one found.
 */
private fun handleLink(
    uriHandler: UriHandler,
    consent: AnnotatedString,
    tag: String,
    offset: Int
) {
    consent.getStringAnnotations(tag, start = offset, end = offset)
        .firstOrNull()?.let {
            uriHandler.openUri(
                it.item
            )
        }
}

/**
 * The preview shows only the consent text inside the app theme, because EnterPhone needs a live
 * AuthState.
 */
@Preview(showBackground = true)
@Composable
fun EnterPhonePreview() {
    ForzaTheme {
        Consent()
    }
}
