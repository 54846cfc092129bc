/*
 * Adds product bindings to a supplied Koin module: DAOs taken from FoodDatabase, repositories
 * built from them, and factories that give a fresh view model or migration use case on each
 * lookup.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.category.business.CategoryReorderViewModel
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductRepository
import com.briratia.hau.food.feature.products.usecase.MigrateProductInfoUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ProductModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.apply {
            single(definition = ManagedProductPreferencesFactory)
            single(definition = ManagedProductDaoFactory)
            single(definition = CustomProductDaoFactory)
            // Both DAOs are read off the bound FoodDatabase, so one must be registered.
            single { get<FoodDatabase>().mergedProductDao() }
            single { get<FoodDatabase>().productInfoDao() }
            single { ProductRepository(get(), get(), get(), get(), get()) }
            single { MergedProductRepository(get(), get()) }
            // The last argument is looked up by qualifier name rather than by type, so a binding
            // under that exact name must exist.
            factory { CategoryReorderViewModel(get(), get(), get(), get(), get(named("APPLICATION_COROUTINE_SCOPE"))) }
            factory {
                MigrateProductInfoUseCase(get(), get(), get(), get())
            }
        }
    }
}
