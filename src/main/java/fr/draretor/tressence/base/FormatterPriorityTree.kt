/*
 * Adds a formatter to the priority-filtered log tree; subclasses call format to turn a priority,
 * tag and message into output text.
 */
package fr.draretor.tressence.base

import fr.draretor.tressence.common.filters.Filter
import fr.draretor.tressence.common.formatter.Formatter

open class FormatterPriorityTree(
    minPriority: Int,
    filter: Filter,
    private var formatter: Formatter
) : PriorityTree(minPriority, filter) {

    protected fun format(priority: Int, tag: String?, message: String): String {
        return formatter.format(priority, tag, message)
    }
}
