/*
 * States of the account upgrade flow, compared by value for the data classes and by identity for
 * the singletons.
 */
package com.briratia.hau.food.feature.login.business.upgrade.statemachine

import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import java.io.Serializable

/**
 * Java serialization of a state only succeeds if its fields' types, such as LoginError or
 * PaymentAdType, are serializable too.
 */
sealed class UpgradeUserState : Serializable {
    /**
     * A null loginError marks a plain starting state, while a non-null one keeps a login error
     * alongside it.
     */
    data class Initial(val loginError: LoginError? = null) : UpgradeUserState()

    object LoginInProgress : UpgradeUserState()

    object LoggedIn : UpgradeUserState()

    object AcceptingInvitation : UpgradeUserState()

    data class VerifyingEmail(val email: String) : UpgradeUserState()

    object Upgrading : UpgradeUserState()

    /**
     * Both fields are nullable, matching the same fields in UpgradeUserData.
     */
    data class Upgraded(
        val adType: PaymentAdType?,
        val subscriptionType: ProductType.Subscription.SubscriptionType?,
    ) : UpgradeUserState()
}
