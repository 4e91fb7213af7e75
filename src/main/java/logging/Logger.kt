/*
 * Forwards each call straight to Timber's global API, so what is printed, and where, depends only
 * on the trees planted through plant. Each member is a one-line alias that fixes one level, and
 * the many names all map onto Timber's debug, info, warn and error calls. Tagged holds a tag and
 * applies it again on every call. The top-level functions at the end forward into this same
 * object.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade, called across the app as Logger.x(...), Logger.tag(t).x(...) and the
 * top-level log(...) helpers. Everything goes to Timber: messages at debug, info and warn levels,
 * errors and throwables at error level. Nothing is printed until a tree is planted (Logger.plant).
 */
object Logger {

    /** A logger whose messages carry the given tag. */
    class Tagged(private val tag: String) {
        /**
         * Timber.tag sets a tag only for the next log call on the current thread, so it is set
         * again inside every method rather than once in the constructor.
         */
        fun log(message: String) = Timber.tag(tag).d(message)
        fun log(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun d(message: String) = Timber.tag(tag).d(message)
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun logMessage(message: String) = Timber.tag(tag).d(message)
        fun error(message: String) = Timber.tag(tag).e(message)
        fun error(throwable: Throwable?) = Timber.tag(tag).e(throwable)
        fun exception(throwable: Throwable?, message: String) = Timber.tag(tag).e(throwable, message)
        fun logThrowable(throwable: Throwable?) = Timber.tag(tag).e(throwable)
    }

    /**
     * Timber's DebugTree tags each line with the calling class's name when no explicit tag was
     * set.
     */
    class DebugTree : Timber.DebugTree()

    @JvmStatic fun plant(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic fun tag(tag: String) = Tagged(tag)
    @JvmStatic fun tagged(tag: String) = Tagged(tag)
    @JvmStatic fun withTag(tag: String) = Tagged(tag)

    /**
     * Timber formats the message with the args only when args is non-empty, so a call with no args
     * prints a literal percent sign as it is.
     */
    @JvmStatic fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    /**
     * Logs the throwable at debug level, the same as d(throwable).
     */
    @JvmStatic fun log(throwable: Throwable?) = Timber.d(throwable)
    @JvmStatic fun d(message: String) = Timber.d(message)
    @JvmStatic fun d(throwable: Throwable?) = Timber.d(throwable)
    @JvmStatic fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun logMessage(message: String) = Timber.d(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun logInfo(message: String) = Timber.i(message)
    @JvmStatic fun warn(message: String) = Timber.w(message)
    @JvmStatic fun warning(message: String) = Timber.w(message)
    @JvmStatic fun logWarning(message: String) = Timber.w(message)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun error(throwable: Throwable?) = Timber.e(throwable)
    @JvmStatic fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    @JvmStatic fun e(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    @JvmStatic fun e(message: String) = Timber.e(message)
    @JvmStatic fun e(throwable: Throwable?) = Timber.e(throwable)
    @JvmStatic fun logE(throwable: Throwable?) = Timber.e(throwable)
    @JvmStatic fun exception(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    @JvmStatic fun errorWithMessage(throwable: Throwable?, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
    @JvmStatic fun logError(message: String) = Timber.e(message)
    @JvmStatic fun logError(throwable: Throwable?) = Timber.e(throwable)
    @JvmStatic fun logError(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    @JvmStatic fun logException(throwable: Throwable?) = Timber.e(throwable)
    @JvmStatic fun logThrowable(throwable: Throwable?) = Timber.e(throwable)
    @JvmStatic fun logThrowable(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    @JvmStatic fun logThrowableWithMessage(throwable: Throwable?, message: String) = Timber.e(throwable, message)
}

/** The same facade under its other name. */
typealias Log = Logger

/**
 * Calls the vararg log with an empty args array, so the message is never run through formatting.
 */
fun log(message: String) = Logger.log(message)

/**
 * Logs the receiver string itself at error level, for example "timeout".logError().
 */
fun String.logError() = Logger.logError(this)

/**
 * No message is given, so Timber prints the throwable's stack trace as the message, at error
 * level.
 */
fun Throwable.logException() = Logger.logException(this)
