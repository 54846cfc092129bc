/*
 * Supplies the UserDao by asking the FoodDatabase resolved from the scope for it, so the DAO comes
 * from that database instance rather than being constructed directly.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.users.repository.local.UserDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDaoDefinition : (Scope, ParametersHolder) -> UserDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserDao {
        return scope.get<FoodDatabase>().userDao()
    }
}
