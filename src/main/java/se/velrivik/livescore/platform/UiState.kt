package se.velrivik.livescore.platform

/**
 * Covers the states of the data:
 * - [Idle], before any loading has been started
 * - [InProgress], ongoing data's loading
 * - [Loaded], when the data got loaded
 * - [Error], when there appeared an exception due to loading the data
 */
sealed interface UiState<out T> {

    /**
     * This state brings previous data as non-null, if the transition was initiated by re-requesting their refresh.
     * Null is interpreted as first ever making a request for data loading.
     */
    @JvmInline
    value class InProgress<out T : Any>(val prev: T? = null) : UiState<T>

    /**
     * Unlike InProgress, T has no Any bound, so the loaded value may be null.
     */
    @JvmInline
    value class Loaded<out T>(val value: T) : UiState<T>

    /**
     * Typed as Nothing, so thanks to out variance one Error fits any UiState<T>.
     */
    @JvmInline
    value class Error(val error: Throwable) : UiState<Nothing>

    /**
     * Initial state of the loading that is expected to switch to [InProgress] in order to initiate
     * the data loading.
     */
    object Idle : UiState<Nothing>
}
