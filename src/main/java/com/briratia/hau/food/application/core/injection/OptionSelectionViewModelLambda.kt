/*
 * Koin definition that builds OptionSelectionViewModel from three option providers and a router,
 * all fetched by type from the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OptionSelectionViewModelLambda :
    Function2<Scope, ParametersHolder, OptionSelectionViewModel> {

    /**
     * With OptionSelectionModuleLambda loaded, the providers come from its factories, so each new
     * view model also receives new provider instances.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OptionSelectionViewModel = p1.run {
        OptionSelectionViewModel(
            unitProvider = get(),
            categoriesProvider = get(),
            languagesProvider = get(),
            router = get()
        )
    }
}
