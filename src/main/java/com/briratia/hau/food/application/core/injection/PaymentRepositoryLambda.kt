/*
 * Koin definition for PaymentRepository that goes through the FoodDatabase definition to get the
 * payment DAO.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentRepositoryLambda : Function2<Scope, ParametersHolder, PaymentRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): PaymentRepository = p1.run {
        // The database is requested explicitly as FoodDatabase because only its paymentDao()
        // result is passed on, so the repository is given the DAO, not the database.
        PaymentRepository(
            paymentDao = get<FoodDatabase>().paymentDao()
        )
    }
}
