/*
 * Creates the ShoppingListCommandFactory. ApplyShoppingListDeltaCommandFactoryDefinition resolves
 * this same type and casts the result, so the command factory also serves as the delta-applying
 * factory. The factory is handed twenty-two collaborators pulled from the Koin scope. They cover
 * remote and local list storage, household updates, products, preferences, analytics,
 * notifications, inventory add and remove, usage counting, tags, runtime behaviour, widget
 * refreshes and product image handling.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageFromDiskUseCase
import com.briratia.hau.food.feature.productimages.usecase.MigrateProductImagesUseCase
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.sync.ShoppingListCommandFactory
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.AddToInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.ShowUserNotificationUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition signature as a Function2 object, so it can be passed wherever a
 * definition lambda is expected.
 */
internal object ShoppingListCommandFactoryDefinition : Function2<Scope, ParametersHolder, ShoppingListCommandFactory> {
    /**
     * All twenty-two dependencies are resolved eagerly in argument order before the constructor
     * runs. A single missing definition aborts the whole construction with a Koin exception.
     * Arguments are positional, so any change to the constructor's parameter list must be mirrored
     * here in the same order. Resolving a dependency that itself depends on
     * ShoppingListCommandFactory would form a cycle. Parameters passed in by the caller are
     * ignored.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShoppingListCommandFactory(
            scope.get<ShoppingListWebService>(),
            scope.get<ShoppingListDao>(),
            scope.get<UpdateHouseholdsManager>(),
            scope.get<ProductRepository>(),
            scope.get<ShoppingListPreferences>(),
            scope.get<ApplicationPreferences>(),
            scope.get<Analytics>(),
            scope.get<NotificationHandler>(),
            scope.get<RemoveFromInventoryUseCase>(),
            scope.get<AddToInventoryUseCase>(),
            scope.get<ShowUserNotificationUseCase>(),
            scope.get<RemoteConfig>(),
            scope.get<IncrementAddCountUseCase>(),
            scope.get<ProductUsageDao>(),
            scope.get<ProductTagRepository>(),
            scope.get<RuntimeBehavior>(),
            scope.get<UpdateWidgetListChangedUseCase>(),
            scope.get<UpdateWidgetListDeletedUseCase>(),
            scope.get<UpdateWidgetCurrentListSwitchedUseCase>(),
            scope.get<ProductImageRepository>(),
            scope.get<MigrateProductImagesUseCase>(),
            scope.get<DeleteProductImageFromDiskUseCase>()
        )
}
