/*
 * Koin viewModel definition that gathers every collaborator of MainViewModel from the calling
 * scope and hands them to its constructor. Each of the 35 lookups uses the type alone and runs in
 * the order written. The results are passed by position, so the argument list must follow the
 * constructor's parameter order. Several types here, such as RemoteConfig and
 * ApplicationPreferences, are also resolved by SplashViewModelDefinition, HostFactoryDefinition or
 * InterceptorsDefinition. Their own registrations decide whether those consumers share one
 * instance or each get a new one.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.StoreReviewManager
import com.briratia.hau.food.application.analytics.ApplicationSession
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.main.business.AppVersionManager
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.application.main.business.MainViewModel
import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.application.main.usecase.UserLoggingUseCase
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.analytics.CrashlyticsConfigureUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.discovery.usecase.ShouldPresentPRPGPromoUseCase
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.login.ResetPasswordService
import com.briratia.hau.food.feature.login.business.login.ResolveActionCodeUseCase
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.usecases.GetCameraBatteryCardUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveHouseholdTileInfosUseCase
import com.briratia.hau.food.feature.users.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LocalVariableName")
object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    /**
     * Runs each time Koin creates this view model. A missing definition for any type below makes
     * get throw at that moment, not at container start, and the view model is not created at all.
     */
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): MainViewModel {
        val `$this$viewModel` = it
        // get throws on the first type it cannot resolve, so when several definitions are missing,
        // the one earliest in this sequence is the one reported.
        val loginStateMachine = `$this$viewModel`.get<LoginStateMachine>()
        val mainRouter = `$this$viewModel`.get<MainRouter>()
        val loginRepository = `$this$viewModel`.get<LoginRepository>()
        val remoteConfig = `$this$viewModel`.get<RemoteConfig>()
        val userAuthentication = `$this$viewModel`.get<UserAuthentication>()
        val shoppingListRepository = `$this$viewModel`.get<ShoppingListRepository>()
        val userRepository = `$this$viewModel`.get<UserRepository>()
        val analytics = `$this$viewModel`.get<Analytics>()
        // ApplicationSession is the type that ApplicationSessionDefinition builds from
        // NetworkConnection and Analytics, so resolving it here can in turn resolve those two.
        val session = `$this$viewModel`.get<ApplicationSession>()
        val storeReviewManager = `$this$viewModel`.get<StoreReviewManager>()
        val appVersionManager = `$this$viewModel`.get<AppVersionManager>()
        val consumptionRepository = `$this$viewModel`.get<ConsumptionDataRepository>()
        val workScheduler = `$this$viewModel`.get<WorkScheduler>()
        val notificationPreferences = `$this$viewModel`.get<NotificationPreferences>()
        val applicationPreferences = `$this$viewModel`.get<ApplicationPreferences>()
        val runtimeBehavior = `$this$viewModel`.get<RuntimeBehavior>()
        val shoppingListPreferences = `$this$viewModel`.get<ShoppingListPreferences>()
        // The variable name and the type differ here. updateUserLoggingUseCase holds a
        // UserLoggingUseCase, and downloadShoppingListCamerasUseCase on the next line holds a
        // DownloadMultipleShoppingListCamerasUseCase.
        val updateUserLoggingUseCase = `$this$viewModel`.get<UserLoggingUseCase>()
        val downloadShoppingListCamerasUseCase = `$this$viewModel`.get<DownloadMultipleShoppingListCamerasUseCase>()
        val downloadSubscriptionsUseCase = `$this$viewModel`.get<DownloadSubscriptionsUseCase>()
        val resolveActionCodeUseCase = `$this$viewModel`.get<ResolveActionCodeUseCase>()
        val emailVerificationService = `$this$viewModel`.get<EmailVerificationService>()
        val resetPasswordService = `$this$viewModel`.get<ResetPasswordService>()
        val clipboardController = `$this$viewModel`.get<ClipboardController>()
        val applianceSalesPreferences = `$this$viewModel`.get<ApplianceSalesPreferences>()
        val checkSalesOfferAvailabilityUseCase = `$this$viewModel`.get<CheckSalesOfferAvailabilityUseCase>()
        val shouldPresentPRPGPromoUseCase = `$this$viewModel`.get<ShouldPresentPRPGPromoUseCase>()
        val householdTileInfosUseCase = `$this$viewModel`.get<ObserveHouseholdTileInfosUseCase>()
        val storeUserProfileUseCase = `$this$viewModel`.get<StoreUserProfileUseCase>()
        val prepareCameraPromoScreenUseCase = `$this$viewModel`.get<PrepareCameraPromoScreenUseCase>()
        val deeplinkMode = `$this$viewModel`.get<DeeplinkMode>()
        val settings = `$this$viewModel`.get<DevelopmentSettings>()
        val configureCrashlyticsUseCase = `$this$viewModel`.get<CrashlyticsConfigureUseCase>()
        val getToKnowPreferences = `$this$viewModel`.get<GetToKnowPreferences>()
        val getCameraBatteryCardUseCase = `$this$viewModel`.get<GetCameraBatteryCardUseCase>()
        // All 35 values are passed by position, in the order they were fetched. To add a
        // dependency, put a new get above and an argument at the matching constructor position.
        // Only the positions link the two, so swapping two arguments of compatible types here
        // would still compile.
        return MainViewModel(loginStateMachine, mainRouter, loginRepository, remoteConfig, userAuthentication, shoppingListRepository, userRepository, analytics, session, storeReviewManager, appVersionManager, consumptionRepository, workScheduler, notificationPreferences, applicationPreferences, runtimeBehavior, shoppingListPreferences, updateUserLoggingUseCase, downloadShoppingListCamerasUseCase, downloadSubscriptionsUseCase, resolveActionCodeUseCase, emailVerificationService, resetPasswordService, clipboardController, applianceSalesPreferences, checkSalesOfferAvailabilityUseCase, shouldPresentPRPGPromoUseCase, householdTileInfosUseCase, storeUserProfileUseCase, prepareCameraPromoScreenUseCase, deeplinkMode, settings, configureCrashlyticsUseCase, getToKnowPreferences, getCameraBatteryCardUseCase)
    }
}
