/*
 * Declares two Koin modules. One wires inventory data access and statistics, and the other wires
 * the local notification controllers. Each dependency is looked up with get when its object is
 * first requested. FoodDatabase, ProductRepository, RemoteConfig and
 * ShoppingListRepositoryInterface must therefore be declared in modules loaded alongside these, or
 * resolution fails.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.localnotification.LocalNotificationController
import com.briratia.hau.food.application.core.localnotification.maintenance.MaintenanceNotificationController
import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.inventory.business.StatisticsViewModel
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import org.koin.dsl.module

val inventoryModule = module {
    // Declared as single, so one InventoryRepository is built lazily and then shared by every
    // caller. Both DAOs are taken from whichever FoodDatabase the container resolves.
    single {
        InventoryRepository(
            get<FoodDatabase>().inventoryDao(),
            get<ProductRepository>(),
            get<FoodDatabase>().shoppingListDao(),
            get<RemoteConfig>(),
        )
    }

    // Declared as factory, so each request yields a fresh StatisticsViewModel and no state is
    // shared between callers.
    factory {
        StatisticsViewModel(
            get<ShoppingListRepositoryInterface>(),
            get<ProductRepository>(),
        )
    }
}

val localNotificationModule = module {
    factory {
        MaintenanceNotificationController(
            get<RemoteConfig>(),
        )
    }

    // Also a factory whose dependency is a factory. Each LocalNotificationController therefore
    // receives its own newly built MaintenanceNotificationController.
    factory {
        LocalNotificationController(
            get<MaintenanceNotificationController>(),
        )
    }
}
