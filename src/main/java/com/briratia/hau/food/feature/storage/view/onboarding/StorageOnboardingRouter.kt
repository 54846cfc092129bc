/*
 * Adds nothing to BaseRouter; the onboarding fragment supplies its navController.
 */
package com.briratia.hau.food.feature.storage.view.onboarding

import com.briratia.hau.food.application.core.router.BaseRouter

class StorageOnboardingRouter : BaseRouter()
