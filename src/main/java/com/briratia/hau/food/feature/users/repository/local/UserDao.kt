/*
 * Abstract store for User records, offering bulk insert, full and single lookups, an observable
 * list and clearing.
 */
package com.briratia.hau.food.feature.users.repository.local

import com.briratia.hau.food.feature.users.repository.User
import java.util.UUID
import kotlinx.coroutines.flow.Flow

abstract class UserDao {
    /**
     * By default this just runs the block on this DAO with no transaction, so subclasses must
     * override it to get atomic behaviour.
     */
    open suspend fun executeInTransaction(block: suspend UserDao.() -> Unit) {
        this.block()
    }

    abstract suspend fun addUsers(users: List<User>)

    abstract suspend fun getUsers(): List<User>

    abstract fun observeUsers(): Flow<List<User>>

    abstract suspend fun getUser(id: UUID): User?

    abstract suspend fun clear()
}
