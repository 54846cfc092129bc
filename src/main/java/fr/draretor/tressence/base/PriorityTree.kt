/*
 * A Timber debug tree that logs only when a message passes both a minimum-priority check and a
 * supplied filter. Subclasses call skipLog to ask that filter about each message.
 */
package fr.draretor.tressence.base

import fr.draretor.tressence.common.filters.Filter
import fr.draretor.tressence.common.filters.PriorityFilter
import timber.log.Timber

open class PriorityTree(
    // Minimum priority you want to log
    minPriority: Int,
    // Additional filtering
    private var filter: Filter
) : Timber.DebugTree() {

    private val priorityFilter = PriorityFilter(minPriority)

    override fun isLoggable(priority: Int): Boolean {
        // Passes an empty tag to the tagged check below, so both overloads apply the same two
        // checks.
        return isLoggable("", priority)
    }

    protected fun skipLog(priority: Int, tag: String?, message: String, e: Throwable?): Boolean {
        return filter.skipLog(priority, tag, message, e)
    }

    public override fun isLoggable(tag: String?, priority: Int): Boolean {
        // The supplied filter is asked only once the priority reaches minPriority.
        return priorityFilter.isLoggable(priority, tag) && filter.isLoggable(priority, tag)
    }
}
