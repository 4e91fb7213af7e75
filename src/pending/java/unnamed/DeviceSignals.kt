/*
 * Gson-mapped set of device signals: battery, browser, memory, device tier, network and Play Store
 * groups under the JSON keys given in SerializedName, plus a build name and remaining data
 * partition space in kilobytes. Each group defaults to a newly built instance and the last two
 * fields default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DeviceSignals(
    @SerializedName("battery")
    val batterySignals: BatterySignals = BatterySignals(),
    @SerializedName("browser")
    val browserSignals: BrowserSignals = BrowserSignals(),
    @SerializedName("android_mem_info")
    var memorySignals: MemorySignals = MemorySignals(),
    @SerializedName("device_tier")
    val deviceTierSignals: DeviceTierSignals = DeviceTierSignals(),
    @SerializedName("network")
    val networkSignals: NetworkSignals = NetworkSignals(),
    @SerializedName("play_store")
    val playStoreSignals: PlayStoreSignals = PlayStoreSignals(),
    @SerializedName("build")
    var buildName: String? = null,
    @SerializedName("remaining_data_partition_space")
    var remainingDataPartitionSpaceKilobytes: Long? = null,
)
