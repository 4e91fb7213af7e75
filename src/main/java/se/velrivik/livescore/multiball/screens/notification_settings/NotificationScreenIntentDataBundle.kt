/*
 * Parcelable form of the notification screen argument, so it can travel in an intent. It is either
 * a bare match id, always typed MATCH, or a full notification entity whose type comes from the
 * entity itself. Each variant writes and reads its single payload in matching order. Each also
 * provides the CREATOR companion that Android looks up when unparcelling.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.os.Parcel
import android.os.Parcelable
import se.velrivik.livescore.domain.notifications.NotificationEntityType

sealed class NotificationScreenIntentDataBundle : Parcelable {

    abstract val type: NotificationEntityType

    data class MatchId(val matchId: Long) : NotificationScreenIntentDataBundle() {

        override val type: NotificationEntityType
            get() = NotificationEntityType.MATCH

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(matchId)
        }

        companion object CREATOR : Parcelable.Creator<MatchId> {
            override fun createFromParcel(parcel: Parcel) = MatchId(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<MatchId>(size)
        }
    }

    data class NotificationEntity(val entity: se.velrivik.livescore.domain.notifications.NotificationEntity) : NotificationScreenIntentDataBundle() {

        override val type: NotificationEntityType
            get() = entity.type

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The entity goes through Java serialization; on read it is cast back, which throws if
            // the stored object has another type.
            out.writeSerializable(entity)
        }

        companion object CREATOR : Parcelable.Creator<NotificationEntity> {
            override fun createFromParcel(parcel: Parcel) = NotificationEntity(parcel.readSerializable() as se.velrivik.livescore.domain.notifications.NotificationEntity)

            override fun newArray(size: Int) = arrayOfNulls<NotificationEntity>(size)
        }
    }
}
