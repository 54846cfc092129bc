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
    factory<GoogleLoginStrategy> {
        GoogleLoginStrategy(
            trackingService = get(),
            googleApi = get(),
        )
    }

    single<GoogleApi> {
        GoogleApi(trackingService = get())
    }

    factory<FacebookLoginStrategy> {
        FacebookLoginStrategy(trackingService = get(), facebookApi = get())
    }

    single<FacebookApi> {
        FacebookApi(trackingService = get())
    }

    factory<AnonymousLoginStrategy> {
        AnonymousLoginStrategy(trackingService = get(), firebaseAuthApi = get())
    }

    factory<EmailLoginStrategy> {
        EmailLoginStrategy(
            trackingService = get(),
            firebaseAuthenticationApi = get(),
            userWebApiFactory = get(),
            dispatchersFacade = get()
        )
    }

    // One FirebaseAuthApi is shared by AnonymousLoginStrategy, UserAuthentication and
    // LogLoginAnalyticsEventUseCase, so any state it holds is seen by all three.
    single<FirebaseAuthApi> {
        FirebaseAuthApi(
            trackingService = get(),
        )
    }

    // UserAuthentication is a single injected into every login view model, manager, router-driven
    // use case and renew component. Whatever it stores lives for the whole container, not for one
    // screen.
    single {
        UserAuthentication(
            trackingService = get(),
            encryptedCredentialsPreferences = get(),
            firebaseAuthApi = get(),
        )
    }

    // The three preference holders are singles, so ClearPreferencesOnLogoutUseCase receives the
    // same instances that LoginRepository, LoginStateMachine, UserSyncService and
    // UserAuthentication read.
    single { EncryptedCredentialsPreferences(trackingService = get()) }

    single { LoginPreferences(trackingService = get()) }

    single { LastUsedLoginPreferences(trackingService = get()) }

    factory { LastUsedLoginUseCase(trackingService = get()) }

    factory { LogLoginAnalyticsEventUseCase(trackingService = get(), firebaseAuthApi = get()) }

    factory { LogAppsFlyerLoginUseCase(trackingService = get()) }

    single { LoginUIMediator(trackingService = get()) }

    single { LoginWebApiFactory(trackingService = get()) }

    single { UserWebApiFactory(trackingService = get()) }

    single {
        UserMainWebApiFactory(
            context = get(),
            trackingService = get()
        )
    }

    single { LoginWebService(loginApiFactory = get()) }

    single {
        LoginRepository(
            trackingService = get(),
            loginPreferences = get(),
            loginWebService = get(),
        )
    }

    single { UserMainWebService(userMainWebApiFactory = get()) }

    // LoginViewModel and LoginManager both receive this one instance, so state set through either
    // is visible to the other. Changing this to factory would split them.
    single {
        LoginStateMachine(
            trackingService = get(),
            userRepository = get(),
            encryptedCredentialsPreferences = get()
        )
    }

    // UpgradeUserViewModel and UpgradeUserManager share this single state machine, as
    // LoginViewModel and LoginManager share LoginStateMachine.
    single { UpgradeUserStateMachine(trackingService = get()) }

    single { LoginRouter(trackingService = get()) }

    single {
        UpgradeUserRouter(
            trackingService = get(),
            loginRouter = get()
        )
    }

    single { UserDao(db = get()) }

    single {
        UserRepository(
            trackingService = get(),
            userDao = get(),
        )
    }

    single {
        UserSyncService(
            trackingService = get(),
            userWebService = get(),
            loginPreferences = get(),
            userRepository = get(),
        )
    }

    // viewModel ties the instance to its ViewModelStoreOwner, so it survives configuration
    // changes. The singles it holds outlive it.
    viewModel {
        LoginViewModel(
            trackingService = get(),
            analyticsEventValueProvider = get(),
            loginStateMachine = get(),
            loginUIMediator = get(),
            loginRouter = get(),
            userAuthentication = get(),
            lastUsedLoginUseCase = get(),
        )
    }

    single {
        LoginManager(
            trackingService = get(),
            loginStateMachine = get(),
            router = get(),
            userAuthentication = get(),
        )
    }

    viewModel {
        UpgradeUserViewModel(
            trackingService = get(),
            analyticsEventValueProvider = get(),
            upgradeUserStateMachine = get(),
            upgradeUserRouter = get(),
            userAuthentication = get(),
        )
    }

    single {
        UpgradeUserManager(
            trackingService = get(),
            upgradeUserStateMachine = get(),
            upgradeUserRouter = get(),
        )
    }

    single {
        UpgradeToEmailLoginRouter(
            trackingService = get(),
            loginWithEmailRouter = get()
        )
    }

    single { LoginWithEmailRouter(trackingService = get()) }

    // upgradeUserManager is the shared single below, so this view model drives the same
    // UpgradeUserStateMachine as UpgradeUserViewModel.
    viewModel {
        BaseEmailLoginViewModel(
            trackingService = get(),
            analyticsEventValueProvider = get(),
            upgradeUserManager = get(),
            userAuthentication = get(),
        )
    }

    single {
        UpgradeToEmailSignUpRouter(
            trackingService = get(),
            signUpWithEmailRouter = get(),
        )
    }

    single { SignUpWithEmailRouter(trackingService = get()) }

    viewModel {
        BaseEmailSignUpViewModel(
            trackingService = get(),
            analyticsEventValueProvider = get(),
            userAuthentication = get(),
        )
    }

    // As a factory this yields a new instance per get(). A single that takes one, such as a holder
    // built below, keeps the instance it received on its first creation.
    factory {
        RenewPassportCommand(
            trackingService = get(),
            loginRepository = get(),
            userWebService = get(),
        )
    }

    // Created once, so its dependencies are fixed at first resolution for the rest of the
    // container's life.
    single {
        RenewTicketCommand(
            trackingService = get(),
            renewPassportWebCommand = get(),
            userAuthentication = get(),
        )
    }

    single {
        RenewStatusManager(
            trackingService = get(),
            appStateFacade = get(),
            networkConnectionFacade = get(),
            userAuthentication = get(),
            loginRepository = get(),
        )
    }

    viewModel {
        ForgotPasswordViewModel(
            trackingService = get(),
            analyticsEventValueProvider = get(),
            forgotPasswordRouter = get(),
            sendResetPasswordUseCase = get(),
            userAuthentication = get(),
        )
    }

    single {
        ForgotPasswordRouter(
            trackingService = get(),
            loginRouter = get(),
        )
    }

    factory {
        SendResetPasswordUseCase(
            trackingService = get(),
            userAuthentication = get(),
        )
    }

    factory {
        DeleteLoggedInUserUseCase(
            trackingService = get(),
            loginRouter = get(),
            userAuthentication = get(),
        )
    }

    // A factory with no state of its own. A new instance per get() is cheap because everything it
    // touches is a shared single.
    factory {
        ClearPreferencesOnLogoutUseCase(
            lastUsedLoginPreferences = get(),
            loginPreferences = get(),
            encryptedCredentialsPreferences = get(),
        )
    }
}
