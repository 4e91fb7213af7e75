package unnamed

class FadeSequence(
    val first: StateSource,
    val second: StateSource,
) {

    // First value within [0, 1], falling back to the second source, then to 1.0.
    val resolveProgress: Double
        get() = first.value?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: second.value?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: 1.0

    /**
     * second starts loading only after first.load returns.
     */
    suspend fun runSequentially() {
        first.load()
        second.load()
    }

}
