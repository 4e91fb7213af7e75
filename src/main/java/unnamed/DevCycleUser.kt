/*
 * Holds a serializable user record: identity, app build, creation time, platform details, optional
 * SDK fields and a string map of custom attributes. The secondary constructor fills the app
 * version name and both SDK fields with constants, so callers supply only the rest.
 */
package unnamed

@kotlinx.serialization.Serializable
data class DevCycleUser(
    val userId: String,
    val appVersionName: String,
    val appVersionCode: String,
    val createdDate: Long,
    val platform: String,
    val platformVersion: String,
    val sdkType: String? = null,
    val sdkVersion: String? = null,
    val customData: Map<String, String> = mapOf(),
) {
    /**
     * Creates a user with a fixed app version name, SDK type and SDK version.
     */
    constructor(
        userId: String,
        appVersionCode: String,
        createdDate: Long,
        platform: String,
        platformVersion: String,
        customData: Map<String, String>
    ) : this(
        userId,
        appVersionName = "6.15.10",
        appVersionCode,
        createdDate,
        platform,
        platformVersion,
        sdkType = "api",
        sdkVersion = "1.2.0",
        customData,
    )

    companion object
}
