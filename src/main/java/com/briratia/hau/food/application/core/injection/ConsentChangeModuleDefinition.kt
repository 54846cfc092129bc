/*
 * Registers eight consent bindings into a Koin module: the three routers, the consent-change
 * preferences and the repository as singles, and the three view models as factories. A single is
 * built on first resolution and then shared for the container's life, while each factory
 * resolution builds a new view model. Koin runs each definition only when its type is requested,
 * so the order of these calls does not set the order of construction.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.business.ConsentChangeViewModel
import com.briratia.hau.food.feature.consent.business.ConsentSettingsViewModel
import com.briratia.hau.food.feature.consent.business.ConsentViewModel
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import com.briratia.hau.food.feature.consent.router.ConsentChangeRouter
import com.briratia.hau.food.feature.consent.router.ConsentRouter
import com.briratia.hau.food.feature.consent.router.ConsentSettingsRouter

import org.koin.core.module.Module

/**
 * As a Function1<Module, Unit>, the object can be passed anywhere that accepts a function which
 * configures a module.
 */
internal object ConsentChangeModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    module.single<ConsentChangeRouter>(definition = ConsentChangeRouterDefinition)
    module.factory<ConsentChangeViewModel>(definition = ConsentChangeViewModelDefinition)
    module.single<ConsentChangePreferences>(definition = ConsentChangePreferencesDefinition)
    module.single<ConsentChangeRepository>(definition = ConsentChangeRepositoryDefinition)
    module.single<ConsentRouter>(definition = ConsentRouterDefinition)
    module.factory<ConsentViewModel>(definition = ConsentViewModelDefinition)
    module.single<ConsentSettingsRouter>(definition = ConsentSettingsRouterDefinition)
    // Being a factory, each request for this view model runs the definition again and gets a
    // separate instance.
    module.factory<ConsentSettingsViewModel>(definition = ConsentSettingsViewModelDefinition)
  }
}
