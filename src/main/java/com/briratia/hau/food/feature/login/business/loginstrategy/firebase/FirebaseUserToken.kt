package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

/**
 * Compares by the wrapped string, which stays private to this class.
 */
@JvmInline
value class FirebaseUserToken(private val token: String)
