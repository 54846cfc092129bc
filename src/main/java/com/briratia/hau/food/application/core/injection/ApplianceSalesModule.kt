/*
 * Registers appliance sales dependencies with Koin, each built by a named definition object. The
 * API factory, web service and preferences are single instances, while the view models and the use
 * case are factories.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.SalesCardDialogViewModel
import com.briratia.hau.food.feature.sales.business.SalesCardPageViewModel
import com.briratia.hau.food.feature.sales.business.api.ApplianceSalesWebApiFactory
import com.briratia.hau.food.feature.sales.business.api.ApplianceSalesWebService
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase
import org.koin.dsl.module

val applianceSalesModule = module {

    single(definition = ApplianceSalesWebApiFactoryDefinition)
    // Built once from the single web API factory, so every consumer shares the same web service.
    single(definition = ApplianceSalesWebServiceDefinition)

    single(definition = ApplianceSalesPreferencesDefinition)

    // Factory scope gives each resolution a new view model, so one screen's view model state is
    // never handed to another.
    factory(definition = SalesCardPageViewModelDefinition)
    factory(definition = SalesCardDialogViewModelDefinition)

    factory(definition = CheckSalesOfferAvailabilityUseCaseDefinition)
}
