package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.synonym.business.usecase.UpdateSynonymsUseCase
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import com.briratia.hau.food.feature.synonym.repository.SynonymsLoader
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao
import org.koin.core.module.Module

// The DAO is a singleton; repository, loader and use case are created per request.
internal object SynonymModule : (Module) -> Unit {
    /**
     * FoodDatabase must be registered in the same Koin application, or resolving SynonymDao
     * throws.
     */
    override fun invoke(module: Module) {
        module.run {
            single<SynonymDao> { get<FoodDatabase>().synonymDao() }
            factory<SynonymRepository> { SynonymRepository(get()) }
            // Each get() is resolved by the constructor's parameter type, so the order follows the
            // constructor.
            factory<SynonymsLoader> { SynonymsLoader(get(), get(), get()) }
            factory<UpdateSynonymsUseCase> { UpdateSynonymsUseCase(get(), get(), get()) }
        }
    }
}
