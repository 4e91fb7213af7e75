package unnamed

/**
 * Global entry point for logging; holds the active logger and the enabled flag.
 */
public object LoggerFacade {
  /**
   * Current logging implementation.
   * Volatile for immediate visibility across threads.
   */
  @JvmField
  @Volatile
  public var logger: Logger = LoggingManager(9)

  /**
   * Global logging enable/disable flag.
   * Volatile for immediate visibility across threads.
   */
  @JvmField
  @Volatile
  public var enabled: Boolean = true

  /**
   * Flag to track initialization state.
   */
  @JvmField
  @Volatile
  public var initialized: Boolean = false

  /**
   * Returns the current logger implementation.
   *
   * @return Current logger implementation
   */
  public fun getLogger(): Logger = logger

  /**
   * Returns the current enabled state of logging.
   *
   * @return true if logging is enabled, false otherwise
   */
  public fun isEnabled(): Boolean = enabled

  /**
   * Returns the current initialization state.
   *
   * @return true if initialized, false otherwise
   */
  public fun isInitialized(): Boolean = initialized

  /**
   * Events are dropped while logging is disabled.
   */
  public fun log(event: LogEvent) {
    // Reads each volatile field once, so the check and the call use the same values.
    val isEnabled = enabled
    val currentLogger = logger
    if (isEnabled) {
      currentLogger.log(event)
    }
  }

  public fun markInitialized(): Unit {
    if (!initialized) {
      initialized = true
    }
  }

  /**
   * Enables or disables logging globally.
   *
   * The first time logging is enabled, an observer is registered with the
   * log buffer; any failure while doing so is ignored.
   *
   * @param value Whether logging should be enabled
   */
  public fun setEnabled(`value`: Boolean) {
    enabled = value
    // Registration happens once. The flag is set before the try, so a failed attempt is not
    // retried.
    if (value && !LogBufferState.registered) {
      LogBufferState.registered = true
      try {
        val func = Observer(22)
        // Swaps in a new list under the lock instead of changing the list in place.
        synchronized(LogBufferFacade.lock) {
          LogBufferFacade.items = LogBufferFacade.items + func
        }
        LogBufferFacade.refresh()
      }
      catch (ignored: Throwable) {
      }
    }
  }

  /**
   * Sets a custom logger implementation.
   *
   * @param customLogger New logger implementation
   */
  public fun setLogger(customLogger: Logger) {
    logger = customLogger
  }
}
