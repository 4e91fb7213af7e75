package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The app's string for a text key such as "App.Continue" (the string resource named by the key with
 * '.' as '_'), or the key itself when there is none (written from its caller).
 */
@Composable
fun String.res(): String {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(replace('.', '_'), "string", context.packageName)
    return if (id != 0) context.getString(id) else this
}
