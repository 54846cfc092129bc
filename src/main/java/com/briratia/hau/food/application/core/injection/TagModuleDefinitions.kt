/*
 * Registers the tag feature's types in a Koin module and delegates each construction to a matching
 * definition object. Each definition object receives the resolving scope and the call's
 * parameters. The DAO, repository and router are singletons, while the loader, use cases and view
 * models are factories. Only registration happens here, and nothing is built until a type is first
 * requested.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tags.business.CountrySelectionViewModel
import com.briratia.hau.food.feature.tags.business.StoreTagSelectionViewModel
import com.briratia.hau.food.feature.tags.database.ProductTagDao
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.StoreTagLoader
import com.briratia.hau.food.feature.tags.router.TagSelectionRouter
import com.briratia.hau.food.feature.tags.usecase.ChangeNoteForProductTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.GetAllStoreTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.GetMultipleProductStoreTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.LoadStoreTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.ObserveProductStoreTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase

import org.koin.core.module.Module

internal object TagModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        // single keeps one instance per Koin container, built on first request, so every consumer
        // resolving these types shares the same object.
        module.single<ProductTagDao> { ProductTagDaoDefinition.invoke(this, it) }
        module.single<ProductTagRepository> { ProductTagRepositoryDefinition.invoke(this, it) }
        module.single<TagSelectionRouter> { TagSelectionRouterDefinition.invoke(this, it) }

        // factory runs its definition on every request, so two injections of StoreTagLoader or any
        // use case below yield separate objects.
        module.factory<StoreTagLoader> { StoreTagLoaderDefinition.invoke(this, it) }
        module.factory<LoadStoreTagsUseCase> { LoadStoreTagsUseCaseDefinition.invoke(this, it) }
        module.factory<ObserveProductStoreTagsUseCase> { ObserveProductStoreTagsUseCaseDefinition.invoke(this, it) }
        module.factory<GetMultipleProductStoreTagsUseCase> { GetMultipleProductStoreTagsUseCaseDefinition.invoke(this, it) }
        module.factory<GetAllStoreTagsUseCase> { GetAllStoreTagsUseCaseDefinition.invoke(this, it) }
        module.factory<ObserveStoreTagsForCurrentShoppingListUseCase> {
            ObserveStoreTagsForCurrentShoppingListUseCaseDefinition.invoke(this, it) }
        module.factory<ChangeNoteForProductTagsUseCase> { ChangeNoteForProductTagsUseCaseDefinition.invoke(this, it) }
        module.factory<StoreTagSelectionViewModel> { StoreTagSelectionViewModelDefinition.invoke(this, it) }
        // In each lambda, this is the resolving Scope and it is the ParametersHolder from the
        // injection site, both forwarded unchanged.
        module.factory<CountrySelectionViewModel> { CountrySelectionViewModelDefinition.invoke(this, it) }
    }
}
