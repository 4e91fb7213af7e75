/*
 * Holds a kind byte and an optional text that its four interfaces and helpers read in different
 * ways: as a service call argument, a date pattern, a literal to match in text, a log prefix, a
 * handler thread name, or the display name of the companion constants. The constructor used sets
 * the kind: the single-string one gives kind 7 for a date pattern, kind 11 builds text from the
 * process ids, and the constants use kinds 0 to 3. Several methods dereference text with !!, so
 * they need an instance whose text was set.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import android.util.Log
import io.ktor.util.date.InvalidDateStringException

class OptionValue : ServiceCall, TextMatcher, ValueProvider, HandlerProvider {
    @JvmField
    val kind: Byte
    @JvmField
    var text: String? = null

    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            // Only kind 11 gets text here, built from this process's uid and pid plus a fixed
            // suffix; any other kind from this constructor keeps null text.
            11 -> {
                text = ResourceUtils.concatWithInts(
                    "UID: [", "]  PID: [", "] ",
                    Process.myUid(),
                    Process.myPid()
                ) + "PhoneskyVerificationUtils"
            }
        }
    }

    constructor(text: String, kind: Byte) {
        this.kind = kind
        this.text = text
    }

    /**
     * parseDate reads pattern[0], so an empty pattern is refused here rather than failing later.
     */
    constructor(text: String) {
        this.kind = 7
        this.text = text
        if (text.isEmpty()) {
            Logger3.throwIllegalState("Date parser pattern shouldn't be empty.")
        }
    }

    fun getText(): String? = text

    /**
     * Writes the callback binder first and the text second into the service's parcel, then sends
     * it with transaction code 5; the receiving side must read them in that order.
     */
    override fun accept(client: Any?, completion: Any?) {
        val task = completion as TaskCompletion?
        val serviceClient: BaseServiceClient = client as RemoteServiceClient
        val callback = TaskResultCallback(task)
        val service: BaseBinderProxy = serviceClient.getService() as RemoteServiceProxy
        val name = text
        val parcel = service.obtainData()
        ParcelWriter.writeBinder(parcel, callback)
        parcel.writeString(name)
        service.transact(parcel, 5)
    }

    override fun describe(): String = "expected '${text}'"

    /**
     * Splits the pattern into runs of equal letters and gives each run as many input characters as
     * the run is long, except the last run, which takes the rest of the input. For pattern
     * "YYYY-MM" and input "2020-01", "2020" goes to Y, "-" to the literal check and "01" to M.
     */
    fun parseDate(dateString: String): ParsedDate {
        val d = DateFields()
        val pattern = text!!

        var symbol = pattern[0]
        var offset = 0
        var index = 1
        // start of the current run of equal pattern letters
        var runStart = 0
        try {
            while (index < pattern.length) {
                if (pattern[index] == symbol) {
                    index++
                } else {
                    // end moves past the run just closed, whose length is index - runStart.
                    val end = offset + index - runStart
                    applyPatternField(d, symbol, dateString.substring(offset, end))
                    offset = end
                    symbol = pattern[index]
                    runStart = index
                    index++
                }
            }

            // When the input is already used up, the final run is not applied, so a missing last
            // field only surfaces when the fields are read below.
            if (offset < dateString.length) {
                applyPatternField(d, symbol, dateString.substring(offset))
            }
        } catch (e: Throwable) {
            throw InvalidDateStringException("Failed to parse date string: \"$dateString\" at index $offset. Pattern: \"$pattern\"")
        }

        val seconds = d.seconds as Int
        val minutes = d.minutes as Int
        val hours = d.hours as Int
        val dayOfMonth = d.dayOfMonth as Int
        // An unset month raises UninitializedPropertyAccessException instead of passing null to
        // the factory.
        val month = d.month as DateMonth?
            ?: throw UninitializedPropertyAccessException("lateinit property month has not been initialized")
        val year = d.year as Int
        return DateFactory.create(seconds, minutes, hours, dayOfMonth, month, year)
    }

    override fun provide(): Any = this

    /**
     * Prefixes the message with text, so it needs non-null text.
     */
    fun logMessage(message: String) {
        if (Log.isLoggable("PlayCore", 5)) {
            io.sentry.android.core.w1.e("PlayCore", text!! + " : " + message)
        }
    }

    /**
     * Returns false on an exact match of the range to text, after setting flag bit 4 and keeping
     * only the two lowest existing bits: flags 9 become 1 or 4, which is 5. Any other range
     * returns true and leaves the flags untouched.
     */
    override fun matches(sequence: CharSequence, start: Int, end: Int, entry: GlyphEntry): Boolean {
        if (TextUtils.equals(sequence.subSequence(start, end), this.text)) {
            val preserved = entry.flags and 3
            entry.flags = preserved or 4
            return false
        } else {
            return true
        }
    }

    /**
     * Kinds 4 and above fall back to Any.toString even when text is set.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            0, 1, 2, 3 -> text!!
            else -> super.toString()
        }
    }

    /**
     * The thread is started before looper is read, since HandlerThread hands out a looper only
     * once its thread runs.
     */
    override fun createHandler(): Any {
        val handlerThread = HandlerThread(text!!, 10)
        handlerThread.start()
        return Handler(handlerThread.looper)
    }

    /**
     * Each group of constants shares one kind from 0 to 3, the kinds for which toString returns
     * the text.
     */
    companion object {
        @JvmField
        val SHA256: OptionValue = OptionValue("SHA256", 0)
        @JvmField
        val SHA384: OptionValue = OptionValue("SHA384", 0)
        @JvmField
        val SHA512: OptionValue = OptionValue("SHA512", 0)
        @JvmField
        val TINK: OptionValue = OptionValue("TINK", 1)
        @JvmField
        val CRUNCHY: OptionValue = OptionValue("CRUNCHY", 1)
        @JvmField
        val LEGACY: OptionValue = OptionValue("LEGACY", 1)
        @JvmField
        val NO_PREFIX: OptionValue = OptionValue("NO_PREFIX", 1)
        @JvmField
        val ENABLED: OptionValue = OptionValue("ENABLED", 2)
        @JvmField
        val DISABLED: OptionValue = OptionValue("DISABLED", 2)
        @JvmField
        val DESTROYED: OptionValue = OptionValue("DESTROYED", 2)
        @JvmField
        val ASSUME_AES_GCM: OptionValue = OptionValue("ASSUME_AES_GCM", 3)
        @JvmField
        val ASSUME_XCHACHA20POLY1305: OptionValue = OptionValue(
            "ASSUME_XCHACHA20POLY1305",
            3
        )
        @JvmField
        val ASSUME_CHACHA20POLY1305: OptionValue = OptionValue(
            "ASSUME_CHACHA20POLY1305",
            3
        )
        @JvmField
        val ASSUME_AES_CTR_HMAC: OptionValue = OptionValue("ASSUME_AES_CTR_HMAC", 3)
        @JvmField
        val ASSUME_AES_EAX: OptionValue = OptionValue("ASSUME_AES_EAX", 3)
        @JvmField
        val ASSUME_AES_GCM_SIV: OptionValue = OptionValue("ASSUME_AES_GCM_SIV", 3)

        /**
         * Applies one pattern run: Y, d, h, m and s parse integers, M must equal the value of some
         * DateMonth entry, * accepts anything, and every other letter is a literal the input must
         * repeat.
         */
        @JvmStatic
        fun applyPatternField(d: DateFields, field: Char, input: String) {
            when (field) {
                'Y' -> d.year = input.toInt()
                'M' -> {
                    val month = DateMonth.entries.firstOrNull { it.value == input }
                        ?: throw IllegalStateException("Invalid month: $input")

                    d.month = month
                }
                'd' -> d.dayOfMonth = input.toInt()
                'h' -> d.hours = input.toInt()
                'm' -> d.minutes = input.toInt()
                's' -> d.seconds = input.toInt()
                'z' -> if (input != "GMT") Logger3.throwIllegalState("Check failed.") // We only support GMT timezone.
                '*' -> { /* skip */ }
                else -> {
                    // For a literal run such as "--", input "-x" fails because 'x' differs from
                    // the pattern letter.
                    if (input.any { it != field }) {
                        Logger3.throwIllegalState("Check failed.")
                    }
                }
            }
        }
    }
}
