/*
 * Binds the sign-in feature into one Koin module: login strategies and the API wrappers behind
 * them, credential and preference stores, web API factories and services, the login and user
 * repositories, state machines, managers, routers, view models and renew commands. Every
 * definition lambda is declared elsewhere; this file only chooses each one's lifetime: single for
 * one shared instance, factory for a new one per request, viewModel for one per owner. Screens,
 * managers and commands coordinate by resolving the same singles, so turning one into a factory
 * changes behavior, not just allocation.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.DeleteLoggedInUserUseCase
import com.briratia.hau.food.feature.login.business.RenewPassportCommand
import com.briratia.hau.food.feature.login.business.RenewStatusManager
import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.analytics.LogLoginAnalyticsEventUseCase
import com.briratia.hau.food.feature.login.business.login.BaseEmailLoginViewModel
import com.briratia.hau.food.feature.login.business.login.ForgotPasswordViewModel
import com.briratia.hau.food.feature.login.business.login.LastUsedLoginUseCase
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.login.business.login.LoginViewModel
import com.briratia.hau.food.feature.login.business.login.SendResetPasswordUseCase
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookApi
import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleApi
import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.anonymous.AnonymousLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.email.EmailLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.signup.BaseEmailSignUpViewModel
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserManager
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserViewModel
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserStateMachine
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LastUsedLoginPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.login.repository.remote.LoginWebApiFactory
import com.briratia.hau.food.feature.login.repository.remote.LoginWebService
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebApiFactory
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.login.router.ForgotPasswordRouter
import com.briratia.hau.food.feature.login.router.LoginRouter
import com.briratia.hau.food.feature.login.router.LoginWithEmailRouter
import com.briratia.hau.food.feature.login.router.SignUpWithEmailRouter
import com.briratia.hau.food.feature.login.router.UpgradeToEmailLoginRouter
import com.briratia.hau.food.feature.login.router.UpgradeToEmailSignUpRouter
import com.briratia.hau.food.feature.login.router.UpgradeUserRouter
import com.briratia.hau.food.feature.login.usecase.ClearPreferencesOnLogoutUseCase
import com.briratia.hau.food.feature.login.usecase.LogAppsFlyerLoginUseCase
import com.briratia.hau.food.feature.login.view.LoginUIMediator
import com.briratia.hau.food.feature.users.repository.UserRepository
import com.briratia.hau.food.feature.users.repository.local.UserDao
import com.briratia.hau.food.feature.users.repository.remote.UserWebApiFactory
import com.briratia.hau.food.feature.users.repository.synchronization.UserSyncService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves each definition lazily, on first request, so the order of declarations here does
 * not matter. Each get() is matched by the parameter's declared type, and a type with no
 * definition among the loaded modules fails only when something first asks for it.
 */
