/*
 * Parcelable value holding a GIF's pixel size, URL and attribution text.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class Gif(

    public val width: Int,

    public val height: Int,

    public val url: String,

    public val attribution: String
) : Parcelable
