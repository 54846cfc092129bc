/*
 * Declares a Koin module that wires the tutorial and consent routers, preferences, repository and
 * view models; each get() dependency is resolved by type when its object is first requested.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.business.ConsentSettingsViewModel
import com.briratia.hau.food.feature.consent.business.ConsentViewModel
import com.briratia.hau.food.feature.consent.router.ConsentRouter
import com.briratia.hau.food.feature.consent.router.ConsentSettingsRouter
import com.briratia.hau.food.feature.tutorial.business.NewTutorialViewModel
import com.briratia.hau.food.feature.tutorial.business.TutorialViewModel
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import com.briratia.hau.food.feature.tutorial.repository.preferences.TutorialPreferences
import com.briratia.hau.food.feature.tutorial.router.NewTutorialRouter
import com.briratia.hau.food.feature.tutorial.router.TutorialRouter

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val tutorialModule = module {

    // single shares one instance across the container.
    single { TutorialRouter() }
    single { NewTutorialRouter() }
    // factory creates a fresh instance for each request.
    factory { TutorialViewModel(get()) }
    factory { NewTutorialViewModel(get()) }
    single { TutorialPreferences(get()) }
    single { TutorialRepository(get()) }
    single { ConsentRouter() }
    // viewModel scopes the instance to an Android ViewModel owner; its eight arguments are each
    // resolved by type.
    viewModel { ConsentViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { ConsentSettingsRouter() }
    factory { ConsentSettingsViewModel(get()) }
}
