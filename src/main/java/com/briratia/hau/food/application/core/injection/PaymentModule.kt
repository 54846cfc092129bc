package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.ApplyPurchaseCommand
import com.briratia.hau.food.feature.payment.business.ApplyUnappliedPurchasesCommand
import com.briratia.hau.food.feature.payment.business.BenefitsViewModel
import com.briratia.hau.food.feature.payment.business.GetPaymentDetailsUseCase
import com.briratia.hau.food.feature.payment.business.PaymentViewModel
import com.briratia.hau.food.feature.payment.business.PurchaseProductUseCase
import com.briratia.hau.food.feature.payment.business.SuccessfulPaymentViewModel
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import com.briratia.hau.food.feature.payment.business.persistence.RepositoryEntitlementsProvider
import com.briratia.hau.food.feature.payment.business.playstore.AvailablePurchasesProvider
import com.briratia.hau.food.feature.payment.business.playstore.GooglePlayStoreClient
import com.briratia.hau.food.feature.payment.business.playstore.ProcessOutsideOfAppPurchases
import com.briratia.hau.food.feature.payment.business.playstore.PurchasableProductsProvider
import com.briratia.hau.food.feature.payment.business.playstore.PurchaseHistoryProvider
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.payment.business.webapi.PaymentWebService
import com.briratia.hau.food.feature.payment.usecase.GetIsAnonymousUseCase
import com.briratia.hau.food.feature.payment.view.PaymentRouter
import com.briratia.hau.food.feature.payment.view.SuccessfulPaymentRouter

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Constructor references make Koin fill every parameter with get(), so each constructor dependency
 * must be declared in a loaded module, or resolution fails at first request.
 */
internal val paymentModule = module {
    // singleOf keeps one instance per Koin container, so everything from here through
    // PaymentPreferences is shared by all its consumers.
    singleOf(::PaymentRouter)
    singleOf(::SuccessfulPaymentRouter)
    singleOf(::GooglePlayStoreClient)
    singleOf(::PaymentWebService)
    singleOf(::RepositoryEntitlementsProvider)
    singleOf(::EntitlementsProvider)
    singleOf(::PaymentPreferences)
    // factoryOf builds a new instance on every get(), so the providers, use cases and commands
    // below are never shared between consumers.
    factoryOf(::PurchasableProductsProvider)
    factoryOf(::PurchaseHistoryProvider)
    factoryOf(::AvailablePurchasesProvider)
    factoryOf(::GetPaymentDetailsUseCase)
    factoryOf(::PurchaseProductUseCase)
    factoryOf(::PaymentRepository)
    factoryOf(::DownloadSubscriptionsUseCase)
    factoryOf(::GetIsAnonymousUseCase)
    factoryOf(::ApplyPurchaseCommand)
    factoryOf(::ApplyUnappliedPurchasesCommand)
    factoryOf(::ProcessOutsideOfAppPurchases)
    // viewModelOf ties each instance to its ViewModelStoreOwner, so it survives configuration
    // changes and is cleared with that owner.
    viewModelOf(::PaymentViewModel)
    viewModelOf(::SuccessfulPaymentViewModel)
    viewModelOf(::BenefitsViewModel)
}
