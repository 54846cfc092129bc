/*
 * Navigates from the sort storage screen to payment and passes the ad type as an argument; nothing
 * happens while navController is null.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.storage.view.sort.SortStorageFragmentDirections

class SortStorageRouter : BaseRouter() {
    fun presentPayment(adType: PaymentAdType) {
        navController?.navigate(SortStorageFragmentDirections.actionSortStorageToPayment(adType))
    }
}
