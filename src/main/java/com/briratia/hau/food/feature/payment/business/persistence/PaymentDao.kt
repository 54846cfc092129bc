/*
 * Gives Room access to payment data: subscriptions with their entitlement rows, and a separate app
 * entitlements table. Every insert replaces a conflicting row. The reads return Flows that emit
 * the current contents whenever a queried table changes. insertSubscriptions runs all of its
 * product and entitlement inserts inside executeInTransaction, so they commit or roll back
 * together.
 */
package com.briratia.hau.food.feature.payment.business.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PaymentDao {
    
    @Transaction
    open suspend fun executeInTransaction(function: suspend PaymentDao.() -> Unit) {
        function()
    }
    
    /**
     * Each product is inserted before its entitlements; an empty list runs an empty transaction.
     */
    suspend fun insertSubscriptions(subscriptions: List<DbPurchasedSubscription> ) = executeInTransaction {
        subscriptions.forEach { subscription ->
            insertPurchasedProduct(subscription.subscription)
            insertSubscriptionEntitlements(subscription.entitlements)
        }
    }
    
    /**
     * Clears only subscriptions (their entitlement rows go with them); the app entitlements are
     * removed by deleteAllEntitlements.
     */
    @Query("DELETE FROM subscriptions")
    abstract suspend fun deleteAllSubscriptions()
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPurchasedProduct(subscription: DbPurchasedProduct)
    
    @Query("SELECT * FROM subscriptions")
    abstract fun observeSubscriptions(): Flow<List<DbPurchasedSubscription>>
    
    /**
     * REPLACE overwrites any existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSubscriptionEntitlements(entitlements: List<DbPurchasedProductEntitlement>)
    
    @Query("DELETE FROM app_entitlements")
    abstract suspend fun deleteAllEntitlements()
    
    @Query("SELECT * FROM app_entitlements")
    abstract fun observeEntitlements(): Flow<List<DbEntitlement>>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEntitlements(entitlements: List<DbEntitlement>)
}
