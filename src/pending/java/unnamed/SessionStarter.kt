/*
 * Waits 100 ms, then starts follow updates for the loaded team and launches `SuspendWork` on the
 * coordinator scope. It does nothing unless `isStreak` is true and the selected value is `Loaded`.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun startSession(
    isStreak: Boolean,
    selected: StateHolder2,
    launcherScope: TeamState,
    featureScope: AlignmentKind,
    coordinator: CoroutineScope,
    phoneRepository: IrWebPageImplSnapshot,
    userRepository: AlignmentKind
) {
    if (!isStreak) return
    val result = selected.getValue() as NullableResult?
    if (result !is Loaded) return
    val activeHomeData = result.value as Team
    delay(100)
    AppHelpers.launchFollowUpdate(launcherScope, activeHomeData, true, featureScope)
    // `launch` returns without waiting for `SuspendWork` to finish.
    coordinator.launch(
        block = SuspendWork(phoneRepository, launcherScope, activeHomeData, userRepository, null, 2)
    )
}
