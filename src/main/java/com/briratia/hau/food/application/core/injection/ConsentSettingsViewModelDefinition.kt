/*
 * Builds a ConsentSettingsViewModel for Koin by resolving nine collaborators from the scope and
 * passing them positionally. These include routing, analytics, tutorial, consent change, login,
 * application and shopping list state, get to know preferences, and a Crashlytics configuration
 * use case. The parameters holder is never read.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.analytics.CrashlyticsConfigureUseCase
import com.briratia.hau.food.feature.consent.business.ConsentSettingsViewModel
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.consent.router.ConsentSettingsRouter
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentSettingsViewModelDefinition : Function2<Scope, ParametersHolder, ConsentSettingsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentSettingsViewModel {
        // Arguments must follow the constructor's order. They repeat ConsentViewModelDefinition's
        // list, but the analytics and tutorial repositories trade places and
        // CrashlyticsConfigureUseCase is added at the end. A missing binding for any of these
        // types makes Koin throw when the view model is created.
        return ConsentSettingsViewModel(
            scope.get<ConsentSettingsRouter>(),
            scope.get<AnalyticsRepository>(),
            scope.get<TutorialRepository>(),
            scope.get<ConsentChangeRepository>(),
            scope.get<LoginRepository>(),
            scope.get<ApplicationPreferences>(),
            scope.get<ShoppingListRepository>(),
            scope.get<GetToKnowPreferences>(),
            scope.get<CrashlyticsConfigureUseCase>(),
        )
    }
}
