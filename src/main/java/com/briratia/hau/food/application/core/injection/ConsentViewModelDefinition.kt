/*
 * Builds a ConsentViewModel for Koin by resolving its eight collaborators from the scope, from the
 * consent router through the get to know preferences. Runtime parameters from the parameters
 * holder are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.consent.business.ConsentViewModel
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.consent.router.ConsentRouter
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentViewModelDefinition : Function2<Scope, ParametersHolder, ConsentViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentViewModel {
        // Arguments are positional, and here the tutorial repository comes before the analytics
        // repository, the reverse of ConsentSettingsViewModelDefinition. Each type must have a
        // binding in the scope, or Koin throws while building the view model.
        return ConsentViewModel(
            scope.get<ConsentRouter>(),
            scope.get<TutorialRepository>(),
            scope.get<AnalyticsRepository>(),
            scope.get<ConsentChangeRepository>(),
            scope.get<LoginRepository>(),
            scope.get<ApplicationPreferences>(),
            scope.get<ShoppingListRepository>(),
            scope.get<GetToKnowPreferences>()
        )
    }
}
