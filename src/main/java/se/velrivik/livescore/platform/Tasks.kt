/*
 * Wraps a suspending action in a Compose-remembered task whose progress, error and result live in
 * snapshot state, so reading them recomposes callers. Starting the task raises inProgress, which
 * is the key of a LaunchedEffect that runs the action and folds its Result into success or
 * failure. Either outcome lowers inProgress again and then calls the matching callback. The
 * extensions at the end turn result and error into derived Boolean state.
 */
package se.velrivik.livescore.platform

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Creates a [Task] whose state is remembered across recompositions.
 * [action] runs each time the task is started, and its outcome is passed to [onSuccess] or [onFailure].
 */
@SuppressLint("ComposableNaming")
@Composable
fun <T> createTask(
    action: suspend () -> Result<T>,
    onSuccess: (T) -> Unit = {},
    onFailure: (Throwable) -> Unit = {}
) = remember { mutableStateOf(false) }.let { inProgressState ->
    remember { mutableStateOf<Throwable?>(null) }.let { errorState ->
        remember { mutableStateOf<T?>(null) }.let { resultState ->
            object : Task<T> {
                override var inProgress: Boolean
                    get() = inProgressState.value
                    set(value) {
                        inProgressState.value = value
                    }

                override var error: Throwable?
                    get() = errorState.value
                    set(value) {
                        errorState.value = value
                    }

                override var result: T?
                    get() = resultState.value
                    set(value) {
                        resultState.value = value
                    }

                // Runs when the action's Result is a success: state is settled first, so onSuccess
                // sees inProgress false and the new result.
                fun success(value: T) {
                    inProgress = false
                    error = null
                    result = value
                    onSuccess(value)
                }

                fun failure(value: Throwable) {
                    inProgress = false
                    error = value
                    result = null
                    onFailure(value)
                }

                // With clearState false, the last result or error stays visible. Lowering
                // inProgress changes the effect key, so Compose cancels any running action.
                override fun cancel(clearState: Boolean) {
                    inProgress = false
                    if (clearState) {
                        error = null
                        result = null
                    }
                }

                // Clears state through cancel first, then raising inProgress makes the
                // LaunchedEffect below start the action.
                override fun invoke(clearState: Boolean) {
                    cancel(clearState)
                    inProgress = true
                }
            }.also { task ->
                LaunchedEffect(task.inProgress) {
                    if (task.inProgress) {
                        // fold sends a successful Result to success and a failed one to failure.
                        action().fold(task::success, task::failure)
                    }
                }
            }
        }
    }
}

/**
 * A task that succeeded with a null value counts as not succeeded, since only result != null is
 * checked.
 */
fun <T> Task<T>.isSuccess(): State<Boolean> = derivedStateOf { result != null }

fun <T> Task<T>.isFailure(): State<Boolean> = derivedStateOf { error != null }
