package se.velrivik.livescore.platform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The screens' top bar: a title with an optional navigation icon before it and optional action
 * icons after it (written from its callers).
 */
@Composable
fun Toolbar(
    navigationIcon: @Composable (() -> Unit)? = null,
    overflowActions: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    title: @Composable () -> Unit,
) {
    TopAppBar(title = title, navigationIcon = navigationIcon, actions = { actions(); overflowActions() })
}
