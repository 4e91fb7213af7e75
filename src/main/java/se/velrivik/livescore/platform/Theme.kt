/*
 * Builds the app's Compose theme from an AppTheme and a dark-mode flag held in a ThemeState.
 * ForzaTheme first wraps an outer MaterialTheme only to set isLight, then lets Background choose
 * the background colour and on-background text style. Background hands both to a lambda that
 * builds the Colors, Typography and Shapes for the inner MaterialTheme and publishes the text
 * style through LocalOnBackgroundTextStyle. ForzaThemeCompat must provide LocalAppThemeProxy
 * before rememberThemeState reads it. rememberThemeState seeds its state with a blocking first
 * value and then keeps it updated from the proxy's stream.
 */
package se.velrivik.livescore.platform

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.rx2.asFlow
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.AppThemeServiceProxy
import java.io.File

/**
 * Falls back to TextStyle.Default when nothing is provided. Because it uses compositionLocalOf,
 * only the composables that read it recompose when the value changes.
 */
val LocalOnBackgroundTextStyle = compositionLocalOf { TextStyle.Default }

/**
 * There is no default, so reading this outside a provider throws. Because it is a static local, a
 * new value recomposes the whole provided subtree instead of tracking individual readers.
 */
val LocalAppThemeProxy = staticCompositionLocalOf<AppThemeServiceProxy> {
    error("Not exist")
}

/**
 * Calls content exactly once in both branches, passing the colour to use as Colors.background and
 * the style for text drawn on it.
 */
@Composable
private fun Background(
    theme: AppTheme,
    showBackground: Boolean,
    backgroundImageBlur: Dp,
    content: @Composable (backgroundColor: Color, onBackgroundTextStyle: TextStyle) -> Unit
) {
    val backgroundImagePath = theme.backgroundImagePath
    if (backgroundImagePath != null) {
        if (showBackground) {
            // Coil loads the image from the local file path, and the painter is remembered across
            // recompositions.
            val backgroundImage = rememberAsyncImagePainter(model = File(backgroundImagePath))
            Image(
                painter = backgroundImage,
                modifier = Modifier
                    .fillMaxSize()
                    .blur(backgroundImageBlur),
                contentDescription = "background",
                contentScale = ContentScale.Crop
            )
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = .1f))
            )
        }
        // The background is transparent so the image shows through. The shadow contrasts with the
        // text: white text has luminance 1.0, which is above 0.5, so it gets a black shadow, while
        // dark text of about 0.1 gets a white shadow.
        val textColor = Color(theme.matchListTextColor)
        content(
            Color.Transparent,
            TextStyle(
                color = textColor,
                shadow = Shadow(
                    color = if (textColor.luminance() <= 0.5) Color.White else Color.Black,
                    offset = Offset(1f, 1f),
                    blurRadius = 4f
                )
            )
        )
    } else {
        // MaterialTheme here is the one ForzaTheme wraps around this call, before its own
        // MaterialTheme. Its isLight comes from state.darkModeEnabled.
        val backgroundColor = theme.mainBackgroundColor?.let { Color(it.toInt()) }
            ?: colorResource(id = if (MaterialTheme.colors.isLight) R.color.background_light else R.color.background_dark)
        // The solid box is drawn only when showBackground is true, but the colour is still passed
        // on and becomes Colors.background either way.
        if (showBackground) Box(Modifier.fillMaxSize().background(backgroundColor))
        content(
            backgroundColor,
            TextStyle(color = Color(theme.matchListTextColor), shadow = Shadow.None)
        )
    }
}

@Composable
fun Decor(content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    ProvideWindowInsets {
        // SideEffect runs after every successful composition, so the status and navigation bars
        // are set transparent again each time. ProvideWindowInsets makes insets available to
        // content.
        SideEffect {
            systemUiController.setSystemBarsColor(color = Color.Transparent)
        }
        content()
    }
}

