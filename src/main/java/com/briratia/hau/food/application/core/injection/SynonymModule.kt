/*
 * Registers the synonym feature's four definitions on a Koin module passed in by the caller. The
 * object is a function from Module to Unit, so it adds declarations to an existing module rather
 * than creating one.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.synonym.business.usecase.UpdateSynonymsUseCase
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import com.briratia.hau.food.feature.synonym.repository.SynonymsLoader
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao
import org.koin.core.module.Module

// The DAO is a singleton; repository, loader and use case are created per request.
internal object SynonymModule : (Module) -> Unit {
    /**
     * Nothing is registered until a caller invokes this with a module, and it must run before any
     * of these types are resolved.
     */
    override fun invoke(module: Module) {
        // run makes the module the receiver, so single and factory below declare on it.
        module.run {
            // Because the DAO is single, every factory-made repository, loader or use case
            // resolving SynonymDao shares one instance.
            single<SynonymDao>(definition = SynonymDaoDefinition)
            factory<SynonymRepository>(definition = SynonymRepositoryDefinition)
            factory<SynonymsLoader>(definition = SynonymsLoaderDefinition)
            factory<UpdateSynonymsUseCase>(definition = UpdateSynonymsUseCaseDefinition)
        }
    }
}
