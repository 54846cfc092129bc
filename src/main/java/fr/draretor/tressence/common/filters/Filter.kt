/*
 * isLoggable judges a line by priority and tag alone, while skipLog also sees the message and any
 * throwable.
 */
package fr.draretor.tressence.common.filters

/**
 * Decides which log lines a tree writes.
 */
interface Filter {

    fun isLoggable(priority: Int, tag: String?): Boolean

    fun skipLog(priority: Int, tag: String?, message: String, e: Throwable?): Boolean
}
