/*
 * Screen model whose only action forwards back taps to the payment router.
 */
package com.briratia.hau.food.feature.payment.business

import androidx.lifecycle.ViewModel

import com.briratia.hau.food.feature.payment.view.PaymentRouter

class BenefitsViewModel(private val router: PaymentRouter) : ViewModel() {

    fun onBackTapped() {
        router.goBack()
    }
}
