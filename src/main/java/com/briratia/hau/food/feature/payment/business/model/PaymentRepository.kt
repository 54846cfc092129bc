package com.briratia.hau.food.feature.payment.business.model

import com.briratia.hau.food.feature.payment.business.entitlement.Entitlement
import com.briratia.hau.food.feature.payment.business.persistence.PaymentDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PaymentRepository(private val paymentDao: PaymentDao) {

    /**
     * Runs the block inside the DAO's executeInTransaction on the IO dispatcher, so it can call
     * this repository's suspend methods.
     */
    suspend fun transact(
        operations: suspend () -> Unit,
    ) = withContext(Dispatchers.IO) {
        paymentDao.executeInTransaction {
            operations()
        }
    }

    fun observeEntitlements(): Flow<List<Entitlement>> =
        paymentDao.observeEntitlements().map { list ->
            list.mapNotNull { it.toDomain() }
        }

    suspend fun insertEntitlements(newEntitlements: List<Entitlement>) = withContext(Dispatchers.IO) {
        paymentDao.insertEntitlements(newEntitlements.map { it.toDb() })
    }

    suspend fun deleteAllEntitlements() = withContext(Dispatchers.IO) {
        paymentDao.deleteAllEntitlements()
    }

    /**
     * Only the DAO call is switched to IO here; this flow is not.
     */
    fun observeSubscriptions(): Flow<List<PurchasedProduct.Subscription>> =
        paymentDao.observeSubscriptions().map { list ->
            list.mapNotNull { it.toDomain() }
        }

    suspend fun insertSubscriptions(newSubscriptions: List<PurchasedProduct.Subscription>) =
        withContext(Dispatchers.IO) {
            paymentDao.insertSubscriptions(newSubscriptions.map { it.toDb() })
        }

    suspend fun deleteAllSubscriptions() = withContext(Dispatchers.IO) {
        paymentDao.deleteAllSubscriptions()
    }
}
