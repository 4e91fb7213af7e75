/*
 * Holds adapter and SDK version strings, mapped from snake_case JSON keys by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdapterVersionData(
     @SerializedName("adapter_version") val adapterVersion: String?,
     @SerializedName("sdk_version") val sdkVersion: String?,
)
