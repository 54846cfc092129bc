/*
 * Reading Servers.server in the constructor runs its lazy start before any test, and the
 * class-loader config below leaves stubs.server uninstrumented, so each sandbox delegates to the
 * runner's loader and gets that same object.
 */
package com.briratia.hau.food.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.server.Servers

/** Robolectric, with the replacement server started before the app and shared by all sandboxes. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        Servers.server
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server")
            .build()
}
