/*
 * Room converter storing a list of ints as one comma-separated string, such as [1, 2, 3] as
 * "1,2,3"; blank and empty map to each other.
 */
package se.velrivik.livescore.multiball.database.converters

import androidx.room.TypeConverter

class IntListConverter {
    @TypeConverter
    fun convertFromString(string: String): List<Int> =
        if (string.isBlank()) {
            emptyList()
        } else {
            // A piece that is not an integer throws NumberFormatException.
            string.split(',').map { it.toInt() }
        }

    @TypeConverter
    fun convertToString(list: List<Int>) =
        if (list.isNotEmpty()) {
            list.map { it.toString() }.joinToString(",") { it }
        } else {
            ""
        }
}
