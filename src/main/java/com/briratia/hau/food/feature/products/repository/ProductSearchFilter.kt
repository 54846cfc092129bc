/*
 * Lists the search strategies in the order a search tries them. Each decides from the term alone
 * whether it can run and, for the database passes, turns the term into a LIKE pattern in which %
 * stands for any run of characters.
 */
package com.briratia.hau.food.feature.products.repository

/**
 * One way of matching a search term against product, synonym and note names, applied in the
 * order the search passes list them. [getDatabasePattern] gives the LIKE pattern for a
 * (normalized) term, or null when the term itself is the pattern.
 */
enum class ProductSearchFilter {
    /** The term as typed. */
    MATCH,

    /** A name that starts with the term. */
    BEGINS_WITH {
        override fun getDatabasePattern(term: String) = "$term%"
    },

    /** A later word of the name starts with the term. */
    OTHER_WORD_BEGINS_WITH {
        // The space before the term leaves out the first word: "% mi%" finds "oat milk" but not
        // "milk".
        override fun getDatabasePattern(term: String) = "% $term%"
    },

    /** The term's characters in order, anything between them ("mlk" finds "milk"). */
    LEADING_CHARACTER_MATCH {
        // "a" is rejected for being too short, and "ab c" for containing a space.
        override fun isApplicable(term: String) = term.trim().length >= 2 && !term.contains(' ')
        // "mlk" becomes "m%l%k%". With no leading %, the first character must start the name.
        override fun getDatabasePattern(term: String) = term.toList().joinToString("%", postfix = "%")
    },

    /** The term anywhere in the name. */
    CONTAINS {
        override fun getDatabasePattern(term: String) = "%$term%"
    },

    /** Misspellings: matched in memory by the fuzzy search pass, never by a database pattern. */
    FUZZY {
        override fun isApplicable(term: String) = false
    };

    open fun isApplicable(term: String): Boolean = term.isNotBlank()

    open fun getDatabasePattern(term: String): String? = null
}
