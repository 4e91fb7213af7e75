package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CacheKey(val key: String, val extras: Map<String, String>): Parcelable {

    /**
     * Key without extras; never equal to the same key with extras.
     */
    constructor(key: String): this(key, emptyMap())

    // The string form uses the short name "Key".
    override fun toString(): String = "Key(key=$key, extras=$extras)"

}
