/*
 * Holds a link target URL, printed as OpenUrl(url=...) through concatenation.
 */
package unnamed

data class OpenUrlAction(val url: String) : LinkAction {
    override fun toString(): String {
        return SharedHelpers.concat("OpenUrl(url=", url, ")")
    }
}
