/*
 * Registers the profile, about and notification settings definitions into whatever Koin module it
 * is invoked with. Each definition hands construction to a named factory object instead of an
 * inline lambda.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.about.business.AboutViewModel
import com.briratia.hau.food.feature.about.router.AboutRouter
import com.briratia.hau.food.feature.notification.business.NotificationSettingsViewModel
import com.briratia.hau.food.feature.profile.business.ChangeUsernameUseCase
import com.briratia.hau.food.feature.profile.business.EnableFeatureUseCase
import com.briratia.hau.food.feature.profile.business.ProfileViewModel
import com.briratia.hau.food.feature.profile.router.ProfileRouter

import org.koin.core.module.Module

/**
 * Module definitions for the profile and settings feature.
 */
internal object ProfileModuleConfig : Function1<Module, Unit> {
    override fun invoke(
        module: Module,
    ) {
        with(module) {
            // Use cases and view models are registered as factories, so each resolution builds a
            // fresh instance.
            factory<EnableFeatureUseCase>(definition = EnableFeatureUseCaseFactory)
            // Routers are registered as singles, so one instance is created and reused on every
            // later resolution.
            single<ProfileRouter>(definition = ProfileRouterFactory)
            factory<ChangeUsernameUseCase>(definition = ChangeUsernameUseCaseFactory)
            factory<ProfileViewModel>(definition = ProfileViewModelFactory)
            single<AboutRouter>(definition = AboutRouterFactory)
            factory<AboutViewModel>(definition = AboutViewModelFactory)
            factory<NotificationSettingsViewModel>(definition = NotificationSettingsViewModelFactory)
        }
    }
}
