/*
 * A filter that lets every message through; it holds no state, so the shared INSTANCE can be
 * reused anywhere.
 */
package fr.draretor.tressence.common.filters

/**
 * Log everything
 */
class NoFilter : Filter {

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return true
    }

    override fun skipLog(priority: Int, tag: String?, message: String, e: Throwable?): Boolean {
        return false
    }

    companion object {
        val INSTANCE: Filter = NoFilter()
    }
}
