/*
 * Builds Android send intents and opens the system chooser to share either a local image file or a
 * plain-text link. The image path turns the file into a content URI through a FileProvider whose
 * authority is the package name plus ".fileprovider", then launches the chooser through a Compose
 * activity-result launcher; the link path starts the chooser directly.
 */
package se.velrivik.livescore.profile.platform

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import se.velrivik.livescore.profile.R
import java.io.File

/**
 * If getUriForFile throws, runCatching captures it in the returned Result and nothing is launched.
 */
fun Context.shareImage(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    file: File,
    label: Int,
) = runCatching {
    FileProvider.getUriForFile(
        this,
        "${packageName}.fileprovider",
        file,
    )
}.onSuccess { uri ->
    getString(label).let { string ->
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/jpeg"
            // The type set just above feeds the clip's MIME array, so that order matters; the
            // label string names both the clip and the chooser.
            clipData = ClipData(string, arrayOf(type), ClipData.Item(uri))
            launcher.launch(
                Intent.createChooser(
                    this,
                    string,
                ),
            )
        }
    }
}

fun Context.shareLink(link: String) {
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
    }.also { intent ->
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.M),
            ),
        )
    }
}
