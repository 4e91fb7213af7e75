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

/** Shared composable lambdas of the enter code screen. */
object `ComposableSingletons$Enter_codeKt` {
    /**
     * Takes no receiver, so it fits any plain composable slot. Reading this field returns the same
     * lambda instance each time unless it is reassigned.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(R.string.p))
    }

    // Small progress spinner shown while the code is being checked
    internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(16.dp))
    }

    /**
     * Uppercasing with Locale.ROOT keeps the label the same on every device locale. The RowScope
     * receiver lets it fill a Row-scoped content slot.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.b).uppercase(Locale.ROOT))
    }

    // Preview of the enter code screen with mock data
    internal var lambda_4: @Composable () -> Unit = {
        EnterCode(
                state = AuthState.mock(),
                onCodeChange = {},
                onNext = {}
        )
    }
}
