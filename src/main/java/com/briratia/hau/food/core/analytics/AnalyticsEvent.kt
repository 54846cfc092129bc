/*
 * Base for events: subclasses supply an identifier and may override the parameter map, which is
 * empty by default.
 */
package com.briratia.hau.food.core.analytics

abstract class AnalyticsEvent {
    abstract val identifier: String

    open val parameters: Map<String, Any?> get() = emptyMap()

    protected fun Boolean.toNumericalString(): String = if (this) "1" else "0"

    override fun toString(): String {
        return "Event: $identifier - Parameters (first 3): ${parameters.entries.take(3)}"
    }

    companion object {
    }
}
