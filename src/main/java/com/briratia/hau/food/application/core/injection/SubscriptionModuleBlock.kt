/*
 * Adds the subscription bindings to a Koin module: two use cases as factories, built anew on every
 * request, and SubscriptionInfoViewModel through the viewModel DSL, which ties it to the Android
 * ViewModel lifecycle.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.subscription.business.GetSubscriptionManagementUrlUseCase
import com.briratia.hau.food.feature.subscription.business.ObserveSubscriptionUseCase
import com.briratia.hau.food.feature.subscription.business.SubscriptionInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object SubscriptionModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory {
            ObserveSubscriptionUseCase(get())
        }
        module.factory {
            // The string literal is passed unchanged; the other two arguments are resolved by type
            // from the graph.
            GetSubscriptionManagementUrlUseCase("com.briratia.hau.hngry", get(), get())
        }
        module.viewModel {
            SubscriptionInfoViewModel(get(), get())
        }
    }
}
