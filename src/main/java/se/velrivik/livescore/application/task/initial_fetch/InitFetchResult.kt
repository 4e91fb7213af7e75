package se.velrivik.livescore.application.task.initial_fetch

/**
 * State of the legacy initial fetch, as LegacyInitialFetchInteractor.observeResults emits it.
 */
sealed class InitFetchResult {
    object Idle : InitFetchResult()
    object Loading : InitFetchResult()
    object Success : InitFetchResult()
    data class Error(val error: Throwable) : InitFetchResult()
}
