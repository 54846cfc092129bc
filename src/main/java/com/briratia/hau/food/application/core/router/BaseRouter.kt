/*
 * Holds a NavController through a weak reference, so the router never keeps it alive, and
 * navigates back through it.
 */
package com.briratia.hau.food.application.core.router

import androidx.navigation.NavController
import com.briratia.hau.food.core.log.Log
import java.lang.ref.WeakReference

/**
 * Bare-bones router that is responsible for navigating lateral to another entity and provides basic navigation
 *
 */
open class BaseRouter {

    private var weakNavController: WeakReference<NavController>? = null

    fun getNavController(): NavController? =
            weakNavController
                    ?.get()
                    .also { if (it == null) { Log.w("NavController not set") } }

    /**
     * The JvmName annotations stop these property accessors from clashing with the explicit
     * getNavController and setNavController methods on the JVM.
     */
    var navController: NavController?
        @JvmName("navControllerOrNull") get() = getNavController()
        @JvmName("assignNavController") set(value) = setNavController(value)

    /**
     * Passing null keeps the previous reference instead of clearing it.
     */
    fun setNavController(controller: NavController?) {
        if (controller != null) {
            weakNavController = WeakReference(controller)
        }
    }

    fun goBack() {
        Log.i("goBack")
        getNavController()?.popBackStack()
    }

}
