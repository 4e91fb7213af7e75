/*
 * Exposes one flag, read once at load from a system property.
 */
package unnamed

object KtorInternalFlags {
    @JvmField
    val SFG_DISABLED = System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
