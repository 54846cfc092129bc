/*
 * Koin definition that does not construct SynonymDao itself but asks the FoodDatabase resolved
 * from the scope for its synonymDao.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SynonymDaoDefinition : (Scope, ParametersHolder) -> SynonymDao {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<FoodDatabase>().synonymDao()
}
