package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.sharing.business.database.KnownShareTokenDao
import com.briratia.hau.food.feature.sharing.repository.KnownShareTokenRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [KnownShareTokenRepository]. */
internal val KnownShareTokenRepositoryFactory: (factory: Scope, parametersHolder: ParametersHolder) -> KnownShareTokenRepository = { factory, _ ->
    KnownShareTokenRepository(knownShareTokenDao = factory.get<KnownShareTokenDao>())
}