val loginModule = module {

    // The strategies are factories, so each get() builds a new strategy. The Api objects they wrap
    // are singles, so every strategy instance shares one GoogleApi or FacebookApi.
    factory<GoogleLoginStrategy>(definition = GoogleLoginStrategyDefinition)

    single<GoogleApi>(definition = GoogleApiDefinition)

    factory<FacebookLoginStrategy>(definition = FacebookLoginStrategyDefinition)

    // Bound as a single whatever the definition object is called; the binding, not the name, sets
    // the lifetime.
    single<FacebookApi>(definition = FacebookApiFactory)

    // The anonymous and email strategies are factories too, built afresh on every request.
    factory<AnonymousLoginStrategy>(definition = AnonymousLoginStrategyFactory)

    factory<EmailLoginStrategy>(definition = EmailLoginStrategyFactory)

    // One FirebaseAuthApi is shared by AnonymousLoginStrategy and SendResetPasswordUseCase, so any
    // state it holds is seen by both.
    single<FirebaseAuthApi>(definition = FirebaseAuthApiFactory)

    // UserAuthentication is a single injected into every login view model, manager, router-driven
    // use case and renew component. Whatever it stores lives for the whole container, not for one
    // screen.
    single<UserAuthentication>(definition = UserAuthenticationFactory)

    // The three preference holders are singles, so ClearPreferencesOnLogoutUseCase receives the
    // same instances that LoginRepository and the renew commands read.
    single<EncryptedCredentialsPreferences>(definition = EncryptedCredentialsPreferencesFactory)

    // Created on first request and then reused for the life of the container.
    single<LoginPreferences>(definition = LoginPreferencesDefinition)

    single<LastUsedLoginPreferences>(definition = LastUsedLoginPreferencesDefinition)

    // The three use cases below are factories, so every injection gets a new instance and nothing
    // one caller leaves in it reaches another.
    factory<LastUsedLoginUseCase>(definition = LastUsedLoginUseCaseDefinition)

    factory<LogLoginAnalyticsEventUseCase>(definition = LogLoginAnalyticsEventUseCaseDefinition)

    factory<LogAppsFlyerLoginUseCase>(definition = LogAppsFlyerLoginUseCaseDefinition)

    // One LoginUIMediator for the whole container, shared by every screen that resolves it.
    single<LoginUIMediator>(definition = LoginUIMediatorDefinition)

    // The web API factories and web services below are all singles, so each is built once, on
    // first use.
    single<LoginWebApiFactory>(definition = LoginWebApiFactoryDefinition)

    single<UserWebApiFactory>(definition = UserWebApiFactoryDefinition)

    single<UserMainWebApiFactory>(definition = UserMainWebApiFactoryDefinition)

    single<LoginWebService>(definition = LoginWebServiceDefinition)

    // One LoginRepository per container, so every consumer that resolves it works with the same
    // instance.
    single<LoginRepository>(definition = LoginRepositoryDefinition)

    single<UserMainWebService>(definition = UserMainWebServiceDefinition)

    // MainViewModel, ProfileViewModel, LoginManager and UpgradeUserManager all receive this one
    // instance, so state set through any of them is visible to the others. Changing this to
    // factory would split them.
    single<LoginStateMachine>(definition = LoginStateMachineDefinition)

    // UpgradeUserViewModel and UpgradeUserManager share this single state machine.
    single<UpgradeUserStateMachine>(definition = UpgradeUserStateMachineDefinition)

    // The routers in this module are singles, one per container.
    single<LoginRouter>(definition = LoginRouterDefinition)

    single<UpgradeUserRouter>(definition = UpgradeUserRouterDefinition)

    // The user DAO, repository and sync service are singles, created on first resolution and kept
    // after that.
    single<UserDao>(definition = UserDaoDefinition)

    single<UserRepository>(definition = UserRepositoryDefinition)

    single<UserSyncService>(definition = UserSyncServiceDefinition)

    // viewModel ties the instance to its ViewModelStoreOwner, so it survives configuration
    // changes. The singles it holds outlive it.
    viewModel<LoginViewModel>(definition = LoginViewModelDefinition)

    // A single, while LoginViewModel is viewModel-scoped, so the manager outlives each login
    // screen and every view model that resolves it gets the same one.
    single<LoginManager>(definition = LoginManagerDefinition)

    viewModel<UpgradeUserViewModel>(definition = UpgradeUserViewModelDefinition)

    // A single like LoginManager, so it outlives the view models that use it.
    single<UpgradeUserManager>(definition = UpgradeUserManagerDefinition)

    single<UpgradeToEmailLoginRouter>(definition = UpgradeToEmailLoginRouterDefinition)

    single<LoginWithEmailRouter>(definition = LoginWithEmailRouterDefinition)

    // upgradeUserManager is the shared single above, so the upgrade variant drives the same
    // UpgradeUserStateMachine as UpgradeUserViewModel.
    viewModel<BaseEmailLoginViewModel>(definition = BaseEmailLoginViewModelDefinition)

    single<UpgradeToEmailSignUpRouter>(definition = UpgradeToEmailSignUpRouterDefinition)

    single<SignUpWithEmailRouter>(definition = SignUpWithEmailRouterDefinition)

    // The sign-up view models are scoped per owner, like the login ones.
    viewModel<BaseEmailSignUpViewModel>(definition = BaseEmailSignUpViewModelDefinition)

    // As a factory this yields a new instance per get(). A single that takes one keeps the
    // instance it received on its first creation.
    factory<RenewPassportCommand>(definition = RenewPassportCommandFactory)

    // Created once, so its dependencies are fixed at first resolution for the rest of the
    // container's life.
    single<RenewTicketCommand>(definition = RenewTicketCommandFactory)

    // One RenewStatusManager per container.
    single<RenewStatusManager>(definition = RenewStatusManagerFactory)

    // The forgot-password view model is scoped per owner, while its router is a single.
    viewModel<ForgotPasswordViewModel>(definition = ForgotPasswordViewModelFactory)

    single<ForgotPasswordRouter>(definition = ForgotPasswordRouterFactory)

    // Both use cases are factories, built afresh on every request.
    factory<SendResetPasswordUseCase>(definition = SendResetPasswordUseCaseFactory)

    factory<DeleteLoggedInUserUseCase>(definition = DeleteLoggedInUserUseCaseFactory)

    // A factory with no state of its own. A new instance per get() is cheap because everything it
    // touches is a shared single.
    factory<ClearPreferencesOnLogoutUseCase>(definition = ClearPreferencesOnLogoutUseCaseFactory)
}
