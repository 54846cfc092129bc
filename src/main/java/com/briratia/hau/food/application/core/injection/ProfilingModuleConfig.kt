/*
 * Registers the network error collection stack as Koin singletons: the DAO taken from
 * FoodDatabase, a web API factory built from host and configuration, a web service over that
 * factory, preferences bound to the Android context, and a repository over the DAO.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.core.network.repository.NetworkErrorRepository
import com.briratia.hau.food.feature.network.repository.remote.NetworkErrorPreferences
import com.briratia.hau.food.feature.network.repository.remote.NetworkErrorWebApiFactory
import com.briratia.hau.food.feature.network.repository.remote.NetworkErrorWebService

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Module definitions for the profiling and error collection feature.
 */
internal object ProfilingModuleConfig : Function1<Module, Unit> {
    override fun invoke(
        module: Module,
    ) {
        with(module) {
            // Network error collection and reporting
            single { get<FoodDatabase>().networkErrorDao() }
            single {
                NetworkErrorWebApiFactory(
                    hostFactory = get(),
                    configuration = get(),
                )
            }
            single {
                NetworkErrorWebService(
                    apiFactory = get(),
                )
            }
            // androidContext() throws unless Koin was started with an Android context.
            single {
                NetworkErrorPreferences(
                    context = androidContext(),
                )
            }
            single {
                NetworkErrorRepository(
                    networkErrorDao = get(),
                )
            }
        }
    }
}
