/*
 * Describes an available theme by identifier: an optional version, texts and links, a non-null
 * screenshot list that may be empty, an optional required app version, and status, commercial and
 * premium flags.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

data class ThemeDescription(

        val identifier: String,

        val isStatus: Boolean,

        val version: String?,

        val isCommercial: Boolean,

        val bundleUrl: String?,
        val name: String?,
        val description: String?,
        val thumbnailUrl: String?,
        val screenshotUrls: List<String>,
        val advertUrl: String?,

        val requiredAppVersion: Int?,

        val isPremium: Boolean
)
