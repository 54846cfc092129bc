/*
 * Names the two kinds of operation an action code can stand for.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

enum class FirebaseActionCodeOperation {
    VERIFY_EMAIL, RESET_PASSWORD
}
