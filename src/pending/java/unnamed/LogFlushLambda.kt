/*
 * Runs one of two logging steps as a suspend function of two arguments, and the constructor used
 * picks which one. The four-argument constructor logs outgoing request content, and the
 * three-argument one logs calls whose processing throws. Each step casts its untyped arguments to
 * its own context and subject types, so callers must pass matching objects.
 */
package unnamed

/** A logging step whose work is selected by [kind]. */
public class LogFlushLambda private constructor(
  private val kind: Byte,
  private val formatted: Boolean,
  private val level: LogDetail,
  private val logger: MessageLogger,
  private val filters: ArrayList<*>?,
) : suspend (Any?, Any?) -> Unit {

  public constructor(
    formatted: Boolean,
    logger: MessageLogger,
    filters: ArrayList<*>,
    level: LogDetail,
  ) : this(0, formatted, level, logger, filters)

  public constructor(formatted: Boolean, level: LogDetail, logger: MessageLogger) : this(1, formatted, level, logger, null)

  public override suspend fun invoke(context: Any?, subject: Any?) {
    when (kind.toInt()) {
      0 -> logSentContent(context as SendContext, subject as RequestContent)
      else -> logFailedCall(context as ReceiveContext, subject as LoggedCall)
    }
  }

  private suspend fun logSentContent(context: SendContext, content: RequestContent) {
    // Content is logged only when formatted is true, and the failure path below runs only when it
    // is false.
    if (!formatted) {
      return
    }
    val lines = ArrayList<String>()
    val logged = logOutgoingContent(filters as ArrayList<*>, level, DEFAULT_ENCODING, content, lines)
    if (lines.size > 0) {
      logger.log(lines.joinToString("\n"))
    }
    // Continues with the logged content only when it differs from the original.
    if (logged != content) {
      context.chain.proceedWith(logged)
    }
  }

  private suspend fun logFailedCall(context: ReceiveContext, call: LoggedCall) {
    if (formatted) {
      return
    }
    if (level == LogDetail.NONE || call.attributes.contains(DISABLE_LOGGING_KEY)) {
      return
    }
    try {
      context.chain.proceed()
    } catch (cause: Throwable) {
      val builder = StringBuilder()
      // A logger already stored on the call is reused; otherwise a new one is created and begun
      // here.
      var callLogger = call.attributes.getOrNull(CALL_LOGGER_KEY)
      if (callLogger == null) {
        callLogger = CallLogger(logger)
        callLogger.begin()
      }
      appendFailure(level, builder, call.request, cause)
      callLogger.logFailure(builder.toString())
      callLogger.flush()
      // Rethrows after logging so the failure still reaches the caller.
      throw cause
    }
  }
}
