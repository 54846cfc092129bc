/*
 * Serializable action holding title and link maps, plus display strings that default to
 * localizedString() of each map; equality, hashing and toString use only the maps.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.Serializable

@Serializable
class Action(
    private val title: Map<String, String>,
    private val link: Map<String, String>,
    val titleString: String = title.localizedString(),
    val linkString: String = link.localizedString(),
) {
    /**
     * Actions with equal maps are equal even when they were given different titleString or
     * linkString values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false

        if (title != other.title) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "Action(title=$title, link=$link)"
    }
}
