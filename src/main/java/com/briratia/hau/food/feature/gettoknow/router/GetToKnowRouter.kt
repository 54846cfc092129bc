/*
 * Navigation for the get-to-know screen, which closes by navigating up.
 */
package com.briratia.hau.food.feature.gettoknow.router

import com.briratia.hau.food.application.core.router.BaseRouter

class GetToKnowRouter : BaseRouter() {
    fun dismiss() {
        // Does nothing when no navController is set.
        navController?.navigateUp()
    }
}
