/*
 * Bundles the upgrade request with optional tokens, user profile and purchase details, which the
 * Login, EmailNotVerified and Success events carry.
 */
package com.briratia.hau.food.feature.login.business.upgrade.statemachine

import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserRequest
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType

/**
 * Only request is required; every other field may be null, so readers must handle a missing token,
 * profile, ad type or subscription type.
 */
data class UpgradeUserData(
    val request: UpgradeUserRequest,
    val shareToken: String?,
    val token: String?,
    val userProfile: UserProfile?,
    val adType: PaymentAdType?,
    val subscriptionType: ProductType.Subscription.SubscriptionType?,
)
