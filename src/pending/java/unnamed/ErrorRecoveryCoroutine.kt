package unnamed

// Hands the unwrapped failure to the error handlers, then returns it.
fun errorRecoveryCoroutine(handlers: List<*>): suspend (ContentRequest, Throwable) -> Throwable = { request, throwable ->
    val thrown = unwrapThrowable(throwable)
    notifyErrorHandlers(handlers, thrown, request)
    thrown
}
