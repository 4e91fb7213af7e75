package se.velrivik.livescore.deeplinking.deeplink

/**
 * Maps a link's view query value to a named view. The query names do not always match the constant
 * names: TABLE matches "standings".
 */
enum class DeepLinkView(val remoteName: String?) {
    STATISTICS("statistics"),
    TABLE("standings"),
    EVENTS("events"),
    LINEUP("lineup"),
    NOTIFICATIONS("notifications"),
    MEDIA("media"),
    FIXTURES("fixtures"),
    ODDS("odds"),
    EMPTY(null);

    companion object {
        /**
         * null matches EMPTY through its null remoteName, and any unknown string falls back to
         * EMPTY.
         */
        operator fun get(remoteName: String?) = values().firstOrNull { it.remoteName == remoteName } ?: EMPTY
    }
}
