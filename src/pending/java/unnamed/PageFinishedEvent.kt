/*
 * Navigation event holding a URL, printed as PageFinished(url=...).
 */
package unnamed

data class PageFinishedEvent(val url: String) : NavigationEvent {
    override fun toString(): String = "PageFinished(url=$url)"
}
