/*
 * Fills the login teaser scope with one scoped definition, LoginTeaserMediatorFactory.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserMediator
import org.koin.dsl.ScopeDSL

internal object LoginTeaserScopeLambda : Function1<ScopeDSL, Unit> {

    override fun invoke(p1: ScopeDSL): Unit = p1.run {
        // Because the definition is scoped, each scope instance keeps a single instance and reuses
        // it.
        scoped(definition = LoginTeaserMediatorFactory)
    }
}
