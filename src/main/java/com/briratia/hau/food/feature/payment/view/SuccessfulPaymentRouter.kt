/*
 * Router for the successful payment screen, adding nothing to BaseRouter.
 */
package com.briratia.hau.food.feature.payment.view

import com.briratia.hau.food.application.core.router.BaseRouter

class SuccessfulPaymentRouter : BaseRouter()
