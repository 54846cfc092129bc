/*
 * Koin viewModel definition that builds SplashViewModel from nine container lookups and one
 * Android system service. The nine types are resolved by type alone, in the order written. They
 * are passed by position together with the TelephonyManager, so the argument order must match the
 * constructor's.
 */
package com.briratia.hau.food.application.core.injection

import android.telephony.TelephonyManager
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.repository.DataMigrationManager
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.splash.business.SplashViewModel
import com.briratia.hau.food.feature.splash.router.SplashRouter
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LocalVariableName")
object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * A missing definition for any resolved type makes get throw when the view model is created,
     * and this stops the definition before the TelephonyManager is fetched.
     */
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): SplashViewModel {
        val `$this$viewModel` = it
        val loginRepository = `$this$viewModel`.get<LoginRepository>()
        val shoppingListRepository = `$this$viewModel`.get<ShoppingListRepository>()
        val migrationManager = `$this$viewModel`.get<DataMigrationManager>()
        val config = `$this$viewModel`.get<RemoteConfig>()
        val tutorialRepository = `$this$viewModel`.get<TutorialRepository>()
        val applicationPreferences = `$this$viewModel`.get<ApplicationPreferences>()
        val consentChangeRepository = `$this$viewModel`.get<ConsentChangeRepository>()
        val splashRouter = `$this$viewModel`.get<SplashRouter>()
        val getToKnowPreferences = `$this$viewModel`.get<GetToKnowPreferences>()
        // The TelephonyManager comes from the Android Context, not from the container; "phone" is
        // the value of Context.TELEPHONY_SERVICE. androidContext() needs Koin to have been started
        // with an Android context. The cast is to a non-null type, so a null service result
        // throws.
        val telephonyManager = `$this$viewModel`.androidContext().getSystemService("phone") as TelephonyManager
        return SplashViewModel(loginRepository, shoppingListRepository, migrationManager, config, tutorialRepository, applicationPreferences, consentChangeRepository, splashRouter, getToKnowPreferences, telephonyManager)
    }
}
