/*
 * Close and continue both clear the stored payment notice and then navigate back through the
 * router, so the two actions behave the same.
 */
package com.briratia.hau.food.feature.payment.business

import androidx.lifecycle.ViewModel

import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import com.briratia.hau.food.feature.payment.view.SuccessfulPaymentRouter

class SuccessfulPaymentViewModel(
    private val paymentPreferences: PaymentPreferences,
    private val router: SuccessfulPaymentRouter,
) : ViewModel() {

    private fun dismissNotice() {
        paymentPreferences.clearPaymentNotice()
        router.goBack()
    }

    fun onClose() {
        dismissNotice()
    }

    fun onContinue() {
        dismissNotice()
    }
}
