/*
 * Holds the app's configuration settings, mostly plain values, plus two lookups over the home
 * spaces in the optional module configuration. Both lookups walk a chain of nullable fields and
 * treat any missing link as "no space".
 */
package unnamed

import io.intercom.android.sdk.models.AttachmentSettings
import io.intercom.android.sdk.models.ConfigModules
import io.intercom.android.sdk.models.ConversationStateSyncSettings
import io.intercom.android.sdk.models.Space

/**
 * Immutable value holder, so equality and copying come from the data class rather than custom
 * code.
 */
internal data class AppConfig(
    val name: String,
    val primaryColor: Int,
    val secondaryColor: Int,
    val secondaryColorDark: Int,
    val isPrimaryColorRenderDarkText: Boolean,
    val isSecondaryColorRenderDarkText: Boolean,
    val isInboundMessages: Boolean,
    val rateLimitCount: Int,
    val rateLimitPeriodMs: Long,
    val userUpdateCacheMaxAgeMs: Long,
    val newSessionThresholdMs: Long,
    val softResetTimeoutMs: Long,
    val isMetricsEnabled: Boolean,
    val isAudioEnabled: Boolean,
    val locale: String,
    val helpCenterLocale: String,
    val isReceivedFromServer: Boolean,
    val isBackgroundRequestsEnabled: Boolean,
    val helpCenterUrl: String,
    val helpCenterUrls: Set<String>,
    val features: Set<String>,
    val launcherLogoUrl: String,
    val teamGreeting: String,
    val isIdentityVerificationEnabled: Boolean,
    val isAccessToTeammateEnabled: Boolean,
    val isHelpCenterRequireSearchEnabled: Boolean,
    val isPreventMultipleInboundConversationsEnabled: Boolean,
    val hasOpenConversations: Boolean,
    val configModules: ConfigModules?,
    val realTimeConfig: io.intercom.android.nexus.a,
    val attachmentSettings: AttachmentSettings,
    val articleAutoReactionEnabled: Boolean,
    val conversationStateSyncSettings: ConversationStateSyncSettings,
    val isCrashReportingEnabled: Boolean
) {
    /**
     * Returns the label of the first space whose type matches, so duplicates of one type resolve
     * to the earliest; it returns null when the modules, home, open config or spaces are absent or
     * nothing matches.
     */
    fun getSpaceLabel(type: Space.Type): String? = configModules?.home?.openConfig?.spaces
        ?.firstOrNull { it.type == type }
        ?.label

    /**
     * A null link anywhere in the chain falls through to false, so an absent module configuration
     * reads as having no spaces of any type.
     */
    fun hasSpaceOfType(type: Space.Type): Boolean = configModules?.home?.openConfig?.spaces
        ?.any { it.type == type }
        ?: false
}
