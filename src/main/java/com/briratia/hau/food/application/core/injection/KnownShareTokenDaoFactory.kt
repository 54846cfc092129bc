package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.sharing.business.database.KnownShareTokenDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a [KnownShareTokenDao] instance from a [FoodDatabase] instance.
 */
internal val KnownShareTokenDaoFactory: (scope: Scope, parametersHolder: ParametersHolder) -> KnownShareTokenDao = { scope, _ ->
    scope.get<FoodDatabase>().knownShareTokenDao()
}
