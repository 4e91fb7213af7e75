/*
 * Two-state response status, serialized as "success" or "fail" under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.LocaleResponse.Status")
public enum class LocaleResponseStatus {
    @SerialName("success")
    Success,

    @SerialName("fail")
    Fail;
}
