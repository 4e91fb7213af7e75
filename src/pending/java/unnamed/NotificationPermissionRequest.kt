package unnamed

import android.os.Build
import kotlinx.coroutines.withContext

/**
 * Handles the logic for requesting the notification permission before running an action.
 * On Android 13+ it launches the system permission request, or shows the rationale instead
 * when the request can't be made directly.
 *
 * @param viewModel The state holding the notification settings.
 * @param shouldCheckPermission A flag to determine if a permission check is needed.
 * @param onPermissionGranted Action to run once the permission is granted.
 * @param permissionState The state of the notification permission.
 * @param onShowRationale Callback to be invoked when the rationale should be shown.
 * @param isRequestingPermission Set while the system permission request is in progress.
 */
class NotificationPermissionRequestHandler(
    private val viewModel: StateHolder<NotificationSettings>,
    private val shouldCheckPermission: Boolean,
    private val onPermissionGranted: suspend () -> Unit,
    private val permissionState: NotificationPermissionState,
    private val onShowRationale: () -> Unit,
    private val isRequestingPermission: MutableValue<Boolean>,
) {
    suspend operator fun invoke() {
        val notificationsEnabled = viewModel.value.enabled

        if (!shouldCheckPermission) {
            onPermissionGranted()
            return
        }

        // Before Android 13 enabled notifications need no runtime permission
        if (permissionState.status() == PermissionGranted ||
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && notificationsEnabled)
        ) {
            onPermissionGranted()
            return
        }

        val shouldShowRationale = when (val status = permissionState.status()) {
            PermissionGranted -> false
            is PermissionDenied -> status.shouldShowRationale
            else -> throw NoWhenBranchMatchedException()
        }

        if (shouldShowRationale || !notificationsEnabled) {
            onShowRationale()
            return
        }

        permissionState.launcher?.launch("android.permission.POST_NOTIFICATIONS")
            ?: error("ActivityResultLauncher cannot be null")
        isRequestingPermission.value = true

        withContext(DispatcherHolder.dispatcher, PermissionRequestWait(isRequestingPermission, null, 1))

        if (permissionState.status() == PermissionGranted) {
            onPermissionGranted()
        }
    }
}
