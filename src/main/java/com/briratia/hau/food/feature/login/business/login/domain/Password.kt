/*
 * A validated password value. Each factory wraps a predicate per check with its single error
 * through Validated.ofPredicate, then passes the checks with the constructor to Validated.of. The
 * constructor is private, so a Password exists only via these factories. Errors are reported as
 * PasswordValidationError values.
 */
package com.briratia.hau.food.feature.login.business.login.domain

import com.briratia.hau.food.core.Validated

/**
 * A password that passed the checks of one screen; instances come only from the factories.
 */
internal class Password private constructor(private val value: String) {
    enum class PasswordValidationError {
        Blank,
        TooShort,
        ContainsName,
        PasswordsDiffer,
    }

    /**
     * Equality and hash use the text, so two passwords with the same characters are equal even
     * though toString hides them.
     */
    override fun equals(other: Any?) = (other as? Password)?.value == value

    override fun hashCode() = value.hashCode()

    /**
     * Never prints the password itself.
     */
    override fun toString() = "Password"

    companion object {
        /**
         * Counted in chars: "abcdefg" (7) fails TooShort and "abcdefgh" (8) passes. Eight spaces
         * meet the length but fail Blank.
         */
        private const val MIN_LENGTH = 8

        private fun isNotBlank(text: String) =
            Validated.ofPredicate(text, listOf(PasswordValidationError.Blank)) { text.isNotBlank() }

        private fun isLongEnough(text: String) =
            Validated.ofPredicate(text, listOf(PasswordValidationError.TooShort)) { text.length >= MIN_LENGTH }

        private fun isSameAs(text: String, other: String) =
            Validated.ofPredicate(text, listOf(PasswordValidationError.PasswordsDiffer)) { text == other }

        /**
         * Blank names are not checked, so they never make a password invalid.
         */
        private fun containsNoName(text: String, vararg names: String) =
            Validated.ofPredicate(text, listOf(PasswordValidationError.ContainsName)) {
                // Names are trimmed and matched case-insensitively as substrings, so a first name
                // " Rex " rejects "myREXpass1".
                names.none { it.isNotBlank() && text.contains(it.trim(), ignoreCase = true) }
            }

        /**
         * Login only needs some password; the rules for new passwords are not applied to old ones.
         */
        fun forLogin(password: String): Validated<List<PasswordValidationError>, Password> =
            Validated.of(isNotBlank(password)) { Password(it) }

        /**
         * Reset checks blankness, length and the match of both entries, but not names, since none
         * are passed in.
         */
        fun forResetPassword(password: String, repeatedPassword: String): Validated<List<PasswordValidationError>, Password> =
            Validated.of(
                isNotBlank(password),
                isLongEnough(password),
                isSameAs(password, repeatedPassword)
            ) { Password(it) }

        /**
         * Sign-up runs all four checks. isSameAs compares the exact text, so a trailing space in
         * only one entry gives PasswordsDiffer.
         */
        fun forSignUp(
            password: String,
            otherPassword: String,
            firstName: String,
            lastName: String
        ): Validated<List<PasswordValidationError>, Password> =
            Validated.of(
                isNotBlank(password),
                isLongEnough(password),
                containsNoName(password, firstName, lastName),
                isSameAs(password, otherPassword)
            ) { Password(it) }
    }
}
