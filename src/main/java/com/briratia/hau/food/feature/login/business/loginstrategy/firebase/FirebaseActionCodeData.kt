/*
 * Groups an action code string with an email and its operation kind.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

data class FirebaseActionCodeData(
    val actionCode: String,
    val email: String,
    val operation: FirebaseActionCodeOperation
)
