package com.briratia.hau.food.feature.gettoknow.model

// Each value is parsed explicitly: only "b" maps to B, anything else falls back to A
enum class GetToKnowNotificationFlow(val value: String) {
    A("a"),
    B("b");

    /**
     * Uppercases the stored value for analytics, so A reports "A" and B reports "B".
     */
    fun analyticsValue(): String {
        return value.uppercase()
    }

    companion object {
        fun fromString(string: String): GetToKnowNotificationFlow {
            // The comparison ignores case, so "B" also yields B. Empty or unknown input yields A.
            return if (string.lowercase() == B.value) B else A
        }
    }
}
