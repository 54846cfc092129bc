package com.briratia.hau.food.application.core.room

/**
 * Converter for Set<String>
 *
 * The list of strings is stored as one single String. The items are separated by ";" when converting to String.
 * Take this delimeter in account if you plan to extend this converter for more complex data structures
 * or if you process the database tables with other tools.
 *
 */
class StringSetTypeConverter {

    /**
     * A null set is stored as null and an empty set as "".
     */
    fun toString(set: Set<String>?): String? = set?.joinToString(";")

    fun toSet(string: String?): Set<String> =
            if (string == null || string.length == 0) {
                emptySet()
            } else {
                // Both null and "" read back as an empty set. An item containing ";" comes back as
                // several items.
                string.split(";").toSet()
            }
}
