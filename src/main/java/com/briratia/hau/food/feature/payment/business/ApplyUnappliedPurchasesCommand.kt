/*
 * Reads the stored unapplied purchases and passes them to the outside-of-app purchase processor on
 * the IO dispatcher, returning whatever that processor returns.
 */
package com.briratia.hau.food.feature.payment.business

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import com.briratia.hau.food.feature.payment.business.playstore.ProcessOutsideOfAppPurchases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyUnappliedPurchasesCommand(
    private val paymentPreferences: PaymentPreferences,
    private val processUnappliedPurchasesCommand: ProcessOutsideOfAppPurchases
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        Log.i("Apply unapplied purchases")
        // Read once per call, so purchases stored after this read wait for the next call.
        val unappliedPurchases = paymentPreferences.getUnappliedPurchases()

        processUnappliedPurchasesCommand.invoke(unappliedPurchases)
    }
}
