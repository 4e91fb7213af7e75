/*
 * Gives the profile feature emoji-capable text. EmojiText places a classic AppCompatTextView
 * inside Compose, so the view system draws the text. A Kodein module registers an application task
 * that calls EmojiCompat.init with the application, and EmojiCompat must be initialised this way
 * before it is used.
 */
package se.velrivik.livescore.profile

import android.app.Application
import android.view.ViewGroup
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.text.EmojiCompat
import androidx.appcompat.widget.AppCompatTextView
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.singleton
import se.velrivik.livescore.core.application.ApplicationTask

@Composable
internal fun EmojiText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    fontSize: TextUnit = MaterialTheme.typography.body1.fontSize,
) {
    // The factory runs once to create the view with full width and wrapped height. The update
    // block runs again on recomposition and copies the latest text, colour and size into it.
    AndroidView(
        factory = { context ->
            AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        },
        update = {
            it.text = text
            it.setTextColor(color.toArgb())
            it.setTextSize(fontSize.value)
        },
        modifier = modifier,
    )
}

internal fun Application.profileModule() = Kodein.Module("profileModule") {
    // This is a tagged singleton binding, so the container creates one task instance.
    bind<ApplicationTask>(tag = "emoji-compat-task") with singleton {
        object : ApplicationTask {
            override fun start(app: Application) {
                EmojiCompat.init(app)
            }
        }
    }
}
