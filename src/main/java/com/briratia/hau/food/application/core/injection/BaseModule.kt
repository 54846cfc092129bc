/*
 * Provides app-wide Koin bindings: single routers shared by every consumer, and factories for the
 * unapplied purchases use case and BaseViewModel.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.application.core.view.BaseFragmentRouter
import com.briratia.hau.food.application.core.view.BaseViewModel
import com.briratia.hau.food.feature.payment.business.ObserveUnappliedPurchasesUseCase
import org.koin.dsl.module

val baseModule = module {
    single { BaseRouter() }
    single { BaseFragmentRouter() }

    factory { ObserveUnappliedPurchasesUseCase(get(), get()) }

    // Koin resolves each of the ten constructor arguments by its inferred type whenever a new
    // BaseViewModel is created.
    factory { BaseViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
