/*
 * Navigates away from the profile question screen, either to storage creation or to storage, using
 * generated navigation directions.
 */
package com.briratia.hau.food.feature.storage.view.profile

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.briratia.hau.food.application.core.router.BaseRouter

class StorageProfileQuestionRouter : BaseRouter() {

    fun presentStorageCreationScreen() {
        val action: NavDirections = StorageProfileQuestionFragmentDirections.actionStorageProfileQuestionToStorageProfileCreation()
        val controller: NavController? = navController
        // If the router has no NavController, the call does nothing, so the navigation is dropped
        // instead of crashing.
        controller?.navigate(action)
    }

    fun presentStorageScreen() {
        val action: NavDirections = StorageProfileQuestionFragmentDirections.actionStorageProfileQuestionToStorage()
        val controller: NavController? = navController
        controller?.navigate(action)
    }
}
