/*
 * Thin front for Timber. init plants one priority-filtered tree, and each level method passes
 * through log, which tags the line with the calling class found on the stack. Calls made before
 * init are dropped because no tree is planted.
 */
package com.briratia.hau.food.core.log

import android.app.Application
import android.content.pm.ApplicationInfo
import fr.draretor.tressence.base.PriorityTree
import fr.draretor.tressence.common.filters.NoFilter
import timber.log.Timber

/**
 * The app's logger. Lines go to Timber, tagged with the simple name of the calling class.
 */
object Log {

    /**
     * Plants the tree: a debuggable app logs everything, any other app INFO and above.
     */
    fun init(application: Application) {
        val debuggable = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // Removing earlier trees means a second init replaces the tree instead of logging every
        // line twice.
        Timber.uprootAll()
        Timber.plant(PriorityTree(if (debuggable) android.util.Log.VERBOSE else android.util.Log.INFO, NoFilter.INSTANCE))
    }

    fun d(message: String, throwable: Throwable? = null) = log(android.util.Log.DEBUG, message, throwable)

    fun i(message: String, throwable: Throwable? = null) = log(android.util.Log.INFO, message, throwable)

    fun w(message: String, throwable: Throwable? = null) = log(android.util.Log.WARN, message, throwable)

    fun w(throwable: Throwable) = log(android.util.Log.WARN, null, throwable)

    fun e(message: String, throwable: Throwable? = null) = log(android.util.Log.ERROR, message, throwable)

    fun e(throwable: Throwable) = log(android.util.Log.ERROR, null, throwable)

    private fun log(priority: Int, message: String?, throwable: Throwable?) {
        // With no tree planted, init has not run, so the stack walk is skipped.
        if (Timber.treeCount == 0) return
        Timber.tag(callerTag()).log(priority, throwable, message)
    }

    /** Simple name of the first class on the stack that is not this one, without inner-class parts. */
    private fun callerTag(): String {
        val caller = Throwable().stackTrace.firstOrNull { it.className != Log::class.java.name }
        // For a caller a.b.FooViewModel$load$1 the tag is FooViewModel. If no other frame is
        // found, the tag is "Log".
        return caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: "Log"
    }
}
