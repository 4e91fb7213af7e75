/*
 * Stores Int lists as comma-joined text, so [1, 22] becomes "1,22". Blank text reads back as an
 * empty list, and a non-numeric element makes toInt throw NumberFormatException.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

private const val SEPARATOR = ','

class IntListConverter {

    fun convertFromString(string: String): List<Int> = when {
        string.isNotBlank() -> string.split(SEPARATOR)
            .map(String::toInt)
        else -> emptyList()
    }

    fun convertToString(intList: List<Int>) = when {
        intList.isNotEmpty() -> intList.map { it.toString() }.joinToString(separator = "$SEPARATOR")
        else -> ""
    }
}
