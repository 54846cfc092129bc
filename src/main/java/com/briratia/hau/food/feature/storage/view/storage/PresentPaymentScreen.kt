/*
 * Asks the view model to present the payment screen, always with the StorageSearch ad type set
 * here.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.payment.view.PaymentAdType

class PresentPaymentScreen(private val fragment: StorageFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.presentPaymentScreen(PaymentAdType.StorageSearch)
    }

}
