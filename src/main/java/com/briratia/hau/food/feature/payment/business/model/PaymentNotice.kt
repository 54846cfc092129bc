/*
 * Notices reporting whether applying previously unapplied purchases failed or succeeded.
 */
package com.briratia.hau.food.feature.payment.business.model

sealed class PaymentNotice {
    object FailedToApplyUnappliedPurchases : PaymentNotice()
    object UnappliedPurchasesSuccessfullyApplied : PaymentNotice()
}
