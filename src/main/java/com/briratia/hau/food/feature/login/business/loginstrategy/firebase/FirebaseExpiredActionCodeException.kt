/*
 * Wraps a cause exception to mark an action code as expired.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

class FirebaseExpiredActionCodeException(exception: Exception): Exception(exception) {
    companion object
}
