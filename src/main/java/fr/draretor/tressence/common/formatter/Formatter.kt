/*
 * Receives the priority, a tag that may be null and the message, and returns the text to write.
 */
package fr.draretor.tressence.common.formatter

/**
 * Lays out one log line.
 */
interface Formatter {

    fun format(priority: Int, tag: String?, message: String): String
}
