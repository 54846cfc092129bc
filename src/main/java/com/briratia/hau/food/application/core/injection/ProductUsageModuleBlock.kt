/*
 * Registers product usage types in a Koin module. The DAO is one shared instance per container,
 * while the add-count use case and repository are built anew on each request. Each is built by
 * passing the scope and parameters to its definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import com.briratia.hau.food.feature.suggestions.repository.ProductUsageRepository
import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase

import org.koin.core.module.Module

internal val ProductUsageModuleBlock: Module.() -> Unit = {
    single<ProductUsageDao> { ProductUsageDaoDefinition(this, it) }
    factory<IncrementAddCountUseCase> { IncrementAddCountUseCaseDefinition(this, it) }
    factory<ProductUsageRepository> { ProductUsageRepositoryDefinition(this, it) }
}
