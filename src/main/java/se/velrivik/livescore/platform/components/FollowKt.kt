/*
 * Renders a rounded outlined button whose click reports the opposite of the current follow state.
 * The caller owns that state and must pass the updated value back in before the label changes.
 */
package se.velrivik.livescore.platform.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.R

/**
 * Shows a button that lets the user follow or unfollow; [onFollow] receives the new follow state.
 */
@Composable
fun FollowAction(
    followed: Boolean,
    onFollow: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedButton(
        onClick = { onFollow(!followed) },
        modifier = modifier,
        colors = ForzaDefaults.outlinedButtonColors(),
        shape  = buttonShape
    ) {

        // The label names the action a click will perform: unfollow while followed is true, follow
        // otherwise.
        Text(stringResource(if (followed) R.string.unfollow else R.string.follow))
    }
}

private val buttonShape = RoundedCornerShape(10.dp)
