/*
 * Turns a link into a typed DeepLink by looking up the Uri host in a table of builder lambdas.
 * Each builder reads the query values it needs and returns the shared NoMatchLink.instance when a
 * required value is missing or is not a valid number. An unknown host returns that same instance,
 * so getDeepLink never returns null.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri

class DeepLinkFactoryImpl : DeepLinkFactory {

    /**
     * Read once here, so every failure path returns the same object.
     */
    private val noMatchLink = NoMatchLink.instance

    // Maps a deep link host to the builder of its link
    private val handlers = mutableMapOf<String, (Uri) -> DeepLink>().apply {

        // Example: host show_match with query id=42 gives MatchDeepLink(42, uri), while id=abc or
        // no id fails toLongOrNull and gives noMatchLink.
        this["show_match"] = {
            val id = get(it, "id")?.toLongOrNull()
            if (id == null) noMatchLink
            else MatchDeepLink(id, it)
        }

        this["show_player"] = {
            val id = get(it, "id")?.toLongOrNull()
            if (id == null) noMatchLink
            else PlayerDeepLink(id, it)
        }

        // invite defaults to false when it is absent, and String.toBoolean is true only for "true"
        // in any letter case, so any other value also means false.
        this["show_team"] = {
            val id = get(it, "id")?.toLongOrNull()
            val invite = get(it, "invite")?.toBoolean() ?: false
            if (id == null) noMatchLink
            else TeamDeepLink(id, invite, it)
        }

        this["show_tournament"] = {
            val id = get(it, "id")?.toLongOrNull()
            val invite = get(it, "invite")?.toBoolean() ?: false
            if (id == null) noMatchLink
            else TournamentDeepLink(id, invite, it)
        }

        this["set_locale"] = {
            val customLocale = get(it, "custom_locale")
            if (customLocale == null) noMatchLink
            else CustomLocaleDeepLink(
                customLocale,
                it
            )
        }

        this["change_theme"] = {
            val identifier = get(it, "identifier")
            if (identifier == null) noMatchLink
            else ChangeThemeDeepLink(
                identifier,
                it
            )
        }

        // DeepLink also reads this same source value into its own source field, so a switch_tab
        // link carries it both as a plain string and as a DeepLinkSource.
        this["switch_tab"] = {
            val source = get(it, "source")
            if (source == null) noMatchLink
            else SwitchTabDeepLink(
                source,
                it
            )
        }

        this["follow_team"] = {
            val id = get(it, "id")?.toLongOrNull()
            if (id == null) noMatchLink
            else FollowTeamDeepLink(id, it)
        }

        this["follow_tournament"] = {
            val id = get(it, "id")?.toLongOrNull()
            if (id == null) noMatchLink
            else FollowTournamentDeepLink(
                id,
                it
            )
        }

        this["follow_match"] = {
            val id = get(it, "id")?.toLongOrNull()
            if (id == null) noMatchLink
            else FollowMatchDeepLink(id, it)
        }

        this["follow_player"] = {
            val id = get(it, "id")?.toLongOrNull()
            if (id == null) noMatchLink
            else FollowPlayerDeepLink(id, it)
        }

        // For the host views, the Uri path picks the link instead of a query value. The match is
        // exact, so a path such as "/subscriptions/" with a trailing slash gives noMatchLink.
        this["views"] = {
            val path = it.path
            when {
                path == "/subscriptions" -> SubscriptionDeepLink(it)
                // Builds the same kind of link that a switch_tab link with
                // source=womens_football_tab would produce.
                path == "/womens_football_tab" -> SwitchTabDeepLink(
                    "womens_football_tab",
                    it
                )
                else -> noMatchLink
            }
        }
    }

    /**
     * Returns null when the key is absent; getQueryParameter returns the value already decoded.
     */
    private fun get(uri: Uri, key: String) = uri.getQueryParameter(key)

    override fun getDeepLink(uri: String) = getDeepLink(Uri.parse(uri))

    /**
     * A Uri with no host finds no handler, so it falls through to noMatchLink.
     */
    override fun getDeepLink(uri: Uri) = handlers[uri.host]?.invoke(uri) ?: noMatchLink
}
