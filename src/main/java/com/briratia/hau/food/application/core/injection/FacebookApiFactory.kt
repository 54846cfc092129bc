/*
 * Supplies Koin with a FacebookApi built with no arguments.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [FacebookApi].
 */
internal object FacebookApiFactory : (Scope, ParametersHolder) -> FacebookApi {
    /**
     * The scope and parameters go unused, so each invocation yields a new instance that depends on
     * no other definition.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): FacebookApi = FacebookApi()
}
