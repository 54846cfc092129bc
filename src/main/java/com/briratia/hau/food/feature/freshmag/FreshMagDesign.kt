package com.briratia.hau.food.feature.freshmag

import java.util.Locale

/**
 * A enum that holds the Freshmag A and B Design
 */
enum class FreshMagDesign(val value: String) {
    A("a"),
    B("b");

    companion object {
        /**
         * Matching ignores case, and any value other than "b" falls back to A, including an empty
         * string.
         */
        fun fromString(string: String) =
            if (string.lowercase(Locale.ROOT) == B.value) B else A
    }
}
