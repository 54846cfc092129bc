/*
 * Wraps a person's name that passed validation. Names can only be built through of, which checks
 * for blank text, the length limit and the allowed characters, and combines those checks into a
 * Validated. Equality and hashing use the wrapped text.
 */
package com.briratia.hau.food.feature.login.business.login.domain

import com.briratia.hau.food.core.Validated

internal class PersonName private constructor(private val value: String) {
    enum class PersonNameValidationError {
        Blank,
        TooLong,
        SpecialCharacters,
    }

    override fun equals(other: Any?) = (other as? PersonName)?.value == value

    override fun hashCode() = value.hashCode()

    override fun toString(): String {
        return "PersonName(value='$value')"
    }

    companion object {

        private fun isNotBlank(text: String) =
            Validated.ofPredicate(text, listOf(PersonNameValidationError.Blank)) { text.isNotBlank() }

        private fun isNotTooLong(text: String, maxLength: Int) =
            Validated.ofPredicate(text, listOf(PersonNameValidationError.TooLong)) {
                text.length <= maxLength
            }

        private fun areCharactersAllowed(text: String) =
            Validated.ofPredicate(text, listOf(PersonNameValidationError.SpecialCharacters)) {
                text.all { it.isAllowedChar() }
            }

        /**
         * Only letters, whitespace and hyphens are allowed. For example, "Anne-Marie" passes,
         * while "O'Neil" fails because of the apostrophe.
         */
        private fun Char.isAllowedChar() = isLetter() || isWhitespace() || this == '-'

        /**
         * maxLength defaults to 30, so a 31-character name fails TooLong. An empty or
         * whitespace-only name passes the character check, because all holds on empty text and
         * whitespace is allowed, but it fails Blank.
         */
        fun of(text: String, maxLength: Int = 30): Validated<List<PersonNameValidationError>, PersonName> =
            Validated.of(
                isNotBlank(text),
                isNotTooLong(text, maxLength),
                areCharactersAllowed(text)
            ) { PersonName(text) }
    }
}