@Composable
fun ForzaTheme(
    state: ThemeState = rememberPreviewThemeState(),
    showBackground: Boolean = true,
    backgroundImageBlur: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // This copies the ambient colours only to flip isLight. Background's colorResource fallback
    // reads it, so it picks the dark or light resource according to state.
    MaterialTheme(colors = MaterialTheme.colors.copy(isLight = !state.darkModeEnabled)) {
    Background(
        state.theme,
        showBackground = showBackground,
        backgroundImageBlur = backgroundImageBlur
    ) { backgroundColor, onBackgroundStyle ->

        val typography = Typography(
            h4 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
                letterSpacing = 0.05.sp,
                textAlign = TextAlign.Center,
            ),
            button = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
        )

        // The brand colours come from the theme's ints. Surface, error, onSurface and onError are
        // fixed values switched by dark mode. onBackground reuses the colour Background chose.
        val colors = Colors(
            primary = Color(state.theme.primaryColor),
            primaryVariant = Color(state.theme.primaryDarkColor),
            secondary = Color(state.theme.accentColor),
            secondaryVariant = Color(state.theme.accentDarkColor),
            background = backgroundColor,
            surface = if (state.darkModeEnabled) Color(0xFF121212) else Color.White,
            error = if (state.darkModeEnabled) Color(0xFFCF6679) else Color(0xFFB00020),
            onPrimary = Color(state.theme.textColor),
            onSecondary = Color(state.theme.accentTextColor),
            onBackground = onBackgroundStyle.color,
            onSurface = if (state.darkModeEnabled) Color.White else Color.Black,
            onError = if (state.darkModeEnabled) Color.Black else Color.White,
            isLight = !state.darkModeEnabled,
        )

        // Large is not given, so it keeps the Material default.
        val shapes = Shapes(
            small = RoundedCornerShape(8.dp),
            medium = RoundedCornerShape(0.dp),
        )
        // h4 is merged with onBackgroundStyle, so it takes the theme's text colour and, when there
        // is a background image, the shadow too.
        MaterialTheme(
            colors = colors,
            typography = typography.copy(h4 = typography.h4.merge(onBackgroundStyle)),
            shapes = shapes,
        ) {
            // This makes the same style available to extensions such as sectionHeader, which read
            // it through the composition local.
            CompositionLocalProvider(
                LocalOnBackgroundTextStyle provides onBackgroundStyle,
                content = content
            )
        }
    }
    }
}

@Composable
fun ForzaThemeCompat(content: @Composable () -> Unit) {
    // The cast fails if the current Context does not implement KodeinAware. The proxy is looked up
    // from the container on each composition of this function.
    CompositionLocalProvider(
        LocalAppThemeProxy provides (LocalContext.current as KodeinAware).direct.instance<AppThemeServiceProxy>()
    ) {
        // With showBackground false nothing is drawn behind content, yet a theme with an image
        // path still yields a transparent Colors.background.
        ForzaTheme(
            state = rememberThemeState(),
            showBackground = false,
            backgroundImageBlur = 0.dp,
            content = content
        )
    }
}

/**
 * Merging means the local style's colour and shadow override the defaults. That style sets neither
 * font size nor weight, so the values given here are kept.
 */
val Typography.sectionHeader: TextStyle
    @Composable get() {
        return TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            letterSpacing = 0.5.sp,
            lineHeight = 19.sp,
        ).merge(LocalOnBackgroundTextStyle.current)
    }

/**
 * No colour is set here, so the colour comes from whatever the consuming text element falls back
 * to.
 */
val Typography.subtitle: TextStyle
    @Composable get() {
        return TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
        )
    }

/**
 * The colour is read from the innermost MaterialTheme, which inside ForzaTheme is the theme's
 * accentDarkColor.
 */
val Typography.textButton: TextStyle
    @Composable get() {
        return TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp,
            color = MaterialTheme.colors.secondaryVariant,
            textAlign = TextAlign.Center
        )
    }

/**
 * rememberThemeState falls back to this theme when the proxy yields none. The arguments are
 * positional, so their order must match the AppTheme constructor.
 */
internal fun previewMockTheme(): AppTheme {
    return AppTheme(
        0L,
        "NightThemeInternal",
        -14145496,
        -15198184,
        -44800,
        -4244224,
        -1,
        -1275068417,
        1308622847,
        -1,
        null,
        null,
        -1996488704,
        null,
        -14013394,
        null,
        null,
        null,
        -13092808,
        -12040120,
        -39680,
        -12454918,
        520093695,
        -1275068417,
        1308622847,
        520093695,
        -1996488704,
        1107296256,
        503316480,
        null,
        false,
        null,
        null,
    )
}

/**
 * ThemeState is built with its defaults, and remember keeps the same instance for the life of the
 * composition.
 */
@Composable
fun rememberPreviewThemeState() = remember { ThemeState() }

@Composable
fun rememberThemeState(): ThemeState {
    val appThemeServiceProxy = LocalAppThemeProxy.current
    // The remember block runs once. blockingFirst blocks composition until the stream emits, and
    // any exception, such as an empty stream, gives null and so selects the fallback theme.
    val state = remember {
        val darkModeEnabled = appThemeServiceProxy.isDarkModeEnabled()
        val theme = runCatching { appThemeServiceProxy.observeAppTheme().blockingFirst() }.getOrNull()
        ThemeState(theme ?: previewMockTheme(), darkModeEnabled)
    }
    // The Unit key starts this collector once and cancels it when the caller leaves composition.
    // Dark mode is re-read only when a new theme is emitted, and the first emission may repeat the
    // value already loaded.
    LaunchedEffect(Unit) {
        appThemeServiceProxy.observeAppTheme().asFlow().collect {
            state.theme = it
            state.darkModeEnabled = appThemeServiceProxy.isDarkModeEnabled()
        }
    }
    return state
}
