/*
 * Stores a String list as a Gson JSON array such as ["a","b"]. listType is built once from a
 * TypeToken subclass so that Gson keeps the List<String> element type that erasure would otherwise
 * drop.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter(
    private val gson: Gson
) {

    private val listType = object : TypeToken<List<String>>() {}.type

    fun convertFromString(listAsJsonString: String): List<String> =
        gson.fromJson<List<String>>(listAsJsonString, listType)

    fun convertToString(list: List<String>): String = gson.toJson(list, listType)
}
