package com.briratia.hau.food.application.core.room

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.sanitizedToString
import java.util.UUID

/**
 * UUID converter for Room database that allows storage of an empty (nil) UUID.
 *
 */
class EmptyUUIDConverter {

    fun toString(uuid: UUID?): String? = if (uuid != null) uuid.sanitizedToString() else null

    fun toUUID(string: String?): UUID? = try {
        // The literal "0000-0000" reads back as emptyUUID instead of going through
        // UUID.fromString.
        if(string == "0000-0000") {
            emptyUUID
        } else {
            UUID.fromString(string)
        }
    } catch (e: IllegalArgumentException) {
        //Poorly formatted id
        null
    } catch (e: NullPointerException) {
        // UUID.fromString throws NullPointerException for a null column, so null text yields null.
        null
    }

}
