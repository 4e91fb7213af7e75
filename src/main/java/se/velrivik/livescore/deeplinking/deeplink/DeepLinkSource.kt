/*
 * Names where a link came from by matching its source query value, and get returns EMPTY for null
 * or for any unmatched string.
 */
package se.velrivik.livescore.deeplinking.deeplink

enum class DeepLinkSource(val remoteName: String?) {
    PUSH_NOTIFICATION("push_notification"),
    WEEKLY_PUSH("weekly_push"),
    WOMENS_TAB("womens_football_tab"),
    NEWS_PUSH("news_push"),
    EMPTY(null);

    companion object {
        operator fun get(remoteName: String?) = values().find { it.remoteName == remoteName } ?: EMPTY
    }
}
