/*
 * Gives Koin a ConsentSettingsRouter that needs no dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.router.ConsentSettingsRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentSettingsRouterDefinition2 : Function2<Scope, ParametersHolder, ConsentSettingsRouter> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentSettingsRouter {
    // Scope and parameters go unread, so every invocation constructs a separate router instance.
    return ConsentSettingsRouter()
  }
}
