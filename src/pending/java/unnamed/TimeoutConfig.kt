/*
 * Holds three optional timeouts in milliseconds; connect and socket values pass checkPositive on
 * every assignment, and all three are null once construction ends. Equality needs the exact same
 * class and equal values.
 */
package unnamed

class TimeoutConfig {
    /**
     * The 0L initializer skips the setter, so checkPositive never sees it; init then sets null
     * through the setters.
     */
    var connectTimeoutMs: Long? = 0L
        set(value) {
            checkPositive(value)
            field = value
        }

    var socketTimeoutMs: Long? = 0L
        set(value) {
            checkPositive(value)
            field = value
        }

    var requestTimeoutMs: Long? = 0L

    init {
        connectTimeoutMs = null
        socketTimeoutMs = null
        requestTimeoutMs = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares runtime classes rather than using is, so a subclass instance never equals a
        // TimeoutConfig.
        if (other == null || TimeoutConfig::class.java != other.javaClass) {
            return false
        }
        val timeoutConfig = other as TimeoutConfig
        if (connectTimeoutMs != timeoutConfig.connectTimeoutMs) {
            return false
        }
        if (socketTimeoutMs != timeoutConfig.socketTimeoutMs) {
            return false
        }
        if (requestTimeoutMs != timeoutConfig.requestTimeoutMs) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val connect = connectTimeoutMs
        val connectHash = (connect?.hashCode() ?: 0) * 31
        val socket = socketTimeoutMs
        // E.g. connect 1000, socket null, request 5000 gives (1000 * 31 + 0) * 31 + 5000 = 966000.
        val socketHash = (connectHash + (socket?.hashCode() ?: 0)) * 31
        val request = requestTimeoutMs
        return socketHash + (request?.hashCode() ?: 0)
    }

    companion object {
        init {
            TypeReflection.classOf(TimeoutConfig::class.java)
            try {
                TypeReflection.typeOf(TimeoutConfig::class.java)
            } catch (e: Throwable) {
                // full type information is optional here
            }
            if ("TimeoutConfiguration".isBlank()) {
                Preconditions.fail("Name can't be blank")
            }
        }

        @JvmStatic
        fun checkPositive(value: Long?) {
            // Null or any value above 0 passes; 0 or -1 reaches Preconditions.fail.
            if (value != null && value <= 0L) {
                Preconditions.fail("Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS")
            }
        }
    }
}
