/*
 * Registers the four factory definitions for option selection: quantity units, product categories,
 * languages and the view model that uses them.
 */
package com.briratia.hau.food.application.core.injection

import org.koin.core.module.Module

internal object OptionSelectionModuleLambda : Function1<Module, Unit> {

    override fun invoke(p1: Module): Unit = p1.run {
        // A factory builds a new instance on every request, and null means no qualifier, so
        // lookups go by type alone.
        factory(null, QuantityUnitProviderLambda)
        factory(null, ProductCategoriesProviderLambda)
        factory(null, LanguageProviderLambda)
        factory(null, OptionSelectionViewModelLambda)
    }
}
