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

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each type is built by its definition object; every dependency those objects get() must be
 * declared in a loaded module, or resolution fails at first request.
 */
internal val paymentModule = module {
    // single keeps one instance per Koin container, so everything from here through
    // PaymentPreferences is shared by all its consumers.
    single<PaymentRouter>(definition = PaymentRouterLambda)
    single<SuccessfulPaymentRouter>(definition = SuccessfulPaymentRouterFactory)
    single<GooglePlayStoreClient>(definition = GooglePlayStoreClientFactory)
    single<PaymentWebService>(definition = PaymentWebServiceFactory)
    single<RepositoryEntitlementsProvider>(definition = RepositoryEntitlementsProviderFactory)
    single<EntitlementsProvider>(definition = EntitlementsProviderFactory)
    single<PaymentPreferences>(definition = PaymentPreferencesFactory)
    // factory builds a new instance on every get(), so the providers, use cases and commands
    // below are never shared between consumers.
    factory<PurchasableProductsProvider>(definition = PurchasableProductsProviderFactory)
    factory<PurchaseHistoryProvider>(definition = PurchaseHistoryProviderFactory)
    factory<AvailablePurchasesProvider>(definition = AvailablePurchasesProviderLambda)
    factory<GetPaymentDetailsUseCase>(definition = GetPaymentDetailsUseCaseLambda)
    factory<PurchaseProductUseCase>(definition = PurchaseProductUseCaseLambda)
    factory<PaymentRepository>(definition = PaymentRepositoryLambda)
    factory<DownloadSubscriptionsUseCase>(definition = DownloadSubscriptionsUseCaseLambda)
    factory<GetIsAnonymousUseCase>(definition = GetIsAnonymousUseCaseLambda)
    factory<ApplyPurchaseCommand>(definition = ApplyPurchaseCommandFactory)
    factory<ApplyUnappliedPurchasesCommand>(definition = ApplyUnappliedPurchasesCommandFactory)
    factory<ProcessOutsideOfAppPurchases>(definition = ProcessOutsideOfAppPurchasesFactory)
    // viewModel ties each instance to its ViewModelStoreOwner, so it survives configuration
    // changes and is cleared with that owner.
    viewModel<PaymentViewModel>(definition = PaymentViewModelFactory)
    viewModel<SuccessfulPaymentViewModel>(definition = SuccessfulPaymentViewModelFactory)
    viewModel<BenefitsViewModel>(definition = BenefitsViewModelFactory)
}
