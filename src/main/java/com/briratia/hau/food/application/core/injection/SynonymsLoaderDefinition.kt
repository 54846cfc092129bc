/*
 * Koin definition that builds SynonymsLoader with the Android Context given to Koin at startup;
 * resolution throws if none was registered.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.synonym.repository.SynonymsLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SynonymsLoaderDefinition : (Scope, ParametersHolder) -> SynonymsLoader {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SynonymsLoader(scope.androidContext())
}
