/*
 * Wraps an email string that can only be built through of. That function runs the blank, format
 * and length predicates and combines their error lists into a Validated result. Equality and
 * hashing use the wrapped text.
 */
package com.briratia.hau.food.feature.login.business.login.domain

import com.briratia.hau.food.core.Validated

internal class Email private constructor(private val value: String) {
    enum class EmailValidationError {
        Blank,
        InvalidFormat,
        TooLong,
    }

    override fun equals(other: Any?) = (other as? Email)?.value == value

    override fun hashCode() = value.hashCode()

    override fun toString(): String {
        return "Email(value='$value')"
    }

    companion object {
        private fun isNotBlank(text: String) =
            Validated.ofPredicate(text, listOf(EmailValidationError.Blank)) { text.isNotBlank() }

        private fun isNotTooLong(text: String) =
            Validated.ofPredicate(text, listOf(EmailValidationError.TooLong)) {
                text.length <= 100
            }

        private fun hasValidFormat(text: String) =
            Validated.ofPredicate(text, listOf(EmailValidationError.InvalidFormat)) { text.contains("@") }

        /**
         * The format check only needs an '@' somewhere. For example, "" fails both the blank and
         * the format predicates, and a 101-character string containing '@' fails only the length
         * limit of 100.
         */
        fun of(text: String): Validated<List<EmailValidationError>, Email> =
            Validated.of(
                isNotBlank(text),
                hasValidFormat(text),
                isNotTooLong(text)
            ) { Email(text) }
    }
}
