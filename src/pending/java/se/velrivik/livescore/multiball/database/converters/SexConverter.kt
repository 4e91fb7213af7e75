/*
 * Room converter storing Sex by its constant name; an unknown name makes valueOf throw.
 */
package se.velrivik.livescore.multiball.database.converters

import androidx.room.TypeConverter
import se.velrivik.livescore.multiball.database.entities.Sex

class SexConverter {
    @TypeConverter
    fun toEntity(string: String) =
        Sex.valueOf(string)

    @TypeConverter
    fun toTable(sex: Sex) =
        sex.name
}
