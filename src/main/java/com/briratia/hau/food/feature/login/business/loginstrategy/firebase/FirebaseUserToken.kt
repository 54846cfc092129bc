package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

/**
 * Compares by the wrapped string.
 */
@JvmInline
value class FirebaseUserToken(val token: String)
