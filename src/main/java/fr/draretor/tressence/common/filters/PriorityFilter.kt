/*
 * Passes messages at or above the minimum priority, so with a minimum of 4, priority 4 passes and
 * 3 is skipped. skipLog is the exact negation and ignores the tag.
 */
package fr.draretor.tressence.common.filters

/**
 * Filter by priority
 */
class PriorityFilter(private val minPriority: Int) : Filter {

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return priority >= minPriority
    }

    override fun skipLog(priority: Int, tag: String?, message: String, e: Throwable?): Boolean {
        return priority < minPriority
    }
}
