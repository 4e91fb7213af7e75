/*
 * Lets Room store the Sex enum as its constant name, and valueOf throws if a stored name matches
 * no constant.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import androidx.room.TypeConverter

import se.velrivik.livescore.multiball.persistence.core.database.entities.Sex

class SexConverter {

    @TypeConverter
    fun toEntity(string: String) = Sex.valueOf(string)

    @TypeConverter
    fun toTable(sex: Sex) = sex.name
}
