package unnamed

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.Serializable

/** Colors used to render an ad. */
@Serializable
data class AdColors(
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val surfaceVariant2: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val onSurfaceVariant2: Color,
    val error: Color,
    val onError: Color,
    val domain: NativeAdMapping,
)
