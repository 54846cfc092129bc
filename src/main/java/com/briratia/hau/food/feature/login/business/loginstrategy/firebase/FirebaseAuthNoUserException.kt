/*
 * Signals a Firebase operation attempted with no signed-in user, using a fixed message.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

class FirebaseAuthNoUserException: Exception("Cannot perform the Firebase operation, user is not signed-in.")
