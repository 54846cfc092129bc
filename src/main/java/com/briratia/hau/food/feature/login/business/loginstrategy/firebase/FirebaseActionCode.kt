/*
 * Wraps the action code carried in a link's oobCode query parameter.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

import android.net.Uri

class FirebaseActionCode private constructor(val value: String) {
    companion object {
        fun extract(uri: Uri): FirebaseActionCode? {
            // Returns null when the URI has no oobCode parameter.
            return uri.getQueryParameter("oobCode")?.let(::FirebaseActionCode)
        }
    }
}
