/*
 * Resolves the FoodDatabase from the Koin scope and returns its storageDao(), so the DAO can only
 * be provided once a FoodDatabase definition exists; passed parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that exposes the [StorageDao] of the [FoodDatabase]. */
internal object StorageDaoFactory : Function2<Scope, ParametersHolder, StorageDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageDao {
        return scope.get<FoodDatabase>(null, null).`storageDao`()
    }
}
