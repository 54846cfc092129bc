/*
 * Wraps a User with an optional list UUID, plus users-table column names.
 */
package com.briratia.hau.food.feature.users.repository

import java.util.UUID

data class Member(val user: User, val listId: UUID? = null) {
    companion object {
        const val DB_TABLE_NAME = "users"
        const val COLUMN_ID = "users.id"
    }
}
