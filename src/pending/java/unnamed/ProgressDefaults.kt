package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Default tween: 300 ms with the [pm3.a] easing. */
val tweenSpec: TweenSpec<Float> = tween(durationMillis = 300, easing = pm3.a)

/** Shows the title string inside a box aligned by [qt6.c_2]. */
@Composable
fun CenteredTitleBar(state: yx1) {
    // Resolving the string during composition keeps the title in step with configuration changes
    // such as locale.
    val title = stringResource(2131821492)
    Box(modifier = e95(qt6.p), contentAlignment = qt6.c_2) {
        pub.c(kub.b(), { Text(title) }, pub.d(), null, false, state)
    }
}
