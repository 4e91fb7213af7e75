/*
 * Compose helpers around UiState: logging each composed state, wrapping a read-only State and a
 * write callback as a MutableState, running a suspend producer that maps its Result to Loaded or
 * Error, and splitting a list state into per-item states.
 */
package se.velrivik.livescore.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState

import kotlin.Result
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

import se.velrivik.livescore.platform.components.LocalDataSettings

@Composable
fun <T> State<UiState<T>>.debug(tag: String): State<UiState<T>>
{
    // SideEffect runs after every successful composition, so the current state is printed on each
    // recomposition.
    SideEffect {
        when (val s = value) {
            UiState.Idle,
            is UiState.InProgress -> println("$tag P(${hashCode()}) $s")
            is UiState.Loaded     -> println("$tag L(${hashCode()}) $s")
            is UiState.Error      -> println("$tag E(${hashCode()}) $s")
        }
    }
    return this
}

val <T> UiState<T>.isLoaded get() = this is UiState.Loaded

// MutableState that reads from source and forwards writes to mutate
fun <T> mutableStateBy(source: State<T>, mutate: (T) -> Unit): MutableState<T> = object : MutableState<T> {
    override var value: T
        get() = source.value
        set(value) = mutate(value)

    override fun component1(): T = this::value.get()
    // Returns a bound setter, so destructuring yields the value and a setter that routes through
    // mutate.
    override fun component2() = (this::value)::set
}

// Runs producer under a timeout, repeating after each interval while autoRefresh and refreshWhile allow it
@Composable
inline fun <reified T> produceUiState(
    initialValue: UiState<T> = UiState.InProgress(),
    key: Any? = null,
    autoRefresh: Boolean = false,
    crossinline refreshWhile: (UiState<T>) -> Boolean = { autoRefresh },
    interval: Duration = LocalDataSettings.current.updateInterval.seconds,
    timeout: Duration = 8100.seconds,
    crossinline producer: suspend () -> Result<T>
): UiState<T>
{
    return produceState(initialValue, key) {
        // The timeout bounds the whole refresh loop, delays included, not each producer call.
        withTimeout(timeout) {
            do {
                val result = producer()
                value = result.fold( { UiState.Loaded(it) }, { UiState.Error(it) })
                delay(interval)
            }
            // refreshWhile sees the state just produced; its default returns autoRefresh, so
            // refreshing repeats until timeout or cancellation.
            while (autoRefresh && refreshWhile(value))
        }
    }.value
}

fun <T> UiState<List<T>>.toStateList(count: Int = 1) : List<UiState<T>> =
    when (this)
    {
        // Non-loaded states are repeated count times, e.g. count 3 gives three placeholders;
        // Loaded ignores count and yields one entry per element.
        UiState.Idle -> List(count) { UiState.Idle as UiState<T> }
        is UiState.InProgress -> List(count) { UiState.InProgress() }
        is UiState.Error -> List(count) { UiState.Error(error) }
        is UiState.Loaded -> value.map { UiState.Loaded(it) }
    }
