/*
 * Shows the statistics cards inside a ComposeView, captures that view as a bitmap once it has had
 * time to draw, saves the bitmap as a JPEG under the app's files directory and opens a share
 * activity through an activity-result launcher. The temp file's name is kept in saveable state so
 * the launcher callback can delete it after the share activity returns, and then calls onFinished.
 * saveToTempFile and removeFile both rely on the same "images" subdirectory, so renaming it in one
 * place alone would leave shared files behind.
 */
package se.velrivik.livescore.profile.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.delay
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.platform.shareImage
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
internal fun ShareStats(
    statisticsState: StatisticsState,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit,
) {
    val context = LocalContext.current
    // Saveable so the temp file name survives activity recreation while the share activity is in
    // front, which lets the result callback still find and delete it.
    val fileName = rememberSaveable { mutableStateOf<String?>(null) }

    // The callback ignores the result code: whatever the share activity returns, the temp file is
    // deleted and onFinished runs.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) {
        fileName.value?.let { context.filesDir.removeFile(it) }
        onFinished()
    }

    // Our final captured view will be compose view
    AndroidView(
        {
            // Hosting the content in a real View gives captureAndShare something with a window
            // position and size to copy pixels from.
            ComposeView(it).also { view ->
                view.setContent {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Card(modifier = Modifier.padding(16.dp)) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Spacer(modifier = Modifier.height(16.dp))
                                Text(
                                    text = stringResource(R.string.share_stats_label),
                                    color = Color.White,
                                    modifier = Modifier
                                        .background(
                                            color = MaterialTheme.colors.secondary.copy(alpha = 0.8f),
                                            shape = CircleShape,
                                        )
                                        .align(Alignment.CenterHorizontally)
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                )
                                Spacer(modifier = Modifier.height(16.dp))

                                FollowingCard(statisticsState)
                                StatisticsCard(statisticsState)
                            }
                        }
                    }

                    LaunchedEffect(Unit) {
                        // Give the content time to be drawn before capturing it
                        delay(300)
                        // Returns null when either the capture or the JPEG write fails, and in
                        // that case no share activity is started.
                        val file = view.captureAndShare(launcher)
                        fileName.value = file?.name
                        // No share activity was launched, so the launcher callback will not run.
                        if (file == null) onFinished()
                    }
                }
            }
        },
        modifier,
    )
}

/**
 * suspendCoroutine turns PixelCopy's callback into a suspend result. On API 26 and above, the
 * window area under the view is copied. For example, a 1080x800 view at window position (0, 120)
 * copies Rect(0, 120, 1080, 920). The callback is posted to the main looper. On older APIs,
 * drawToBitmap draws the view instead, and runCatching turns any exception into a failure result.
 */
private suspend fun View.capture(window: Window): Result<Bitmap> = suspendCoroutine<Result<Bitmap>> { cont ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val locationOfViewInWindow = IntArray(2)
        getLocationInWindow(locationOfViewInWindow)
        val x = locationOfViewInWindow[0]
        val y = locationOfViewInWindow[1]
        PixelCopy.request(
            window,
            Rect(x, y, width + x, height + y),
            bitmap,
            { result ->
                if (result == PixelCopy.SUCCESS) {
                    cont.resume(Result.success(bitmap))
                } else {
                    // The PixelCopy status code goes into the message because it is the only
                    // detail available about why the copy failed.
                    cont.resume(Result.failure(IllegalStateException("Error capturing bitmap: $result")))
                }
            },
            Handler(Looper.getMainLooper()),
        )
    } else {
        cont.resume(
            runCatching {
                @Suppress("BlockingMethodInNonBlockingContext")
                drawToBitmap()
            },
        )
    }
}

internal suspend fun View.captureAndShare(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
): File? {
    val originalView = this
    // Requires the view's context to be an Activity, since the cast throws otherwise.
    val window = (context as Activity).window
    // A failed capture becomes null here instead of an exception, so callers only see a File or
    // null.
    return capture(window).getOrNull()?.let { bitmap ->
        originalView.context.filesDir.saveToTempFile(bitmap)?.also { file ->
            context.shareImage(
                launcher,
                file,
                R.string.share_stats_chooser_title,
            )
        }
    }
}

/**
 * Creates the images subdirectory if needed and a unique img*.jpg file inside it. The file is
 * returned only when compress reports success, otherwise the result is null.
 */
private fun File.saveToTempFile(bitmap: Bitmap): File? =
    File(this, "images").apply { mkdirs() }
        .let { dir ->
            File.createTempFile("img", ".jpg", dir).apply {
                deleteOnExit()
            }
        }.let { file ->
            file.outputStream().buffered().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }.takeIf { it }?.let { file }
        }

/**
 * Rebuilds the path from the same images subdirectory plus the stored name. The delete result is
 * not checked by the caller.
 */
private fun File.removeFile(name: String) = File(this, "images").let { dir -> File(dir, name).delete() }
