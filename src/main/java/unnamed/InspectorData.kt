/*
 * Builds one snapshot of app and SDK state for Gson to write as JSON, with each key set by
 * @SerializedName. The constructor takes the varying values, and the class body adds fields fixed
 * once per instance. Equality, hashing and the text form are written by hand and cover different
 * field sets, so a new field has to be added to each of the three.
 */
package unnamed

import android.os.Build
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys: userStorage is written as "userDisk" and
 * adSlotData as "adSlots". Renaming a property leaves the JSON as it is, but editing a key string
 * changes the output.
 */
class InspectorData(
    @SerializedName("appInfo") val appInfo: JsonObject,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("gesture") val gesture: String,
    @SerializedName("isGamRegisteredTestDevice") val gamRegisteredTestDevice: Boolean,
    @SerializedName("isSimulator") val simulator: Boolean,
    @SerializedName("adapters") val adapters: JsonArray,
    @SerializedName("networkExtras") val networkExtras: String,
    @SerializedName("serverData") val serverData: JsonObject,
    @SerializedName("cld") val cldData: JsonObject?,
    @SerializedName("uiStorage") val uiStorage: JsonObject?,
    @SerializedName("userDisk") val userStorage: JsonObject,
    @SerializedName("openAction") val openAction: String,
    @SerializedName("adSlots") val adSlotData: JsonObject,
    @SerializedName("applicationVolume") val applicationVolume: Float,
    @SerializedName("applicationMuted") val applicationMuted: Boolean,
    @SerializedName("maxAdContentRating") val maxAdContentRating: String,
    @SerializedName("publisherFirstPartyIdEnabled") val publisherFirstPartyIdEnabled: Int,
    @SerializedName("privacy") val privacy: JsonObject,
) {
    @SerializedName("plugin")
    val plugin = ""

    /**
     * This field and decagonVersion both copy sdkVersion at construction, so they always match it.
     */
    @SerializedName("internalSdkVersion")
    val internalSdkVersion = this.sdkVersion

    @SerializedName("decagonVersion")
    val decagonVersion = this.sdkVersion

    @SerializedName("platform")
    val platform = "ANDROID"

    @SerializedName("osVersion")
    val osVersion: String = Build.VERSION.RELEASE

    /**
     * Compares every constructor value plus plugin. Fields derived from sdkVersion, from constants
     * or from the device are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspectorData) return false

        if (appInfo != other.appInfo) return false
        if (sdkVersion != other.sdkVersion) return false
        if (gesture != other.gesture) return false
        if (gamRegisteredTestDevice != other.gamRegisteredTestDevice) return false
        if (simulator != other.simulator) return false
        if (adapters != other.adapters) return false
        if (networkExtras != other.networkExtras) return false
        if (serverData != other.serverData) return false
        if (cldData != other.cldData) return false
        if (uiStorage != other.uiStorage) return false
        if (userStorage != other.userStorage) return false
        if (openAction != other.openAction) return false
        if (adSlotData != other.adSlotData) return false
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps this check
        // consistent with Float.hashCode.
        if (java.lang.Float.compare(applicationVolume, other.applicationVolume) != 0) return false
        if (applicationMuted != other.applicationMuted) return false
        if (maxAdContentRating != other.maxAdContentRating) return false
        if (publisherFirstPartyIdEnabled != other.publisherFirstPartyIdEnabled) return false
        if (privacy != other.privacy) return false
        if (plugin != other.plugin) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, and a true
     * flag adds 1. If only simulator flips to true, that 1 is multiplied by 31 fourteen more
     * times, so the hash shifts by 31^14, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = appInfo.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + gesture.hashCode()
        result = 31 * result + (if (gamRegisteredTestDevice) 1 else 0)
        result = 31 * result + (if (simulator) 1 else 0)
        result = 31 * result + adapters.hashCode()
        result = 31 * result + networkExtras.hashCode()
        result = 31 * result + serverData.hashCode()
        // Kotlin's hashCode on a nullable value gives 0 for null, so a missing cld or uiStorage
        // value does not throw here.
        result = 31 * result + cldData.hashCode()
        result = 31 * result + uiStorage.hashCode()
        result = 31 * result + userStorage.hashCode()
        result = 31 * result + openAction.hashCode()
        result = 31 * result + adSlotData.hashCode()
        result = 31 * result + applicationVolume.hashCode()
        result = 31 * result + (if (applicationMuted) 1 else 0)
        result = 31 * result + maxAdContentRating.hashCode()
        result = 31 * result + publisherFirstPartyIdEnabled
        result = 31 * result + privacy.hashCode()
        result = 31 * result + plugin.hashCode()
        return result
    }

    /**
     * The labels here differ from the JSON keys; for example, adapters prints as adapterData. Body
     * fields other than plugin are not printed.
     */
    override fun toString(): String {
        return "InspectorData(appInfo=$appInfo, sdkVersion=$sdkVersion, gesture=$gesture, isGamRegisteredTestDevice=$gamRegisteredTestDevice, isSimulator=$simulator, adapterData=$adapters, networkExtras=$networkExtras, serverData=$serverData, cldData=$cldData, uiStorage=$uiStorage, userStorage=$userStorage, openAction=$openAction, adSlotData=$adSlotData, applicationVolume=$applicationVolume, applicationMuted=$applicationMuted, maxAdContentRating=$maxAdContentRating, publisherFirstPartyIdEnabled=$publisherFirstPartyIdEnabled, privacy=$privacy, plugin=$plugin)"
    }

}
