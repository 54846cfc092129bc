/*
 * Koin definition that returns a new LanguageProvider, taking nothing from the scope it runs in.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.view.optionselection.LanguageProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageProviderLambda : Function2<Scope, ParametersHolder, LanguageProvider> {

    override fun invoke(p1: Scope, p2: ParametersHolder): LanguageProvider = p1.run {
        LanguageProvider()
    }
}
