/*
 * Converts UUIDs to their standard string form and back, and returns null instead of throwing when
 * input is null or malformed.
 */
package com.briratia.hau.food.application.core.room

import com.briratia.hau.food.core.extensions.emptyUUID
import java.util.UUID

/**
 * UUID converter for Room database
 *
 */
class UUIDConverter {

    fun toString(uuid: UUID?) = uuid?.toString()

    /**
     * A null string makes UUID.fromString throw NullPointerException, which is caught below.
     */
    fun toUUID(string: String?): UUID? =
        try {
            // This literal is matched before parsing and maps to emptyUUID.
            if(string == "0000-0000") {
                emptyUUID
            } else {
                UUID.fromString(string)
            }
        } catch (e: IllegalArgumentException) {
            //Poorly formatted id
            null
        } catch (e: NullPointerException) {
            null
        }

}
