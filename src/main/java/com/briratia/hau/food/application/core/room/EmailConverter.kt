/*
 * Maps EmailAddress to and from its plain address string, and turns null on either side into an
 * empty string.
 */
package com.briratia.hau.food.application.core.room

import com.briratia.hau.food.feature.login.repository.EmailAddress

/**
 * Email converter for Room database
 *
 */
class EmailConverter {

    fun toString(address: EmailAddress?): String = address?.address ?: ""

    fun toEmailAddress(string: String?) = EmailAddress(string ?: "")

}
