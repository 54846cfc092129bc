/*
 * Module setup that declares a scope named LOGIN_TEASER_SCOPE and fills it through
 * LoginTeaserScopeLambda.
 */
package com.briratia.hau.food.application.core.injection

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

internal object LoginTeaserModuleLambda : Function1<Module, Unit> {

    override fun invoke(p1: Module): Unit = p1.run {
        // Definitions in this block resolve only from scope instances created with this same
        // qualifier.
        scope(StringQualifier("LOGIN_TEASER_SCOPE"), LoginTeaserScopeLambda)
    }
}
