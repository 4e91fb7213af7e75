/*
 * Wraps a file Uri as a ContentSource that can cross a Parcel: writeToParcel stores only the Uri,
 * which CREATOR reads back into an equal LocalFile.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LocalFile(val fileUri: Uri) : ContentSource(fileUri) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fileUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalFile> = object : Parcelable.Creator<LocalFile> {
            // The !! throws when the parcel holds a null Uri.
            override fun createFromParcel(parcel: Parcel): LocalFile =
                LocalFile(parcel.readParcelable<Uri>(LocalFile::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<LocalFile?> = arrayOfNulls(size)
        }
    }
}
